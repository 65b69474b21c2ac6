package dev.quatavel.heal.appbase.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * binding is set in onCreateView; reading it earlier throws. The root view onCreateView returns
 * comes from that binding. Subclasses supply the binding through createBinding or inflateBinding.
 */
abstract class BaseFragment<VB: ViewBinding>: Fragment() {

    lateinit var binding: VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater)
        return binding.root
    }

    open fun createBinding(inflater: LayoutInflater): VB = inflateBinding(inflater)

    open fun inflateBinding(inflater: LayoutInflater): VB =
        throw IllegalStateException("${javaClass.simpleName} supplies no binding")

    /**
     * The binding hooks run in this order once the view exists, then onViewBound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingReady(binding)
        setupBinding(binding)
        setClickListeners(binding)
        collectFlows(binding)
        onViewBound()
    }

    open fun onBindingReady(binding: VB) {}

    open fun setupBinding(binding: VB) {}

    open fun setClickListeners(binding: VB) {}

    open fun collectFlows(binding: VB) {}

    open fun onViewBound() {}
}
