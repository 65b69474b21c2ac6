/*
 * Handles a coupon-application error string: it dismisses the bottom sheet, calls hideGone on the
 * fragment's loading indicator and shows the message through showErrorMessage with the OK label.
 */
package dev.quatavel.heal.features.belmedex.detail

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

class CouponApplyingErrorHandler(
    private val bottomSheet: BottomSheetDialog,
    private val fragment: PackageFacilityFragment,
) : Function1<String, Unit> {
    override fun invoke(errorMsg: String) {
        bottomSheet.dismiss()
        val pbLoading = fragment.binding.pbLoading
        pbLoading.hideGone()
        // requireContext throws if the fragment is no longer attached.
        fragment.requireContext().showErrorMessage(
            error = errorMsg,
            source = fragment.getString(R.string.lbl_ok),
        )
    }
}
