/*
 * Copies cached data into the types the upper layers use, field for field in positional order,
 * with no defaults or localizing.
 */
package modelmappers

import app.doctor2.DoctorSearchEntity
import coupon.model.CouponEntity
import data.doctor.DoctorData
import dev.quatavel.heal.domain.coupon.model.Coupon

/** Maps a cached doctor row into the search entity the data layer pages, and coupon entities into the domain coupon. */
class ModelMapper {

    /**
     * The row's rowId is passed as the entity's first value, and title goes last.
     */
    fun mapDoctor(item: DoctorData) = DoctorSearchEntity(
        item.rowId, item.userId, item.name, item.degree, item.avatar, item.email, item.gender, item.username,
        item.specialityName, item.status, item.mobileCountryCode, item.mobileNumber, item.inPersonBookingAvailable,
        item.onlineBookingAvailable, item.onlineBookingFee, item.onlineOnDemandAvailable, item.onlineOnDemandFee, item.title
    )

    /**
     * expireDate and expireOn are passed through as two separate values.
     */
    fun toCoupon(item: CouponEntity) = Coupon(
        item.batchId, item.benefitType, item.code, item.discountAmount, item.expireDate, item.expireOn, item.type,
        item.valueNumber, item.valueUnit, item.name, item.description, item.noCharge, item.redeemLimit, item.redeemCount,
        item.discountItemType
    )

    /**
     * The order is kept, and an empty list gives an empty list.
     */
    fun toCouponList(items: List<CouponEntity>) = items.map(::toCoupon)
}
