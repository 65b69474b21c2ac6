/*
 * Reacts to successfully fetched payment data after a coupon is applied; the only action it takes
 * is dismissing the bottom sheet.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import com.google.android.material.bottomsheet.a_2
import app.model.PurchasePackageResult

internal class PaymentDataApplyingCouponSuccess(
    private val fragment: PurchaseGiftPackageFragment,
    private val bottomSheet: a_2,
    private val paymentResult: PurchasePackageResult
) : (PurchasePackageResult) -> Unit {
    override fun invoke(newResult: PurchasePackageResult) {
        bottomSheet.dismiss()
    }
}
