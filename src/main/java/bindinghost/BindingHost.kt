package bindinghost

import androidx.viewbinding.ViewBinding

/**
 * The steps a screen takes on its binding once the view exists, in this order.
 */
interface BindingHost<VB : ViewBinding> {

    fun onBindingAttached(binding: VB)

    fun onBindingReady(binding: VB)

    fun setupLogic(binding: VB)
}
