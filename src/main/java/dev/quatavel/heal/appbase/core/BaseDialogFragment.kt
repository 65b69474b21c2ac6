package dev.quatavel.heal.appbase.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import b2.a_2

/**
 * binding is set in T and set back to null after super.V(). It is null outside that window.
 */
abstract class BaseDialogFragment<VB : a_2> : DialogFragment() {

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

    abstract fun createBinding(inflater: LayoutInflater): VB

    /**
     * This is final so subclasses cannot skip clearing the binding.
     */
    final override fun V() {
        super.V()
        binding = null
    }
}
