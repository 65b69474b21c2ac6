package dev.quatavel.heal.features.belmedex.detail

import androidx.viewbinding.ViewBinding

/**
 * Base of the sale package's facility and payment screen, over its Hilt base: once the view
 * exists the binding is filled, then the click listeners are set, then the flows are collected.
 */
abstract class BaseFragment<VB : ViewBinding> : Hilt_PackageFacilityFragment<VB>() {

    open fun onBindingReady(binding: VB) {}

    open fun setClickListeners(binding: VB) {}

    override fun initBinding(binding: VB) {
        super.initBinding(binding)
        onBindingReady(binding)
    }

    override fun setupBinding(binding: VB) {
        super.setupBinding(binding)
        setClickListeners(binding)
    }
}
