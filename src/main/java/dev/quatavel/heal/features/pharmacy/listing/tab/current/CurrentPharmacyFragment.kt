package dev.quatavel.heal.features.pharmacy.listing.tab.current

import android.view.LayoutInflater
import app.binding.SwipeRefreshBinding
import dev.quatavel.heal.appbase.core.BaseSetupFragment

class CurrentPharmacyFragment : BaseSetupFragment<SwipeRefreshBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) = SwipeRefreshBinding.inflate(inflater)

    override fun SwipeRefreshBinding.setupObservers() {
    }

    override fun SwipeRefreshBinding.setupTabs() {
    }

    override fun SwipeRefreshBinding.setupClickListeners() {
    }
}
