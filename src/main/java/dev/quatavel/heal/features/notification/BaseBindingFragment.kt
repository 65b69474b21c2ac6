package dev.quatavel.heal.features.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The notification screens' base: the binding is made in onCreateView by createBinding; once the
 * view exists the screen's views are set up, then its listeners, then its observers.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    abstract fun createBinding(inflater: LayoutInflater): VB

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateCategoryIcon(binding)
        setupListeners(binding)
        setupObservers(binding)
    }

    open fun updateCategoryIcon(binding: VB) {}

    open fun setupListeners(binding: VB) {}

    open fun setupObservers(binding: VB) {}
}
