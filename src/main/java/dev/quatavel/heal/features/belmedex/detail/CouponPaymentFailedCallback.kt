/*
 * Handles a failed coupon payment by hiding the fragment's loading indicator and closing the
 * bottom sheet, then showing the error text in a message whose button label comes from
 * R.string.lbl_ok.
 */
package dev.quatavel.heal.features.belmedex.detail

import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment.Companion.getBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

internal class CouponPaymentFailedCallback(
    private val fragment: PackageFacilityFragment,
    private val dialog: BottomSheetDialog
) : (String) -> Unit {
    override fun invoke(errorMessage: String): Unit {
        val binding = fragment.getBinding()
        binding.pbLoading.hideGone()
        dialog.dismiss()
        // requireContext throws if the fragment is no longer attached when the failure arrives.
        val context = fragment.requireContext()
        val title = fragment.getString(R.string.lbl_ok)
        context.showErrorMessage(errorMessage, title)
        return Unit
    }
}
