/*
 * Fragment base that inflates the subclass's binding in a final onCreateView, then in
 * onViewCreated passes that same binding through its ResultListener callbacks and its setup hooks,
 * each of which defaults to a no-op.
 */
package dev.quatavel.heal.appbase.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.common.ResultListener

abstract class BaseSetupFragment<VB: ViewBinding>(): Fragment(), ResultListener<VB> {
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

    /**
     * Throws IllegalStateException naming the class unless a subclass overrides this or
     * createBinding.
     */
    open fun inflateBinding(inflater: LayoutInflater): VB =
        throw IllegalStateException("${javaClass.simpleName} supplies no binding")

    /**
     * Subclasses must call super. Callbacks run in the order onSuccess, onError, onLoading, then
     * initializeUi, setupListeners and observeViewModel.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding was set by onCreateView, which the fragment lifecycle runs before onViewCreated,
        // so this read does not hit an uninitialized lateinit.
        binding.let {
            onSuccess(it)
            onError(it)
            onLoading(it)
            initializeUi(it)
            setupListeners(it)
            observeViewModel(it)
        }
    }

    /**
     * ResultListener's three callbacks get empty bodies, so subclasses override only the ones they
     * need.
     */
    override fun onSuccess(t: VB) {}

    override fun onError(t: VB) {}

    override fun onLoading(t: VB) {}

    open fun initializeUi(binding: VB) {}

    open fun setupListeners(binding: VB) {}

    open fun observeViewModel(binding: VB) {}

    open fun onDestroyBinding(binding: VB) {}

    /** The tab screens' own setup steps, called by the screens themselves. */
    open fun VB.setupObservers() {}

    open fun VB.setupTabs() {}

    open fun VB.setupClickListeners() {}
}
