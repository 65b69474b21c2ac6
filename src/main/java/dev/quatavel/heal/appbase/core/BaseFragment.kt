package dev.quatavel.heal.appbase.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import b2.a_2

/**
 * binding is null until T has run. The root view T returns comes from that binding.
 */
abstract class BaseFragment<VB: a_2>: Fragment() {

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
}
