/*
 * Reacts to an error when fetching payment data after a coupon is applied by only dismissing the
 * bottom sheet.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import com.google.android.material.bottomsheet.a_2

internal class PaymentDataApplyingCouponError(
    private val fragment: PurchaseGiftPackageFragment,
    private val bottomSheet: a_2
) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        bottomSheet.dismiss()
    }
}
