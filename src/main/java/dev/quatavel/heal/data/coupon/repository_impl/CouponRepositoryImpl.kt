/*
 * Fetches coupon data through the network data source and turns the returned entities into domain
 * models. Coupon lists and validity checks go through the injected ModelMapper, while the coupon
 * detail is built by hand here. That detail nests packages with their facilities, doctors mapped
 * by the cache-to-domain mapper, and chat channels with their plans and validity. Every call casts
 * the data source to CouponNetworkDataSourceImpl, so the constructor must receive that class or
 * the call throws ClassCastException.
 */
package dev.quatavel.heal.data.coupon.repository_impl

import app.coupon.model.AvailablePackage
import app.coupon.model.CouponCondition
import app.coupon.model.CouponDetail
import app.coupon.model.CouponValidCheckQuery
import cachemapper.CacheToDomainDoctorMapper
import coupon.repository.CouponRepository
import coupon.datasource.CouponNetworkDataSource
import coupon.model.CouponQueryEntity
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.coupon.model.CouponQuery
import dev.quatavel.heal.domain.firestorechat.model.IsValid
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import dev.quatavel.heal.domain.firestorechat.model.Plan
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.network.coupon.datasource_impl.CouponNetworkDataSourceImpl
import localizedmappers.LocalizedMapper
import modelmappers.ModelMapper

class CouponRepositoryImpl(
    private val couponNetworkDataSource: CouponNetworkDataSource,
    private val couponMapper: ModelMapper,
    private val mapperSet: CacheToDomainDoctorMapper,
    private val checker: LocalizedMapper
) : CouponRepository {

    override suspend fun getCouponDetail(couponId: Long): CouponDetail {
        val couponDetail = (couponNetworkDataSource as CouponNetworkDataSourceImpl).getMyCouponDetail(couponId)
        val condition = couponDetail.couponConditionEntity
        // CouponDetail and CouponCondition are built from positional arguments, so the argument
        // order must track their constructors' parameter order. A null doctor or chat channel list
        // becomes an empty list rather than null.
        return CouponDetail(
            couponDetail.code,
            couponDetail.batchName,
            couponDetail.description,
            CouponCondition(
                condition.id, condition.couponBatchId, condition.specialityId, condition.corporateId,
                condition.appointmentType, condition.patientType
            ),
            couponDetail.discountAmount,
            couponDetail.expireOn,
            couponDetail.availablePackages.map { availablePackage ->
                val facility = mutableListOf<Facility>()
                // Each facility entity is appended to the facility list in order. Null name,
                // address and image become empty strings, and the id goes through toString.
                availablePackage.facilities.map { f ->
                    facility.add(
                        Facility(
                            id = f.facilityId.toString(),
                            name = f.name.orEmpty(),
                            address = f.address.orEmpty(),
                            avatarImage = f.imageUrl.orEmpty()
                        )
                    )
                }
                // The package fields are passed positionally, ending with the facility list built
                // just above.
                AvailablePackage(
                    availablePackage.id, availablePackage.image, availablePackage.name, availablePackage.description,
                    availablePackage.isNew, availablePackage.corporateDiscountPrice, availablePackage.corporatePrice,
                    availablePackage.corporateDiscountPercentage, availablePackage.price, availablePackage.discountPrice,
                    availablePackage.discountPercentage, availablePackage.gender, availablePackage.subTitle,
                    availablePackage.tnc, facility
                )
            },
            couponDetail.availableDoctors?.let { dES ->
                dES.map { mapperSet.map(it) } }.orEmpty(),
            couponDetail.availableChatChannels?.map { channel ->
                val plans = mutableListOf<Plan>()
                // A missing validity record stays null; a present one is copied field by field.
                val isValid = channel.isValid?.let {
                    IsValid(it.id, it.chatChannelId, it.validUntil, it.isExpire)
                }
                // Plans are appended in the channel's own order, keeping each one's period, unit,
                // price and currency.
                channel.plans.map { plan ->
                    plans.add(
                        Plan(plan.id, plan.chatChannelId, plan.period, plan.periodUnit, plan.price, plan.currency)
                    )
                }
                // The last constructor argument is always passed as null for every channel built
                // here.
                MidWideChatRoom(
                    channel.chatRoomId,
                    channel.title,
                    channel.subTitle,
                    channel.chatRoomImage,
                    channel.description,
                    channel.specialityId,
                    channel.status,
                    isValid,
                    plans,
                    channel.channelName,
                    channel.startDate,
                    channel.endDate,
                    channel.price,
                    null
                )
            }.orEmpty()
        )
    }


    /**
     * doctorId takes precedence over packageId in the second slot. Example: doctorId 5 and
     * packageId 9 give 5; doctorId null and packageId 9 give 9; both null give null.
     */
    override suspend fun getCouponListByType(query: CouponQuery): List<Coupon> {
        val mappedQuery = CouponQueryEntity(
            query.type,
            query.doctorId ?: query.packageId,
            query.appointmentType,
            query.specialityId,
            query.patientId
        )

        // The entities returned for the mapped query are converted in one pass by
        // couponMapper.toCouponList.
        return couponMapper.toCouponList(
            (couponNetworkDataSource as CouponNetworkDataSourceImpl).getCouponListByType(mappedQuery),
        )
    }

    /**
     * The check query is forwarded unchanged, and the single entity that comes back is mapped to
     * one Coupon.
     */
    override suspend fun isCouponValidToUse(validCheckQuery: CouponValidCheckQuery): Coupon {
        val couponValidCheckQuery =(couponNetworkDataSource as CouponNetworkDataSourceImpl).isCouponValidToUse(validCheckQuery)

        return couponMapper.toCoupon(couponValidCheckQuery)
    }

    /**
     * The patient's coupons are fetched by patientId and mapped the same way as the typed list
     * above.
     */
    override suspend fun getMyCouponList(patientId: Long): List<Coupon> {
       return couponMapper.toCouponList(
            (couponNetworkDataSource as CouponNetworkDataSourceImpl).getMyCouponList(patientId),
        )
    }

}
