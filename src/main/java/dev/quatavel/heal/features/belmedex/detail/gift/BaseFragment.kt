package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.viewbinding.ViewBinding

/**
 * Base of the gift purchase screen, over its Hilt base: once the view exists its views are set up,
 * then its click listeners, then the view model is observed.
 */
abstract class BaseFragment<VB : ViewBinding> : Hilt_PurchaseGiftPackageFragment<VB>() {

    open fun setupViews(binding: VB) {}

    open fun bindData(binding: VB) {}

    open fun setupClickListeners(binding: VB) {}

    open fun observeViewModel(binding: VB) {}

    override fun setupBinding(binding: VB) {
        super.setupBinding(binding)
        setupViews(binding)
        setupClickListeners(binding)
    }

    override fun collectFlows(binding: VB) = observeViewModel(binding)
}
