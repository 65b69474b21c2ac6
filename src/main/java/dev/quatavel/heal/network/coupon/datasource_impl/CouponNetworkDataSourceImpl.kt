package dev.quatavel.heal.network.coupon.datasource_impl

import coupon.api.CouponApi
import app.data.entity.IsValid2
import app.data.entity.MidWideChatRoomEntity
import app.data.entity.Plan2
import coupon.model.AvailablePackageEntity
import coupon.model.CouponConditionEntity
import coupon.model.CouponDetailEntity
import coupon.model.CouponEntity
import coupon.model.CouponQueryEntity
import datasource.CouponNetworkDataSource
import dev.quatavel.heal.network.pusher.response.LangClass
import app.doctor2.DoctorSearchEntity
import app.doctor2.FacilityEntity
import json.JsonConverter
import kotlin.math.roundToInt
import app.mapper2.ResponseMapper
import mapping.CouponMappers
import mapping.toBooleanOrFalse
import mapping.toIntOrZero
import mapping.toLongOrZero
import app.coupon.model.CouponValidCheckQuery
import remote.safeApiCall
import util.localize

class CouponNetworkDataSourceImpl(
    private val api: CouponApi,
    private val myCouponListMapper: ResponseMapper,
    private val mappers: CouponMappers,

    private val couponListMapper: ResponseMapper,
    private val validCouponMapper: ResponseMapper
) : CouponNetworkDataSource {

    /**
     * Requests page 1 with pageSize "all", so a single call is expected to return every matching
     * coupon and no further pages are fetched.
     */
    override suspend fun getCouponListByType(query: CouponQueryEntity): List<CouponEntity> {
        val response = safeApiCall(
            api.getMyCouponsFiltered(
                page = 1,
                pageSize = "all",
                // Chat channel coupons are requested with the subscription type
                couponType = if (query.type == "CHATCHANNEL") "SUBSCRIPTION" else query.type,
                patientId = query.patientId,
                appointmentType = query.appointmentType,
                specialityId = query.specialityId,
                applicableId = query.applicableId
            )
        )
        // Filtered results go through couponListMapper, not myCouponListMapper, which
        // getMyCouponList uses.
        return couponListMapper.mapCoupons(response)

    }

    /**
     * Detail-level lists and conditions fall back to empty strings and zeros, so the returned
     * entity is built even when response.data is null.
     */
    override suspend fun getMyCouponDetail(couponId: Long): CouponDetailEntity {

        // Page 1 with "all" pulls every package, doctor and chat channel attached to the coupon in
        // one response.
        val response = safeApiCall(api.getCouponDetail(couponId, 1, "all"))

        val mapper = mappers.textFormatter
        val couponCondition = response.data?.couponCondition

        val responsePackages = response.data?.availablePackages
        val entityPackages = mutableListOf<AvailablePackageEntity>()

        // A null or empty package list leaves availablePackages as an empty list, never null.
        if (!responsePackages.isNullOrEmpty())
            responsePackages.forEach {
                val facilities = mutableListOf<FacilityEntity>()
                it?.facilities?.forEach { facility ->
                    facilities.add(
                        FacilityEntity(
                            id = facility.id,
                            address = facility.address,
                            name = facility.name,
                            photo = facility.photo
                        )
                    )
                }

                // A null element still adds an entry, with a null id and empty or zero fields.
                entityPackages.add(
                    AvailablePackageEntity(
                        id = it?.id,
                        image = it?.image ?: "",
                        name = mapper.localize(it?.name, it?.nameMm),
                        description = mapper.localize(it?.description, it?.descriptionMm),
                        isNew = it?.isNew.toIntOrZero(),
                        corporateDiscountPrice = it?.corporateDiscountPrice ?: "",
                        corporatePrice = it?.corporatePrice ?: "",
                        corporateDiscountPercentage = it?.corporateDiscountPercentage?.toDouble()?.roundToInt()
                            ?: 0,
                        price = it?.price ?: "",
                        discountPrice = it?.discountPrice ?: "",
                        discountPercentage = it?.discountPercentage?.toDouble()?.roundToInt() ?: 0,
                        gender = it?.gender ?: "",
                        bannerSubTitle = mapper.localize(
                            it?.subtitle ?: "", it?.subtitleMm ?: ""
                        ),
                        tNc = mapper.localize(it?.tAndC ?: "", it?.tAndCMm ?: ""),
                        facilities = facilities
                    )
                )

            }

        // The condition is always created. Missing ids become 0 and missing types become "".
        val entityCouponCondition = CouponConditionEntity(
            id = couponCondition?.id.toLongOrZero(),
            couponBatchId = couponCondition?.couponBatchId.toLongOrZero(),
            appointmentType = couponCondition?.appointmentType ?: "",
            patientType = couponCondition?.patientType ?: "",
            specialityId = couponCondition?.specialityId.toIntOrZero(),
            corporateId = couponCondition?.corporateId.toLongOrZero()
        )


        val responseChats = response.data?.availableChatChannels
        val entityChat = mutableListOf<MidWideChatRoomEntity>()

        // When there are no channels, entityChat stays empty, and the ifEmpty below turns it into
        // null.
        if (responseChats != null)
            responseChats.forEach { it1 ->
                val dataIsValid = it1.isValid?.let { IsValid2(it.chatChannelId.toLongOrZero(),it.id.toLongOrZero(),it.validUntil ?: "",it.isExpired.toBooleanOrFalse()) }
                val plan = mutableListOf<Plan2>()
                it1.plans?.forEach {
                    plan.add(
                        Plan2(
                            id = it.id.toLongOrZero(),
                            periodAmount = it.periodAmount.toIntOrZero(),
                            unit = it.unit ?: "",
                            priceAmount = it.priceAmount ?: 0.0,
                            currency = it.currency ?: "",
                            chatChannelId = it.chatChannelId.toLongOrZero()
                        )
                    )
                }

                // Title, subtitle and description arrive as JSON strings holding english and
                // burmese fields. They must be parsed before they can be localized.
                val title = JsonConverter().fromJson(it1.title, LangClass::class.java)
                val subTitle = JsonConverter().fromJson(it1.subtitle, LangClass::class.java)
                val description = JsonConverter().fromJson(it1.description, LangClass::class.java)
                // Every chat entry takes its id and status from the coupon response itself, not
                // from the channel. The last five constructor arguments are always null here.
                entityChat.add(
                    MidWideChatRoomEntity(
                        response.data?.id.toLongOrZero(),
                        mapper.localize(title.english, title.burmese),
                        mapper.localize(subTitle.english, subTitle.burmese),
                        it1.photo ?: "",
                        mapper.localize(description.english, description.burmese),
                        it1.specialityId.toIntOrZero(),
                        response.data?.status ?: "",
                        dataIsValid,
                        plan,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                )

            }

        // availableDoctors is null when the response has no doctor list. availableChatChannels is
        // null rather than empty when no channels were mapped.
        return CouponDetailEntity(
            couponCode = response.data?.couponCode ?: "",
            discountAmount = response.data?.discountAmount ?: "",
            expiredDate = response.data?.expireOn ?: "",
            batchName = mapper.localize(response.data?.batchNameEn, response.data?.batchNameMm),
            description = mapper.localize(
                response.data?.descriptionEn, response.data?.descriptionMm
            ),
            couponCondition = entityCouponCondition,
            availablePackages = entityPackages,
            availableDoctors = response.data?.availableDoctors?.map {
                // This shadows the outer text formatter, so doctor and speciality names are
                // localized through responseMapper.resources instead.
                val mapper = mappers.responseMapper.resources
                DoctorSearchEntity(
                    id = it?.id.toLongOrZero(),
                    degree = it?.degree ?: "",
                    avatar = it?.avatar ?: "",
                    userId = it?.userId.toLongOrZero(),
                    name = mapper.localize(it?.user?.name, it?.user?.nameMM),
                    title = it?.user?.title ?: "",
                    email = it?.user?.email ?: "",
                    gender = it?.gender ?: "",
                    specialityName = mapper.localize(
                        it?.speciality?.name, it?.speciality?.nameMm
                    ),
                    username = it?.user?.username ?: "",
                    status = it?.status ?: "",
                    mobileCountryCode = it?.user?.mobileCountryCode ?: "",
                    inPersonBookingAvailable = it?.inPersonBookingAvailable.toBooleanOrFalse(),
                    onlineBookingFee = it?.onlineBookingFee ?: "",
                    onlineBookingAvailable = it?.onlineBookingAvailable.toBooleanOrFalse(),
                    onlineOnDemandAvailable = it?.onlineOnDemandAvailable.toBooleanOrFalse(),
                    onlineOnDemandFee = it?.onlineOnDemandFee ?: "",
                    mobileNumber = it?.user?.mobileNumber ?: ""
                )
            },
            availableChatChannels = entityChat.ifEmpty { null })
    }

    /**
     * response.data and its couponBatch are dereferenced without null checks, so a successful
     * applyCoupon response must include both.
     */
    override suspend fun isCouponValidToUse(query: CouponValidCheckQuery): CouponEntity {
        val response = safeApiCall(
            api.applyCoupon(
                patientId = query.patientId,
                discountType = query.discountType,
                couponCode = query.couponCode,
                packageId = query.packageId,
                doctorId = query.doctorId,
                appointmentType = query.appointmentType,
                subscriptionId = query.subscriptionId
            )
        )
        // Batch name and description are localized through validCouponMapper.resources. Other
        // batch fields are copied as returned, and only id, redeem counts and discountItemType get
        // defaults.
        val map = validCouponMapper.resources

        return CouponEntity(
            couponBatchId = response.data.couponBatchId,
            benefitType = response.data.couponBatch.benefitType,
            code = response.data.code,
            discountAmount = response.data.couponBatch.discountAmount,
            expirationDate=response.data.couponBatch.expirationDate,
            expireOn = response.data.couponBatch.expireOn,
            type = response.data.type,
            valueNumber = response.data.couponBatch.valueNumber,
            valueUnit = response.data.couponBatch.valueUnit,
            batchNameEn = map.localize(
                response.data.couponBatch.batchNameEn, response.data.couponBatch.batchNameMm
            ),
            descriptionEn = map.localize(
                response.data.couponBatch.descriptionEn, response.data.couponBatch.descriptionMm
            ),
            id = response.data.couponBatch.id.toIntOrZero(),
            redeemLimit = response.data.couponBatch.redeemLimit.toIntOrZero(),
            redeemedCount = response.data.couponBatch.redeemedCount.toIntOrZero(),
            discountItemType = response.data.couponBatch.discountItemType ?: ""
        )
    }

    /**
     * All of the patient's coupons are fetched in one call with no type filter, then mapped with
     * myCouponListMapper.
     */
    override suspend fun getMyCouponList(patientId: Long): List<CouponEntity> {
        val response = safeApiCall(
            api.getMyCoupons(
                page = 1, pageSize = "all", patientId = patientId
            )
        )
        return myCouponListMapper.mapCoupons(response)

    }


}
