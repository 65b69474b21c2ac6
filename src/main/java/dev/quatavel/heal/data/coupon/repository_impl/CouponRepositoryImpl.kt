package dev.quatavel.heal.data.coupon.repository_impl

import app.coupon.model.AvailablePackage
import app.coupon.model.CouponCondition
import app.coupon.model.CouponDetail
import app.coupon.model.CouponValidCheckQuery
import cache.CacheProvider
import config.ApiConfig
import coupon.CouponRepository
import coupon.datasource.CouponNetworkDataSource
import coupon.model.CouponQueryEntity
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.coupon.model.CouponQuery
import dev.quatavel.heal.domain.firestorechat.model.IsValid
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import dev.quatavel.heal.domain.firestorechat.model.Plan
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.network.coupon.datasource_impl.CouponNetworkDataSourceImpl
import dispatch.AdsMapper

/**
 * Every method casts couponNetworkDataSource to CouponNetworkDataSourceImpl. Any other
 * CouponNetworkDataSource implementation throws ClassCastException on first use.
 */
class CouponRepositoryImpl(
    private val couponNetworkDataSource: CouponNetworkDataSource,
    private val couponMapper: AdsMapper,
    private val mapperSet: CacheProvider,
    private val checker: ApiConfig
) : CouponRepository {

    /**
     * Null availableDoctors or channels become empty lists, so callers never see null for either.
     * availablePackages is mapped as it comes.
     */
    override suspend fun getCouponDetail(couponId: Long): CouponDetail {
        val couponDetail = (couponNetworkDataSource as CouponNetworkDataSourceImpl).getMyCouponDetail(couponId)
        // Map the network entity to the domain model
        return CouponDetail(
            id = couponDetail.id,
            anticipatedEnding = couponDetail.anticipatedEnding,
            anticipatedStart = couponDetail.anticipatedStart,
            conditionDescription = CouponCondition(
                minRequiredAmount = couponDetail.conditionDescription.minRequiredAmount,
                maxApplicable = couponDetail.conditionDescription.maxApplicable,
                principleCorrelation = couponDetail.conditionDescription.principleCorrelation,
                maxApplicableUsage = couponDetail.conditionDescription.maxApplicableUsage,
                conditionText = couponDetail.conditionDescription.conditionText,
                appliedUsageCount = couponDetail.conditionDescription.appliedUsageCount
            ),
            type = couponDetail.type,
            value = couponDetail.value,
            availablePackages = couponDetail.availablePackages.map { availablePackage ->
                val facility = mutableListOf<Facility>()
                // map is used only for its side effect. One Facility is added per entry, in source
                // order. Null name, address or imageUrl become empty strings, and the id is turned
                // into a String.
                availablePackage.facility.map { f ->
                    facility.add(
                        Facility(
                            id = f.id.toString(),
                            name = f.name.orEmpty(),
                            address = f.address.orEmpty(),
                            imageUrl = f.imageUrl.orEmpty()
                        )
                    )
                }
                AvailablePackage(
                    id = availablePackage.id,
                    validityDay = availablePackage.validityDay,
                    visitCount = availablePackage.visitCount,
                    minAmount = availablePackage.minAmount,
                    maxAmount = availablePackage.maxAmount,
                    allowReceptionist = availablePackage.allowReceptionist,
                    allowNurse = availablePackage.allowNurse,
                    allowCareTaker = availablePackage.allowCareTaker,
                    allowPatientChat = availablePackage.allowPatientChat,
                    beforeExpireNotifyWeek = availablePackage.beforeExpireNotifyWeek,
                    beforeExpireNotifyDay = availablePackage.beforeExpireNotifyDay,
                    beforeExpireNotifyMonth = availablePackage.beforeExpireNotifyMonth,
                    beforePackageFinishNotifyCount = availablePackage.beforePackageFinishNotifyCount,
                    beforePackageFinishNotifyDay = availablePackage.beforePackageFinishNotifyDay,
                    facility = facility
                )
            },
            availableDoctors = couponDetail.availableDoctors?.let { dES ->
                dES.map { mapperSet.mapper.mapDoctorSearch(it) } }.orEmpty(),
            channels = couponDetail.channels?.map { channel ->
                val plans = mutableListOf<Plan>()
                // isValid stays null when the channel carries no validity data.
                val isValid = channel.isValid?.let {
                    IsValid(it.valid, it.message, it.startDate, it.endDate)
                }
                // Plans keep the channel's order, and an empty plan list gives an empty list.
                channel.plans.map { plan ->
                    plans.add(
                        Plan(plan.id, plan.name, plan.price, plan.duration, plan.durationUnit, plan.description)
                    )
                }
                // These arguments are positional, so their order must follow the MidWideChatRoom
                // constructor. The last argument is always null for coupon channels.
                MidWideChatRoom(
                    channel.id,
                    channel.name,
                    channel.description,
                    channel.imageUrl,
                    channel.type,
                    channel.status,
                    channel.createdAt,
                    isValid,
                    plans,
                    channel.updatedAt,
                    channel.facilityId,
                    channel.doctorId,
                    channel.patientId,
                    null
                )
            }.orEmpty()
        )
    }


    override suspend fun getCouponListByType(query: CouponQuery): List<Coupon> {
        // A doctor id, when present, is sent as packageId and replaces the query's own packageId.
        // For example, doctorId 7 with packageId 3 sends packageId 7. With doctorId null,
        // packageId 3 is sent.
        val mappedQuery = CouponQueryEntity(
            couponPackageType = query.type,
            packageId = query.doctorId ?: query.packageId,
            appointmentType = query.appointmentType,
            specialityId = query.specialityId,
            patientId = query.patientId
        )

        return couponMapper.toCouponList(
            (couponNetworkDataSource as CouponNetworkDataSourceImpl).getCouponListByType(mappedQuery),
        )
    }

    /**
     * The server's answer is copied field by field into a Coupon. Whether the coupon can be used
     * is left to the fields the caller reads, such as status.
     */
    override suspend fun isCouponValidToUse(validCheckQuery: CouponValidCheckQuery): Coupon {
        val couponValidCheckQuery =(couponNetworkDataSource as CouponNetworkDataSourceImpl).isCouponValidToUse(validCheckQuery)

        return Coupon(
            id = couponValidCheckQuery.id,
            type = couponValidCheckQuery.type,
            code = couponValidCheckQuery.code,
            status = couponValidCheckQuery.status,
            value = couponValidCheckQuery.value,
            description = couponValidCheckQuery.description,
            conditionDescription = couponValidCheckQuery.conditionDescription,
            principleCorrelation = couponValidCheckQuery.principleCorrelation,
            maxApplicable = couponValidCheckQuery.maxApplicable,
            maxApplicableUsage = couponValidCheckQuery.maxApplicableUsage,
            minRequiredAmount = couponValidCheckQuery.minRequiredAmount,
            applicableFromDate = couponValidCheckQuery.applicableFromDate,
            applicableEndDate = couponValidCheckQuery.applicableEndDate,
            couponApplicableUsage = couponValidCheckQuery.couponApplicableUsage,
            packageId = couponValidCheckQuery.packageId
        )
    }

    /**
     * Both list calls share couponMapper.toCouponList, so changes to the mapping affect patient
     * coupons and type-filtered coupons alike.
     */
    override suspend fun getMyCouponList(patientId: Long): List<Coupon> {
       return couponMapper.toCouponList(
            (couponNetworkDataSource as CouponNetworkDataSourceImpl).getMyCouponList(patientId),
        )
    }

}
