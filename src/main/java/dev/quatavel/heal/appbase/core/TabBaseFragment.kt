package dev.quatavel.heal.appbase.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import b2.a_2

abstract class TabBaseFragment<VB: a_2>: Fragment() {

    private var binding: VB? = null
    /**
     * Throws IllegalArgumentException if used before T has set the binding.
     */
    protected val binder: VB get() = requireNotNull(binding)

    final override fun T(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater)
        return binding!!.b()
    }

    /**
     * Create ViewBinding instance
     * */
    abstract fun createBinding(inflater: LayoutInflater): VB

}
