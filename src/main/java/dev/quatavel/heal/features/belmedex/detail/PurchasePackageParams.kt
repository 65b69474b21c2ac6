package dev.quatavel.heal.features.belmedex.detail

import app.model.PurchasePackageParam

/**
 * The purchase request under the names the facility screen gives its parts: clientId is the
 * buyer (the param's patientId), paymentMode 1 a repurchase, and noCharge a free coupon, which
 * skips the payment step.
 */
internal fun PurchasePackageParam(
    packageId: Long,
    clientId: Long,
    paymentMode: Int,
    couponCode: String?,
    selectedFacilityId: Long,
    noCharge: Boolean = false,
): PurchasePackageParam =
    PurchasePackageParam(clientId, packageId, paymentMode, couponCode, selectedFacilityId, noCharge)
