/*
 * Handles an error from the coupon-code payment step. It hides the loading spinner, dismisses the
 * bottom sheet and shows the error text in a dialog with an OK button.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import com.google.android.material.bottomsheet.a_2
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

internal class CouponCodePaymentErrorHandler(
    private val fragment: PurchaseGiftPackageFragment,
    private val bottomSheet: a_2
) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        fragment.getBinding().pbLoading.hideGone()
        bottomSheet.dismiss()
        fragment.requireContext().showErrorMessage(
            message = errorMsg,
            okBtnText = fragment.getString(R.string.lbl_ok)
        )
    }
}
