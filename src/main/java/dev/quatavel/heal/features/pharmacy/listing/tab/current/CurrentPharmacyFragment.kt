/*
 * Shows a paged order list in one tab. setupObservers feeds the view model's pharmacies flow into
 * the adapter and maps the adapter's load states onto the empty label, refresh spinner, progress
 * bar and retry controls. setupTabs wires the list with a footer that retries failed appends.
 * Tapping a row navigates to its detail by id, and pull-to-refresh asks the view model for a fresh
 * flow.
 */
package dev.quatavel.heal.features.pharmacy.listing.tab.current

import android.view.LayoutInflater
import databinding.FragmentTabPharmacyDeliveryBinding
import dev.quatavel.heal.features.pharmacy.listing.tab.delivered.BaseFragment
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.paging.LoadStateFooterAdapter
import dev.quatavel.heal.features.pharmacy.listing.tab.delivered.DeliveredPharmacyViewModel
import directions.PharmacyDetailAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pharmacy.list.PharmacyAdapter

/** The current orders (status "ALL", as the mediator and the backend read it), on the delivered tab's view model and list. */
class CurrentPharmacyFragment : BaseFragment<FragmentTabPharmacyDeliveryBinding>() {

    private val viewModel: DeliveredPharmacyViewModel by viewModels()

    val mPagingAdapter: PharmacyAdapter by lazy {
        PharmacyAdapter { pharmacy -> findNavController().navigate(PharmacyDetailAction(pharmacy.id.toLong())) }
    }

    override fun inflateBinding(inflater: LayoutInflater) = FragmentTabPharmacyDeliveryBinding.inflate(inflater)

    override fun FragmentTabPharmacyDeliveryBinding.setupUI() {
        setupTabs()
        setupClickListeners()
    }

    override fun FragmentTabPharmacyDeliveryBinding.setupObservers() {
        // collectLatest cancels a pending submitData when the view model publishes a newer
        // PagingData, so a reload replaces the list instead of waiting behind the old one.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.pharmacies.collectLatest(mPagingAdapter::submitData) }
        viewLifecycleOwner.lifecycleScope.launch {
            mPagingAdapter.loadStateFlow.collect { state ->
                emptyList.isVisible = state.refresh is LoadState.NotLoading && mPagingAdapter.itemCount == 0
                // The spinner stays on only while neither the source nor the mediator refresh is
                // NotLoading; without a mediator, state.mediator?.refresh is null, which counts as
                // not NotLoading, so the source alone decides.
                swipeRefresh.isRefreshing = state.source.refresh !is LoadState.NotLoading && state.mediator?.refresh !is LoadState.NotLoading
                progressBar.isVisible = state.mediator?.refresh is LoadState.Loading
                btnRetry.isVisible = state.mediator?.refresh is LoadState.Error && mPagingAdapter.itemCount == 0
                tvRetryLabel.isVisible = btnRetry.isVisible
            }
        }
    }

    override fun FragmentTabPharmacyDeliveryBinding.setupTabs() {
        rvDeliveredHistory.layoutManager = LinearLayoutManager(requireContext())
        rvDeliveredHistory.adapter = mPagingAdapter.withLoadStateFooter(LoadStateFooterAdapter { mPagingAdapter.retry() })
    }

    override fun onDestroyView() {
        // The lazily built adapter lives as long as the fragment, so detaching it here lets the
        // RecyclerView, which dies with the view, be released.
        binding.rvDeliveredHistory.adapter = null
        super.onDestroyView()
    }

    override fun FragmentTabPharmacyDeliveryBinding.setupClickListeners() {
        btnRetry.setOnClickListener { mPagingAdapter.retry() }
        swipeRefresh.setOnRefreshListener {
            swipeRefresh.isRefreshing = false
            viewModel.swipeReload()
        }
    }
}
