/*
 * Builds the failure callback for applying a coupon from the payment bottom sheet: it hides the
 * spinner, dismisses that sheet, then shows the error with an OK button.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.ui2.hideGone
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage

internal fun PurchaseGiftPackageFragment.getPaymentDataForApplyingFailure(
    bottomSheet: BottomSheetDialog
) = fun(error: String) {
    binding.pbLoading.hideGone()
    bottomSheet.dismiss()

    requireContext().showErrorMessage(error,
        getString(R.string.lbl_ok)
    )
}
