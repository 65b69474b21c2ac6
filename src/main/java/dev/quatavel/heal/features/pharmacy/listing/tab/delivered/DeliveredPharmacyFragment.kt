/*
 * Shows a paged list of pharmacy items, opens a detail screen when one is tapped, and turns paging
 * load states into the empty, progress, retry and refresh views. setupUI wires the paging adapter
 * with header and footer load-state adapters, feeds `viewModel.pharmacies` into it, and collects
 * `loadStateFlow` to update the views and raise error toasts. Swipe-to-refresh goes through
 * `reloadDelivered`, which scrolls to the top and asks the view model to reload.
 */
package dev.quatavel.heal.features.pharmacy.listing.tab.delivered

import pharmacy.list.PharmacyAdapter
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentTabPharmacyDeliveryBinding
import directions.PharmacyDetailAction
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.chat.paging.LoadStateFooterAdapter
import dev.quatavel.heal.features.appointment.listing.tabs.toMessage
import util.showToast

@AndroidEntryPoint
class DeliveredPharmacyFragment : BaseFragment<FragmentTabPharmacyDeliveryBinding>() {

    private val viewModel: DeliveredPharmacyViewModel by viewModels()

    /**
     * Created lazily and held by the fragment, so it outlives each view; a tap navigates with the
     * item id converted to Long.
     */
    val mPagingAdapter: PharmacyAdapter by lazy {
        PharmacyAdapter { pharmacy ->
            val action = PharmacyDetailAction(pharmacy.id.toLong())
            findNavController().navigate(action)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        FragmentTabPharmacyDeliveryBinding.inflate(inflater)

    override fun onDestroyView() {
        // Detaching here keeps the longer-lived adapter from still being attached to a
        // RecyclerView whose view is being destroyed.
        binding.rvDeliveredHistory.adapter = null
        super.onDestroyView()
        binding.swipeRefresh.isRefreshing = false
    }

    override fun FragmentTabPharmacyDeliveryBinding.setupListener() {

        swipeRefresh.setOnRefreshListener { reloadDelivered(this, this@DeliveredPharmacyFragment) }

    }

    override fun FragmentTabPharmacyDeliveryBinding.setupObservers() {
    }

    override fun FragmentTabPharmacyDeliveryBinding.setupUI() {

        // Kept in a local because the load-state collector below sets its state itself, replacing
        // what the header would otherwise get from prepend.
        val headerAdapter = LoadStateFooterAdapter { mPagingAdapter.retry() }

        rvDeliveredHistory.layoutManager = LinearLayoutManager(requireContext())
        rvDeliveredHistory.adapter =
            mPagingAdapter.withLoadStateHeaderAndFooter(
                headerAdapter, LoadStateFooterAdapter { mPagingAdapter.retry() }
            )

        btnRetry.setOnClickListener {
            mPagingAdapter.retry()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when a newer PagingData arrives.
            viewModel.pharmacies.collectLatest(mPagingAdapter::submitData)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Lives for the whole collector, so it carries the last error over from one emission
            // to the next.
            var lastShownError: Throwable? = null
            mPagingAdapter.loadStateFlow.collect { state: CombinedLoadStates ->

                // A failed mediator refresh is shown in the header only when items are already listed
                val prependState = state.mediator?.refresh?.takeIf { it is LoadState.Error && mPagingAdapter.itemCount > 0 } ?: state.prepend

                headerAdapter.loadState = prependState

                // For example, a finished refresh with 0 items shows the empty view.
                val isEmpty = (state.refresh is LoadState.NotLoading && mPagingAdapter.itemCount == 0)

                emptyList.isVisible = isEmpty
                rvDeliveredHistory.isVisible = (state.source.refresh is LoadState.NotLoading || state.mediator?.refresh is LoadState.NotLoading)
                // With no mediator, the second check is always true, so only the source refresh
                // decides.
                swipeRefresh.isRefreshing = (state.source.refresh !is LoadState.NotLoading && state.mediator?.refresh !is LoadState.NotLoading)
                progressBar.isVisible = (state.mediator?.refresh is LoadState.Loading)
                // When items are already listed, a failed mediator refresh shows in the header
                // instead.
                btnRetry.isVisible = (state.mediator?.refresh is LoadState.Error && mPagingAdapter.itemCount == 0)
                tvRetryLabel.isVisible = btnRetry.isVisible

                // Toast for load errors
                val error = state.source.append as? LoadState.Error
                    ?: state.source.prepend as? LoadState.Error
                    ?: state.append as? LoadState.Error
                    ?: state.prepend as? LoadState.Error

                // This runs once for each distinct error, not for every emission that still carries it.
                error?.takeIf { it.error !== lastShownError }?.let {
                    showToast(requireContext(), "\uD83D\uDE28 Wooops ${viewModel.exceptionHandler.toMessage(it.error)}")
                }
                // Goes back to null on an emission with no error, so the same error object can
                // show again if it returns later.
                lastShownError = error?.error
            }
        }
    }

    companion object {
        @JvmStatic
        fun reloadDelivered(binding: FragmentTabPharmacyDeliveryBinding, fragment: DeliveredPharmacyFragment) {
            // Stops the pull spinner at once; the collector sets it again if a refresh is still
            // running.
            binding.swipeRefresh.isRefreshing = false
            binding.rvDeliveredHistory.scrollToPosition(0)
            fragment.viewModel.swipeReload()
        }
    }
}
