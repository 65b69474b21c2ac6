/*
 * A base fragment that inflates its view binding in onCreateView and then, in onViewCreated, runs
 * hooks in a fixed order: onBindingAttached, onBindingReady, setupLogic unless skipInit is true,
 * and finally onBindingViewReady. Subclasses supply inflateBinding and override only the hooks
 * they need.
 */
package dev.quatavel.heal.appbase.suit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import bindinghost.BindingHost

abstract class FlowBaseFragment<VB : ViewBinding> : Fragment(), BindingHost<VB> {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.let {
            onBindingAttached(it)
            onBindingReady(it)
            // skipInit only has an effect if it is set before onViewCreated runs.
            if (!skipInit) {
                setupLogic(it)
            }
        }
        onBindingViewReady()
    }

    override fun onBindingAttached(binding: VB) {}

    override fun onBindingReady(binding: VB) {}

    /**
     * Listeners are set before the flows are collected.
     */
    override fun setupLogic(binding: VB) {
        setupListeners(binding)
        collectFlows(binding)
    }

    open fun setupListeners(binding: VB) {}

    open fun collectFlows(binding: VB) {}

    // Called at the end of onViewCreated
    open fun onBindingViewReady() {}

    // When true, setupLogic is not called from onViewCreated
    var skipInit: Boolean = false
}
