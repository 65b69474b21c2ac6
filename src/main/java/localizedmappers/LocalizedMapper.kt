/*
 * Builds entities from doctor and coupon responses: a missing number becomes 0, a missing flag
 * false and a missing text an empty string. The mapper keeps no state beyond the formatter.
 */
package localizedmappers

import app.doctor2.OnDemandSpDoctorEntity
import app.locale.TextFormatter
import coupon.model.CouponEntity
import data.doctor.DoctorData
import dev.quatavel.heal.network.coupon.response.CouponListResponse
import dev.quatavel.heal.network.doctor.response.OnDemandSpDoctor
import dev.quatavel.heal.network.doctor.response.SearchDoctor

/** Maps doctor and coupon responses into entities, with each English/Myanmar pair resolved by the text formatter. */
class LocalizedMapper(val textFormatter: TextFormatter) {

    /**
     * The raw nameMm is kept beside the localized name, so the entity carries both.
     */
    fun toData(item: OnDemandSpDoctor) = OnDemandSpDoctorEntity(
        item.id, item.emrSpecialityId ?: 0, textFormatter.localize(item.name, item.nameMm),
        item.nameMm.orEmpty(), item.photo.orEmpty(), item.active ?: false
    )

    /**
     * The name pairs the nested user's name, or the item's own name when the user or its name is
     * missing, with the user's Myanmar name. All other user fields become empty strings when user
     * is null.
     */
    fun mapSearchDoctor(item: SearchDoctor) = DoctorData(
        0L, item.id ?: 0L, item.userId ?: 0L,
        textFormatter.localize(item.user?.name ?: item.name, item.user?.nameMM),
        item.user?.title.orEmpty(), item.degree.orEmpty(), item.avatar.orEmpty(), item.user?.email.orEmpty(),
        item.gender.orEmpty(), item.user?.username.orEmpty(),
        textFormatter.localize(item.speciality?.name, item.speciality?.nameMm), item.status.orEmpty(),
        item.user?.mobileCountryCode.orEmpty(), item.user?.mobileNumber.orEmpty(),
        item.inPersonBookingAvailable ?: false, item.onlineBookingAvailable ?: false, item.onlineBookingFee.orEmpty(),
        item.onlineOnDemandAvailable ?: false, item.onlineOnDemandFee.orEmpty()
    )

    /**
     * A null data list gives an empty result.
     */
    fun mapCoupons(response: CouponListResponse) = response.data.orEmpty().map {
        // A coupon without a batch keeps its batch id, code and type, and every field taken from
        // the batch falls to its empty or zero default.
        val batch = it.couponBatch
        CouponEntity(
            it.couponBatchId, batch?.benefitType.orEmpty(), it.code.orEmpty(), batch?.discountAmount.orEmpty(),
            batch?.expirationDate.orEmpty(), batch?.expireOn.orEmpty(), it.type.orEmpty(), batch?.valueNumber.orEmpty(),
            batch?.valueUnit.orEmpty(), textFormatter.localize(batch?.batchNameEn, batch?.batchNameMm),
            textFormatter.localize(batch?.descriptionEn, batch?.descriptionMm), batch?.noCharge ?: 0,
            batch?.redeemLimit ?: 0, batch?.redeemedCount ?: 0, batch?.discountItemType.orEmpty()
        )
    }
}
