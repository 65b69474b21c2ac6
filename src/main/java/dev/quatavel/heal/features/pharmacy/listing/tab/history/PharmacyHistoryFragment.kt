/*
 * Shows a paged, swipe-refreshable history list and opens a detail destination when a row is
 * tapped. inflateBinding builds the view binding by hand. onViewCreated then attaches the adapter
 * with load-state header and footer, and starts two coroutines. One feeds the view model's
 * PagingData into the adapter; the other maps the adapter's load states onto the list, spinner,
 * progress bar, empty text, retry controls and error toasts. Swipe-to-refresh and the retry button
 * feed back in through reload and the adapter's retry.
 */
package dev.quatavel.heal.features.pharmacy.listing.tab.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import bindings.PharmacyHistoryBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import directions.HistoryEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.chat.paging.LoadStateFooterAdapter
import timber.log.Timber
import pharmacy.list.PharmacyAdapter
import android.widget.Toast

@AndroidEntryPoint
class PharmacyHistoryFragment : BaseXFragment<PharmacyHistoryBinding>() {

    private val viewModel by viewModels<PharmacyHistoryViewModel>()


    /**
     * Lazy and held by the fragment rather than the view, so it survives view recreation. A tap
     * logs the row's medicine count and navigates with the row's appointment id widened to Long.
     */
    val mPagingAdapter by lazy {
        PharmacyAdapter {
            Timber.d("HISTORY=" + it.medicineList.size)

            val args = HistoryEvent(it.appointmentId.toLong())

            findNavController().navigate(args)
        }
    }

    override fun onLoading(binding: PharmacyHistoryBinding) {
    }

    override fun onSuccess(binding: PharmacyHistoryBinding) {

    }

    override fun onError(binding: PharmacyHistoryBinding) {
        // Registers the same swipe handler that onViewCreated sets, so pulling down after an error
        // also goes through reload.
        binding.swipeRefresh.setOnRefreshListener { reload(binding) }
    }


    override fun inflateBinding(inflater: LayoutInflater): PharmacyHistoryBinding {
        // Inflated with no parent, so the root gets no parent layout params and is not attached
        // here.
        val view = inflater.inflate(R.layout.fragment_pharmacy_history, null, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.btn_retry
        // Each lookup sits inside the previous one's null check, and id is updated before it. If,
        // say, emptyList is missing, id still holds R.id.emptyList and the exception below names
        // that resource.
        val btnRetry = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_retry)
        if (btnRetry != null) {
            id = R.id.emptyList
            val emptyList = ViewBindings.findChildViewById<TextView>(view, R.id.emptyList)
            if (emptyList != null) {
                id = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                if (progressBar != null) {
                    id = R.id.rv_pharmacy_history
                    val rvPharmacyHistory = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_pharmacy_history)
                    if (rvPharmacyHistory != null) {
                        // The root itself is the swipe layout and is passed twice, as the binding
                        // root and as its swipeRefresh field. A root of another type fails here
                        // with ClassCastException instead of the message below.
                        val swipeRefresh = view as SwipeRefreshLayout
                        id = R.id.tv_retry_label
                        val tvRetryLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_retry_label)
                        if (tvRetryLabel != null) {
                            return PharmacyHistoryBinding(
                                swipeRefresh,
                                btnRetry,
                                emptyList,
                                progressBar,
                                rvPharmacyHistory,
                                swipeRefresh,
                                tvRetryLabel
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Clears the spinner at once and jumps to the top before the view model reloads. The
     * load-state collector turns the spinner back on if the new refresh leaves the list hidden.
     */
    fun reload(binding: PharmacyHistoryBinding) {
        binding.swipeRefresh.isRefreshing = false
        binding.rvPharmacyHistory.scrollToPosition(0)

        viewModel.swipeReload()
    }


    override fun onResume() {
        super.onResume()

        // Clears a spinner left on when the fragment was paused. binding must already be set or
        // this throws.
        binding!!.swipeRefresh.isRefreshing = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding          = this.binding!!
        val historyFlow     = viewModel.historyFlow
        // Kept in a variable because the load-state collector below also assigns its state. The
        // footer is a separate instance that only the adapter updates.
        val header = LoadStateFooterAdapter { mPagingAdapter.retry() }
        // The last load error toasted, so the collector below shows each error once.
        var lastShownError: Throwable? = null

        binding.rvPharmacyHistory.layoutManager = LinearLayoutManager(requireContext())

        binding.rvPharmacyHistory.adapter = mPagingAdapter.withLoadStateHeaderAndFooter(
            header = header,
            footer = LoadStateFooterAdapter { mPagingAdapter.retry() }
        )

        binding.btnRetry.setOnClickListener {
            mPagingAdapter.retry()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when the view model emits a new
            // PagingData, so only the newest stream feeds the adapter. Both collectors stop with
            // the view lifecycle.
            historyFlow.collectLatest { mPagingAdapter.submitData(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            mPagingAdapter.loadStateFlow.collect { loadStates ->
                // The header shows a mediator refresh error only while items are already listed
                header.loadState = loadStates.mediator?.refresh
                    ?.takeIf { it is LoadState.Error && mPagingAdapter.itemCount > 0 }
                    ?: loadStates.prepend

                // Visibility for the empty list placeholder
                binding.emptyList.isVisible = loadStates.refresh is LoadState.NotLoading && mPagingAdapter.itemCount == 0

                // Visibility for the RecyclerView and SwipeRefreshLayout
                val isDataLoaded = loadStates.source.refresh !is LoadState.Loading ||
                        loadStates.mediator?.refresh is LoadState.NotLoading ||
                        loadStates.mediator?.refresh is LoadState.Error
                // isDataLoaded is false only when the source refresh is Loading and the mediator
                // refresh is neither NotLoading nor Error, which includes having no mediator. For
                // example, source Loading with mediator Error still shows the list and stops the
                // spinner.
                binding.rvPharmacyHistory.isVisible = isDataLoaded
                // The swipe spinner stays on until either the source or the mediator refresh
                // reaches NotLoading or Error.
                binding.swipeRefresh.isRefreshing = !isDataLoaded

                // Visibility for the progress bar
                binding.progressBar.isVisible = loadStates.mediator?.refresh is LoadState.Loading

                // Visibility for the Retry button and label
                binding.btnRetry.isVisible = loadStates.mediator?.refresh is LoadState.Error && mPagingAdapter.itemCount == 0
                // The label mirrors the button, so both appear only for a mediator refresh error
                // while nothing is listed.
                binding.tvRetryLabel.isVisible = binding.btnRetry.isVisible

                // Error handling
                val errorState = loadStates.source.append as? LoadState.Error
                    ?: loadStates.source.prepend as? LoadState.Error
                    ?: loadStates.append as? LoadState.Error
                    ?: loadStates.prepend as? LoadState.Error
                // Only the first error is shown, checked in order: source append, source prepend,
                // combined append, combined prepend. A toast is raised once for each distinct error.
                errorState?.takeIf { it.error !== lastShownError }?.let { Toast.makeText(requireContext(), "😨 Wooops ${viewModel.errorMapper.map(it.error)}", Toast.LENGTH_SHORT).show() }
                // Reset to null whenever no error is present, so the same error object seen again
                // after a clean pass is toasted again. The check above compares by identity, not
                // equality.
                lastShownError = errorState?.error
            }
        }

        // Every pull-to-refresh goes through reload.
        binding.swipeRefresh.setOnRefreshListener { reload(binding) }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here stops it from holding on to the
        // destroyed RecyclerView.
        binding.rvPharmacyHistory.adapter = null
        super.onDestroyView()
    }
}
