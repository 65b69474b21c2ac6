package couponapi

import coupon.api.CouponApi

/** The name the Hilt graph creates the coupon API under; its calls are CouponApi's. */
interface CouponService : CouponApi
