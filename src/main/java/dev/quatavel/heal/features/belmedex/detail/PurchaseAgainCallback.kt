/*
 * Hides the loading indicator and opens the repurchase dialog with the given PurchasePackageParam,
 * ignoring the key. Unlike PaymentRetryCallback, it holds no dialog, so no sheet is closed.
 */
package dev.quatavel.heal.features.belmedex.detail

import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment.Companion.showRepurchaseDialog
import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment.Companion.getBinding
import app.model.PurchasePackageParam
import app.ui2.hideGone

internal class PurchaseAgainCallback(
    private val fragment: PackageFacilityFragment
) : (String, PurchasePackageParam) -> Unit {
    override fun invoke(
        key: String,
        param: PurchasePackageParam
    ): Unit {
        val binding = fragment.getBinding()
        binding.pbLoading.hideGone()
        fragment.showRepurchaseDialog(param)
        return Unit
    }
}
