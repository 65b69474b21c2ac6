package dev.quatavel.heal.base

import androidx.viewbinding.ViewBinding
import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment

/**
 * A binding fragment whose screens set up their views, then their clicks, then collect their
 * flows, and make their first network calls once the view is bound.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : CoroutinesBaseFragment<VB>() {

    /** Cleared by screens when their view goes; the binding itself stays with the base. */
    var _binding: VB? = null

    override fun onInitBinding(binding: VB) {
        _binding = binding
        initBindingView(binding)
        onBindViewClick(binding)
    }

    override fun onViewBound() {
        initialNetworkCalls()
    }

    open fun initBindingView(binding: VB) {}

    open fun onBindViewClick(binding: VB) {}

    open fun initialNetworkCalls() {}
}
