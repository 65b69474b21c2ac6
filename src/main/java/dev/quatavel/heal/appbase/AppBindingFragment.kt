package dev.quatavel.heal.appbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment over one view binding: onCreateView sets _binding from inflateBinding, onViewCreated
 * hands it to onBindingAttached, and onDestroyView drops it. The subclass collects its flows from
 * collectFlows, when it chooses.
 */
abstract class AppBindingFragment<VB : ViewBinding> : Fragment() {

    var _binding: VB? = null

    val binding: VB
        get() = _binding!!

    /** Set once the view has been created. */
    var isViewCreated = false

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    open fun onBindingAttached(binding: VB) {}

    open fun setupViews(binding: VB) {}

    open fun collectFlows(binding: VB) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isViewCreated = true
        _binding = inflateBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingAttached(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
