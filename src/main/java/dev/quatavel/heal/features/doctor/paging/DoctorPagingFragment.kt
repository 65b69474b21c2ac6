/*
 * Shows a searchable, paged list of doctors by feeding the DoctorPagingViewModel's paging flow
 * into a DoctorSearchAdapter wrapped with load-state header and footer. onViewCreated applies the
 * filter, connects the search field to the view model's accept action, and starts view-lifecycle
 * collectors for the query text, paging data, scroll-to-top and load state. updateStates turns
 * each CombinedLoadStates into the visibility of the list, empty view, progress bar and retry
 * controls, plus an error message. The view model's searchPending flag is set true at the end of
 * onViewCreated and false in onPause.
 */
package dev.quatavel.heal.features.doctor.paging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.punhlaing.healapp.R
import app.di2.ActionClickListener
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPagingDoctorBinding
import dev.quatavel.heal.features.RemotePresentationState
import dev.quatavel.heal.features.asRemotePresentationState
import dev.quatavel.heal.features.doctor.RecyclerviewTouchListener
import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel
import app.doctor.ActionDoctorPagingToAppointmentBooking
import app.doctor.DoctorPagingFragmentArgs
import app.doctor.DoctorScrollListener
import app.doctor.DoctorSearchAdapter
import app.doctor.DoctorSearchEvent
import app.doctor.RetryClickListener
import app.doctor.SearchTextWatcher
import app.ui2.hideGone
import app.ui2.show
import helpers.NavHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.chat.paging.LoadStateFooterAdapter
import timber.log.Timber
import app.error2.ErrorMapper
import app.ui.SearchEditorActionListener
import app.ui.SearchKeyListener
import utils.toAppointmentType

@AndroidEntryPoint
class DoctorPagingFragment : Hilt_DoctorPagingFragment<ViewBinding>() {

    /**
     * Turns paging errors into the text shown in tvRetryLabel.
     */
    @Inject
    lateinit var exceptionToStringMapper: ErrorMapper

    private val viewModel by viewModels<DoctorPagingViewModel>()
    /**
     * Activity-scoped, so this filter state is shared with other fragments of the same activity.
     */
    private val filterViewModel by activityViewModels<DoctorFilterViewModel>()
    private val args by navArgs<DoctorPagingFragmentArgs>()
    /**
     * Lazy, so a single adapter is built per fragment instance on first use and outlives any one
     * view.
     */
    private val adapter: DoctorSearchAdapter by lazy {
        DoctorSearchAdapter(viewModel)
    }

    override fun onPause() {
        // Cleared before pausing; onViewCreated sets it back to true.
        viewModel.searchPending = false
        super.onPause()
    }

    override fun onStop() {
        viewModel.onCleared()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Re-issue a blank search whenever the screen comes back.
        viewModel.accept(DoctorSearchEvent.Search(" "))

        // The filter badge is refreshed on every resume, so filter changes made elsewhere in the
        // activity show on return.
        with((binding!! as FragmentPagingDoctorBinding)) {
            if (filterViewModel.filter.hasActiveFilter())
                fabHasFilter.show()
            else
                fabHasFilter.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!! as FragmentPagingDoctorBinding
        val rv = binding.rvDoctor
        val context = requireActivity()
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv.layoutManager = layoutManager

        (this.binding!! as FragmentPagingDoctorBinding).rvDoctor.adapter = adapter
        adapter.hideFlags = false

        // Row taps go to NavHelper; taps on the listed child views go to the view click listener
        // below.
        val listener = RecyclerviewTouchListener(context, (this.binding!! as FragmentPagingDoctorBinding).rvDoctor)
        listener.setRowClickListener(NavHelper())
        listener.clickableViewIds = (arrayListOf(R.id.ll_profile, R.id.ll_appointment))
        // Both the profile and the appointment views open the booking screen for the tapped doctor.
        listener.setViewClickListener { _, position ->
            adapter.peek(position)?.let { doctor ->
                lifecycleScope.launch {
                    findNavController().navigate(
                        ActionDoctorPagingToAppointmentBooking(doctor.id, doctor.toAppointmentType())
                    )
                }
            }
        }
        (this.binding!! as FragmentPagingDoctorBinding).rvDoctor.addOnItemTouchListener(listener)
        Timber.d("ViewCreated %b", viewModel.searchPending)

        // The filter passed in is only used while the shared filter is still active.
        val shouldFilter = args.filter?.takeIf { filterViewModel.filter.hasActiveFilter() }
        // When args.filter is null or the shared filter has no active filter, an empty filter with
        // online and inPerson both false is applied instead.
        viewModel.applyFilter(
            shouldFilter ?: DoctorFilterViewModel.DoctorFilter(online = false, inPerson = false)
        )

        (this.binding!! as FragmentPagingDoctorBinding).apply {
            val action = viewModel.accept
            val filterParams = viewModel.uiState
            val pagingFlow = viewModel.pagingFlow

            // The header is kept in a variable because updateStates sets its loadState directly;
            // both header and footer retry through the adapter.
            val header = LoadStateFooterAdapter { adapter.retry() }
            // This concatenated adapter replaces the plain adapter set a few lines above.
            rvDoctor.adapter = adapter.withLoadStateHeaderAndFooter(
                header = header,
                footer = LoadStateFooterAdapter { adapter.retry() }
            )

            // The editor-action, text-change and key listeners all forward search events through
            // the same accept action.
            edSearch.setOnEditorActionListener(
                SearchEditorActionListener(
                    this@DoctorPagingFragment,
                    this,
                    action,
                    1
                )
            )
            edSearch.addTextChangedListener(
                SearchTextWatcher(
                    this@DoctorPagingFragment,
                    this,
                    action
                )
            )
            edSearch.setOnKeyListener(
                SearchKeyListener(this@DoctorPagingFragment, this, action, 1)
            )

            viewLifecycleOwner.lifecycleScope.launch {

                // distinctUntilChanged means setText runs only when the query really changes;
                // setText also notifies the SearchTextWatcher, so repeating it on every state
                // emission would re-send events.
                filterParams
                    .map { it.query }
                    .distinctUntilChanged()
                    .collect(edSearch::setText)

            }

            adapter.run {
                btnRetry.setOnClickListener(RetryClickListener(this, 0))
                rvDoctor.addOnScrollListener(DoctorScrollListener(action, filterParams))

                // True only once the remote presentation state reaches PRESENTED.
                val notLoading = loadStateFlow.asRemotePresentationState()
                    .map { it == RemotePresentationState.PRESENTED }
                val hasNotScrolledForCurrentSearch = filterParams
                    .map { it.hasNotScrolledForCurrentSearch }
                    .distinctUntilChanged()
                // Example: a new query makes hasNotScrolledForCurrentSearch true, and when loading
                // then reaches PRESENTED the pair becomes true and the list jumps to row 0 once;
                // repeated true values are dropped by distinctUntilChanged.
                val shouldScrollToTop: Flow<Boolean> =
                    combine(notLoading, hasNotScrolledForCurrentSearch, Boolean::and)
                        .distinctUntilChanged()

                viewLifecycleOwner.lifecycleScope.launch {
                    // collectLatest cancels the previous submitData when a new PagingData arrives.
                    pagingFlow.collectLatest(adapter::submitData)
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    shouldScrollToTop.collect { scroll ->
                        if (scroll) rvDoctor.scrollToPosition(0)
                    }
                }

                viewLifecycleOwner.lifecycleScope.launch {
                    loadStateFlow.collect {
                        updateStates(it, header, binding)
                    }
                }
            }

            fabFilter.setOnClickListener(ActionClickListener(this@DoctorPagingFragment, 27))

            // Both LiveData results use DoctorPagingObserver, told apart by the second argument.
            viewModel.pageResults.observe(viewLifecycleOwner, DoctorPagingObserver(this@DoctorPagingFragment, 0))
            viewModel.filteredResults.observe(viewLifecycleOwner, DoctorPagingObserver(this@DoctorPagingFragment, 1))

            // Set last, after every listener and collector is in place.
            viewModel.searchPending = true
        }
    }

    /**
     * The adapter lives as long as the fragment through the lazy property, so detaching it here
     * drops its link to the old RecyclerView.
     */
    override fun onDestroyView() {
        (this.binding!! as FragmentPagingDoctorBinding).rvDoctor.adapter = null
        super.onDestroyView()
    }

    private fun updateStates(
        it: CombinedLoadStates,
        header: LoadStateFooterAdapter,
        binding: FragmentPagingDoctorBinding
    ) {
        binding.apply {
            // A mediator refresh error is shown in the header only when items are already on
            // screen; otherwise the header follows the prepend state.
            header.loadState = it.mediator
                ?.refresh
                ?.takeIf { refresh -> refresh is LoadState.Error && adapter.itemCount > 0 }
                ?: it.prepend

            // Empty only once refresh has finished with zero items, so an ongoing first load does
            // not flash the empty view.
            val isListEmpty = it.refresh is LoadState.NotLoading && adapter.itemCount == 0
            emptyList.isVisible = isListEmpty
            // The list stays visible if either the source or the mediator refresh is not loading.
            rvDoctor.isVisible =
                it.source.refresh is LoadState.NotLoading || it.mediator?.refresh is LoadState.NotLoading
            progressBar.isVisible = it.mediator?.refresh is LoadState.Loading
            // The full-screen retry controls show only for a mediator refresh error with nothing
            // to display; the label follows the button.
            btnRetry.isVisible = it.mediator?.refresh is LoadState.Error && adapter.itemCount == 0
            tvRetryLabel.isVisible = btnRetry.isVisible

            // Takes the first error in this order: source append, prepend and refresh, then the
            // combined append, prepend and refresh.
            val errorState = it.source.append as? LoadState.Error
                ?: it.source.prepend as? LoadState.Error
                ?: it.source.refresh as? LoadState.Error
                ?: it.append as? LoadState.Error
                ?: it.prepend as? LoadState.Error
                ?: it.refresh as? LoadState.Error
            errorState?.let { error ->
                Timber.tag("paging")
                Timber.e(error.error.toString())
                val message = exceptionToStringMapper.map(error.error)
                tvRetryLabel.text = message
                // A missing doctor cannot be fixed by retrying.
                if (message == "Doctor not found") {
                    btnRetry.hideGone()
                } else {
                    // This runs after the visibility rule above, so it decides the button's state
                    // for this update.
                    btnRetry.show()
                }
            }
        }
    }

    /**
     * Every other method casts binding to FragmentPagingDoctorBinding, so this must keep inflating
     * that type.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentPagingDoctorBinding.inflate(inflater)
    }

    /**
     * Trims the field, scrolls back to INITIAL_POSITION and sends the trimmed text as a Search
     * event; an empty field sends an empty query. The cursor is then moved to the end of the text.
     */
    fun submitSearch(
        binding: FragmentPagingDoctorBinding,
        listener: (DoctorSearchEvent.Search) -> Unit
    ) {
        with(binding) {
            edSearch.text.trim().let {
                rvDoctor.scrollToPosition(INITIAL_POSITION)
                listener(DoctorSearchEvent.Search(it.toString()))
                edSearch.setSelection(edSearch.text.length)
            }
        }
    }

    companion object {
        /**
         * Row that submitSearch scrolls to before a new search.
         */
        const val INITIAL_POSITION = 0
    }
}
