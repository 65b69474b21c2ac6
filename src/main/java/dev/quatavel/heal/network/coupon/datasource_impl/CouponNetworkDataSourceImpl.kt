/*
 * Fetches coupon data from the remote coupon API and turns each response into domain entities.
 * Every method wraps its API request in safeApiCall, then either hands the whole response to one
 * of the injected LocalizedMapper instances or builds the entities field by field. When building
 * field by field, paired texts such as batchNameEn and batchNameMm are merged through a mapper's
 * textFormatter. The coupon detail path is the largest: it converts packages with their
 * facilities, the coupon condition, chat channels with their plans, and doctors. Missing values
 * mostly become empty strings, zeros or false, and the class keeps no state between calls.
 */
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
import coupon.datasource.CouponNetworkDataSource
import dev.quatavel.heal.network.pusher.response.LangClass
import app.doctor2.DoctorSearchEntity
import app.doctor2.FacilityEntity
import json.JsonConverter
import kotlin.math.roundToInt
import localizedmappers.LocalizedMapper
import mapping.toBooleanOrFalse
import mapping.toIntOrZero
import mapping.toLongOrZero
import app.coupon.model.CouponValidCheckQuery
import remote.safeApiCall

/**
 * Each mapper serves one method: couponListMapper the filtered list, myCouponListMapper the
 * patient's full list, mappers the detail view and validCouponMapper the apply check, so swapping
 * them changes only that method's output.
 */
class CouponNetworkDataSourceImpl(
    private val api: CouponApi,
    private val myCouponListMapper: LocalizedMapper,
    private val mappers: LocalizedMapper,

    private val couponListMapper: LocalizedMapper,
    private val validCouponMapper: LocalizedMapper
) : CouponNetworkDataSource {

    /**
     * Asks for page 1 with perPage "all", so the whole filtered list arrives in one request and no
     * paging is done here.
     */
    override suspend fun getCouponListByType(query: CouponQueryEntity): List<CouponEntity> {
        val response = safeApiCall(
            api.getMyCouponsFiltered(
                page = 1,
                perPage = "all",
                // Chat channel coupons are requested with the subscription type
                type = if (query.type == "CHATCHANNEL") "SUBSCRIPTION" else query.type,
                patientId = query.patientId,
                appointmentType = query.appointmentType,
                specialityId = query.specialityId,
                applicableId = query.applicableId
            )
        )
        // All per-coupon conversion, including localization, happens inside couponListMapper.
        return couponListMapper.mapCoupons(response)

    }

    /**
     * Requests page 1 with perPage "all" for the coupon's nested lists, then assembles a
     * CouponDetailEntity by hand.
     */
    override suspend fun getMyCouponDetail(couponId: Long): CouponDetailEntity {

        val response = safeApiCall(api.getCouponDetail(couponId, 1, "all"))

        val mapper = mappers.textFormatter
        // Both this and the package list are null when response.data is null, and every later step
        // then falls back to its defaults.
        val couponCondition = response.data?.couponCondition

        val responsePackages = response.data?.availablePackages
        val entityPackages = mutableListOf<AvailablePackageEntity>()

        // A null or empty package list leaves entityPackages empty, and it is returned as an empty
        // list, not null.
        if (!responsePackages.isNullOrEmpty())
            responsePackages.forEach {
                val facilities = mutableListOf<FacilityEntity>()
                // A null package or null facilities list gives an empty facilities list. Facility
                // fields are copied as they are, without defaults.
                it?.facilities?.forEach { facility ->
                    facilities.add(
                        FacilityEntity(
                            facility.id,
                            facility.name,
                            facility.address,
                            facility.photo
                        )
                    )
                }

                entityPackages.add(
                    AvailablePackageEntity(
                        it?.id,
                        it?.image ?: "",
                        mapper.localize(it?.name, it?.nameMm),
                        mapper.localize(it?.description, it?.descriptionMm),
                        it?.isNew.toIntOrZero(),
                        it?.corporateDiscountPrice ?: "",
                        it?.corporatePrice ?: "",
                        it?.corporateDiscountPercentage?.toDouble()?.roundToInt()
                            ?: 0,
                        it?.price ?: "",
                        it?.discountPrice ?: "",
                        it?.discountPercentage?.toDouble()?.roundToInt() ?: 0,
                        it?.gender ?: "",
                        mapper.localize(it?.tAndC ?: "", it?.tAndCMm ?: ""),
                        mapper.localize(
                            it?.subtitle ?: "", it?.subtitleMm ?: ""
                        ),
                        facilities
                    )
                )

            }

        // The condition entity is always built, even without a couponCondition in the response. In
        // that case its ids are 0 and its strings are empty.
        val entityCouponCondition = CouponConditionEntity(
            couponCondition?.appointmentType ?: "",
            couponCondition?.id.toLongOrZero(),
            couponCondition?.corporateId.toLongOrZero(),
            couponCondition?.couponBatchId.toLongOrZero(),
            couponCondition?.patientType ?: "",
            couponCondition?.specialityId.toIntOrZero()
        )


        val responseChats = response.data?.availableChatChannels
        val entityChat = mutableListOf<MidWideChatRoomEntity>()

        // With no chat channels, entityChat stays empty, and the ifEmpty call at the end turns it
        // into null for the caller.
        if (responseChats != null)
            // Null channels are dropped. A channel's isValid block becomes an IsValid2 only when
            // present, otherwise null.
            responseChats.filterNotNull().forEach { it1 ->
                val dataIsValid = it1.isValid?.let { IsValid2(it.id.toLongOrZero(),it.chatChannelId.toLongOrZero(),it.validUntil ?: "",it.isExpired.toBooleanOrFalse()) }
                val plan = mutableListOf<Plan2>()
                // Null plan entries are skipped, and a missing priceAmount becomes 0.0.
                it1.plans?.filterNotNull()?.forEach {
                    plan.add(
                        Plan2(
                            it.id.toLongOrZero(),
                            it.chatChannelId.toLongOrZero(),
                            it.periodAmount.toIntOrZero(),
                            it.unit ?: "",
                            it.priceAmount ?: 0.0,
                            it.currency ?: ""
                        )
                    )
                }

                // Title, subtitle and description arrive as JSON strings. Each is parsed into a
                // LangClass, whose en and mm fields are then merged by the formatter.
                val title = JsonConverter().fromJson(it1.title, LangClass::class.java)
                val subTitle = JsonConverter().fromJson(it1.subtitle, LangClass::class.java)
                val description = JsonConverter().fromJson(it1.description, LangClass::class.java)
                // Every chat entry takes its id from the channel and its status from the coupon
                // response itself. The last five constructor arguments are always null here.
                entityChat.add(
                    MidWideChatRoomEntity(
                        it1.id.toLongOrZero(),
                        mapper.localize(title.en, title.mm),
                        mapper.localize(subTitle.en, subTitle.mm),
                        it1.photo ?: "",
                        mapper.localize(description.en, description.mm),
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

        // Packages come back as a possibly empty list. Doctors are null when availableDoctors is
        // null, and chat channels are null when none were converted.
        return CouponDetailEntity(
            response.data?.couponCode ?: "",
            response.data?.discountAmount ?: "",
            response.data?.expireOn ?: "",
            mapper.localize(response.data?.batchNameEn, response.data?.batchNameMm),
            mapper.localize(
                response.data?.descriptionEn, response.data?.descriptionMm
            ),
            entityCouponCondition,
            entityPackages,
            response.data?.availableDoctors?.map {
                // Same formatter as the outer mapper. A null doctor element still yields an entry
                // with zero ids, empty strings and false booking flags.
                val mapper = mappers.textFormatter
                DoctorSearchEntity(
                    it?.id.toLongOrZero(),
                    it?.userId.toLongOrZero(),
                    mapper.localize(it?.user?.name, it?.user?.nameMM),
                    it?.degree ?: "",
                    it?.avatar ?: "",
                    it?.user?.email ?: "",
                    it?.gender ?: "",
                    it?.user?.username ?: "",
                    mapper.localize(
                        it?.speciality?.name, it?.speciality?.nameMm
                    ),
                    it?.status ?: "",
                    it?.user?.mobileCountryCode ?: "",
                    it?.user?.mobileNumber ?: "",
                    it?.inPersonBookingAvailable.toBooleanOrFalse(),
                    it?.onlineBookingAvailable.toBooleanOrFalse(),
                    it?.onlineBookingFee ?: "",
                    it?.onlineOnDemandAvailable.toBooleanOrFalse(),
                    it?.onlineOnDemandFee ?: "",
                    it?.user?.title ?: ""
                )
            },
            entityChat.ifEmpty { null })
    }

    /**
     * Sends the coupon code with the patient, package, doctor and subscription context to the
     * apply endpoint. A null appointmentType is sent as an empty string.
     */
    override suspend fun isCouponValidToUse(query: CouponValidCheckQuery): CouponEntity {
        val response = safeApiCall(
            api.applyCoupon(
                patientId = query.patientId,
                discountType = query.discountType,
                couponCode = query.couponCode,
                packageId = query.packageId,
                doctorId = query.doctorId,
                appointmentType = query.appointmentType.orEmpty(),
                subscriptionId = query.subscriptionId
            )
        )
        // Localization here uses validCouponMapper, independently of the list mappers.
        val map = validCouponMapper.textFormatter

        // Most fields come from the nested couponBatch. Only discountItemType gets an explicit
        // empty-string fallback, and the counts and noCharge go through toIntOrZero.
        return CouponEntity(
            response.data.couponBatchId,
            response.data.couponBatch.benefitType,
            response.data.code,
            response.data.couponBatch.discountAmount,
            response.data.couponBatch.expirationDate,
            response.data.couponBatch.expireOn,
            response.data.type,
            response.data.couponBatch.valueNumber,
            response.data.couponBatch.valueUnit,
            map.localize(
                response.data.couponBatch.batchNameEn, response.data.couponBatch.batchNameMm
            ),
            map.localize(
                response.data.couponBatch.descriptionEn, response.data.couponBatch.descriptionMm
            ),
            response.data.couponBatch.noCharge.toIntOrZero(),
            response.data.couponBatch.redeemLimit.toIntOrZero(),
            response.data.couponBatch.redeemedCount.toIntOrZero(),
            response.data.couponBatch.discountItemType ?: ""
        )
    }

    /**
     * Fetches every coupon of the patient in one page without type or appointment filters.
     * Conversion is delegated to myCouponListMapper.
     */
    override suspend fun getMyCouponList(patientId: Long): List<CouponEntity> {
        val response = safeApiCall(
            api.getMyCoupons(
                page = 1, perPage = "all", patientId = patientId
            )
        )
        return myCouponListMapper.mapCoupons(response)

    }


}
