package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.viewbinding.ViewBinding

/**
 * Base of the gift history screen, over its Hilt base: once the view exists the list is set up,
 * then the click listeners; the flows are collected before the view is bound.
 */
abstract class BaseClassicFragment<VB : ViewBinding> : Hilt_PackageGiftHistoryFragment<VB>() {

    open fun VB.setupRecyclerView() {}

    open fun VB.setClickListeners() {}

    override fun setupBinding(binding: VB) {
        super.setupBinding(binding)
        binding.setupRecyclerView()
        binding.setClickListeners()
    }
}
