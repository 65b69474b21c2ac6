package dev.quatavel.heal.appbase.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import b2.a_2
import app.ui.common.ValueCallback2

abstract class CoroutinesBaseFragment<VB: a_2> : Fragment(), ValueCallback2<VB> {

    var binding: VB? = null
        private set

    final override fun T(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Declared nullable, but the !! means a view is always returned.
        binding = createBinding(inflater)
        return binding!!.b()
    }

    abstract fun createBinding(inflater: LayoutInflater): VB

    override fun V() {
        super.V()
        binding = null
    }

    /**
     * Runs initBinding, then setupBinding, then accept on a set binding. onViewBound runs even
     * when binding is null.
     */
    override fun g0(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            initBinding(this)

            // Do Setup binding
            setupBinding(this)

            accept(this)
        }

        onViewBound()
    }

    /**
     * These route to the protected hooks, which do nothing by default.
     */
    override fun initBinding(binding: VB) {
        onInitBinding(binding)
    }

    override fun setupBinding(binding: VB) {
        onSetupBinding(binding)
    }

    /**
     * Helper functions for specific binding initialization
     * */
    protected open fun onInitBinding(binding: VB) {}
    protected open fun onSetupBinding(binding: VB) {}
    protected open fun onViewBound() {}
}
