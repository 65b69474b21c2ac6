package dev.quatavel.heal.appbase.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import b2.a_2
import app.ui.common.ResultListener

abstract class BaseSetupFragment<VB: a_2>(): Fragment(), ResultListener<VB> {
    var binding: VB? = null
        private set

    final override fun T(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater)
        return binding!!.b()
    }

    /**
     * Not final here. An override that skips super leaves binding set.
     */
    override fun V() {
        super.V()
        binding = null
    }

    abstract fun createBinding(inflater: LayoutInflater): VB

    /**
     * Subclasses must call super. Callbacks run in the order onSuccess, onError, onLoading, only
     * when binding is set.
     */
    @CallSuper
    override fun g0(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            onSuccess(it)
            onError(it)
            onLoading(it)
        }
    }
}
