/*
 * On a payment-data error for a coupon purchase, hides the loading bar, dismisses the given bottom
 * sheet and shows the message in a dialog with an OK label. paymentType is left unchanged.
 */
package dev.quatavel.heal.features.home.belmedex

import app.ui2.hideGone
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage

class PaymentDataForCouponErrorCallback(
    private val fragment: ChooseFacilityFragment,
    private val dialog: BottomSheetDialog
) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        fragment.binding.pbLoading.hideGone()
        dialog.dismiss()
        fragment.requireContext().showErrorMessage(
            errorMsg,
            fragment.getString(R.string.lbl_ok),
        )
    }
}
