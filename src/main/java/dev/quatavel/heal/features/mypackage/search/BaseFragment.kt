package dev.quatavel.heal.features.mypackage.search

import androidx.viewbinding.ViewBinding

/**
 * Base of the my-packages search screen: once the view exists it sets up the binding, then
 * starts collecting the view model's states.
 */
abstract class BaseFragment<VB : ViewBinding> : Hilt_MyPackageSearchFragment<VB>() {

    open fun setupBinding(binding: VB) {}

    open fun collectFlows(binding: VB) {}

    override fun initializeUi(binding: VB) {
        setupBinding(binding)
        collectFlows(binding)
    }
}
