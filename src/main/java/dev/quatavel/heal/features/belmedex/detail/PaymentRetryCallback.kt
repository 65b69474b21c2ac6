/*
 * Takes a key and a PurchasePackageParam. It hides the loading indicator, dismisses the bottom
 * sheet and opens the repurchase dialog with that param; the key is not read.
 */
package dev.quatavel.heal.features.belmedex.detail

import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment.Companion.showRepurchaseDialog
import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment.Companion.getBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.model.PurchasePackageParam
import app.ui2.hideGone

/**
 * PurchaseAgainCallback performs the same steps, except that it has no sheet to dismiss.
 */
internal class PaymentRetryCallback(
    private val fragment: PackageFacilityFragment,
    private val dialog: BottomSheetDialog
) : (String, PurchasePackageParam) -> Unit {
    override fun invoke(
        key: String,
        param: PurchasePackageParam
    ): Unit {
        val binding = fragment.getBinding()
        binding.pbLoading.hideGone()
        dialog.dismiss()
        fragment.showRepurchaseDialog(param)
        return Unit
    }
}
