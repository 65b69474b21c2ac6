package dev.quatavel.heal.features.belmedex.detail

import app.model.PurchasePackageParam
import ui.hideGone

/**
 * Hides the loading spinner before opening the repurchase dialog; the key argument is ignored.
 */
internal class PurchaseAgainCallback(
    private val fragment: PackageFacilityFragment
) : (String, PurchasePackageParam) -> Unit {
    override fun invoke(
        key: String,
        param: PurchasePackageParam
    ): Unit {
        val binding = fragment.getBinding()
        hideGone(binding.pbLoading)
        fragment.showRepurchaseDialog(param)
        return Unit
    }
}
