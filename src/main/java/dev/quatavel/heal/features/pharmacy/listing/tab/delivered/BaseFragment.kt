package dev.quatavel.heal.features.pharmacy.listing.tab.delivered

import androidx.viewbinding.ViewBinding

/**
 * The delivered orders tab's base, on its Hilt base: once the view exists it sets up the UI, the
 * listeners and the observers, in that order.
 */
abstract class BaseFragment<VB : ViewBinding> : Hilt_DeliveredPharmacyFragment<VB>() {

    override fun initializeUi(binding: VB) = binding.setupUI()

    override fun setupListeners(binding: VB) = binding.setupListener()

    override fun observeViewModel(binding: VB) = binding.setupObservers()

    open fun VB.setupUI() {}

    open fun VB.setupListener() {}
}
