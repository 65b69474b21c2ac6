/*
 * Domain-side coupon calls that return domain models. They mirror CouponNetworkDataSource's four
 * calls, with the detail call named getCouponDetail.
 */
package coupon.repository

import app.coupon.model.CouponDetail
import app.coupon.model.CouponValidCheckQuery
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.coupon.model.CouponQuery

interface CouponRepository {
    suspend fun getCouponDetail(couponId: Long): CouponDetail

    suspend fun getCouponListByType(query: CouponQuery): List<Coupon>

    suspend fun isCouponValidToUse(validCheckQuery: CouponValidCheckQuery): Coupon

    suspend fun getMyCouponList(patientId: Long): List<Coupon>
}
