package dev.quatavel.heal.features.medicalrecord.detail.tab.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The billing detail screen's base: it inflates the binding, then sets up the web view, the
 * listeners and the observers, in that order, once the view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var currentBinding: VB? = null

    /** The view's binding; only valid between onCreateView and onDestroyView. */
    fun binding(): VB = checkNotNull(currentBinding) { "${javaClass.simpleName} has no view" }

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater).also { currentBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding().apply {
            setupWebView()
            setupListeners()
            observeViewModel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    open fun VB.setupWebView() {}

    open fun VB.setupListeners() {}

    open fun VB.observeViewModel() {}
}
