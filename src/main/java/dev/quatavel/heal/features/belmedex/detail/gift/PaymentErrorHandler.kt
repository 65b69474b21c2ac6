/*
 * Reports a failed purchase from the payment sheet by hiding the loading bar, closing the sheet
 * and showing errorMsg with an OK button label.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import kotlin.jvm.internal.Lambda
import app.ui2.hideGone

internal class PaymentErrorHandler(
    private val fragment: PurchaseGiftPackageFragment, private val bottomSheet: BottomSheetDialog
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(errorMsg: String) {
        fragment.binding.pbLoading.hideGone()
        bottomSheet.dismiss()
        // requireContext throws if the fragment is no longer attached, so this must run while the
        // fragment is attached.
        fragment.requireContext().showErrorMessage(
            errorMsg, fragment.getString(R.string.lbl_ok)
        )
    }
}
