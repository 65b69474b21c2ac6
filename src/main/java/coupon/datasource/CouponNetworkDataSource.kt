/*
 * Suspend calls that return coupon data as network entities: coupons by type, one coupon's detail,
 * a validity check, and a patient's own coupons.
 */
package coupon.datasource

import app.coupon.model.CouponValidCheckQuery
import coupon.model.CouponDetailEntity
import coupon.model.CouponEntity
import coupon.model.CouponQueryEntity

interface CouponNetworkDataSource {
    suspend fun getCouponListByType(query: CouponQueryEntity): List<CouponEntity>

    suspend fun getMyCouponDetail(couponId: Long): CouponDetailEntity

    /**
     * The validity check answers with a CouponEntity, not a boolean.
     */
    suspend fun isCouponValidToUse(query: CouponValidCheckQuery): CouponEntity

    suspend fun getMyCouponList(patientId: Long): List<CouponEntity>
}
