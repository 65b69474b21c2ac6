package dev.quatavel.heal.appbase

import androidx.viewbinding.ViewBinding
import dev.quatavel.heal.appbase.core.BaseSetupFragment

/**
 * A setup fragment whose screens get their binding ready, then set up their list, then observe
 * their view models, once the view exists.
 */
abstract class AppFragment<VB : ViewBinding> : BaseSetupFragment<VB>() {

    override fun initializeUi(binding: VB) {
        onBindingReady(binding)
        setupRecyclerView(binding)
    }

    override fun observeViewModel(binding: VB) {
        observeViewModels(binding)
    }

    open fun onBindingReady(binding: VB) {}

    open fun setupRecyclerView(binding: VB) {}

    open fun observeViewModels(binding: VB) {}
}
