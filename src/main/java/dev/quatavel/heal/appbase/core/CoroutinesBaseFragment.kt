/*
 * Fragment base that inflates the subclass's binding in a final onCreateView and, in
 * onViewCreated, runs it through paired hooks: each open step forwards to a protected on-hook, and
 * accept, the ValueCallback2 method, forwards to collectFlows.
 */
package dev.quatavel.heal.appbase.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.common.ValueCallback2

abstract class CoroutinesBaseFragment<VB: ViewBinding> : Fragment(), ValueCallback2<VB> {

    lateinit var binding: VB

    /**
     * Returns the lateinit field, so a call before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun requireBinding(): VB = binding

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater)
        return binding.root
    }

    open fun createBinding(inflater: LayoutInflater): VB = inflateBinding(inflater)

    open fun inflateBinding(inflater: LayoutInflater): VB =
        throw IllegalStateException("${javaClass.simpleName} supplies no binding")


    /**
     * Runs initBinding, then setupBinding, then accept on the binding, then onViewBound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            initBinding(this)

            // Do Setup binding
            setupBinding(this)

            accept(this)
        }

        // Runs after the binding block, once every hook above has returned.
        onViewBound()
    }

    /**
     * An override that skips super also skips onInitBinding; setupBinding and onSetupBinding pair
     * the same way.
     */
    open fun initBinding(binding: VB) {
        onInitBinding(binding)
    }

    open fun setupBinding(binding: VB) {
        onSetupBinding(binding)
    }

    /**
     * The binding's flows are collected here by default.
     */
    override fun accept(t: VB) {
        // Overriding accept without calling super drops this call, so collectFlows no longer runs.
        collectFlows(t)
    }

    open fun collectFlows(binding: VB) {}

    /**
     * Helper functions for specific binding initialization
     * */
    protected open fun onInitBinding(binding: VB) {}
    protected open fun onSetupBinding(binding: VB) {}
    protected open fun onViewBound() {}
}
