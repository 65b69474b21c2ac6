/*
 * Shows a searchable, paged list of doctors for one package service inside a parent service-detail
 * screen. On view creation it hides the activity's floating buttons and bottom bar and filters by
 * the parent's packageServiceId. It also routes search input to the paging view model's action
 * handler and feeds the view model's paging flow into the adapter. Adapter load states then drive
 * the list, empty view, progress bar, retry controls and header. A combined flow jumps to the top
 * once remote results appear before the user has scrolled for the current search.
 */
package dev.quatavel.heal.features.home.belmedex

import app.doctor.DoctorSearchAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PagingServiceDoctorBinding
import dev.quatavel.heal.features.RemotePresentationState
import dev.quatavel.heal.features.asRemotePresentationState
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorFilterViewModel
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingViewModel
import app.ui2.hideGone
import app.ui2.hideInvisible
import app.ui2.show
import app.ui.SearchEditorActionListener
import app.ui.SearchKeyListener
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.nav.packages.PagingScrollListener
import app.nav.packages.SearchTextWatcher
import app.chat.paging.LoadStateFooterAdapter
import app.error2.ErrorMapper
import timber.log.Timber
import app.navargs.SearchEvent

@AndroidEntryPoint
class HomeServiceDoctorPagingFragment : Hilt_HomeServiceDoctorPagingFragment<PagingServiceDoctorBinding>(){

    @Inject
    lateinit var exceptionToStringMapper: ErrorMapper

    private val pagingViewModel by viewModels<ServiceDoctorPagingViewModel>()
    private val filterViewModel by activityViewModels<ServiceDoctorFilterViewModel>()
    /**
     * Created on first access and held by the fragment, so it outlives each view; onDestroyView
     * detaches it from the RecyclerView.
     */
    private val doctorAdapter by lazy {
        DoctorSearchAdapter(pagingViewModel)
    }

    override fun createBinding(inflater: LayoutInflater) = PagingServiceDoctorBinding.inflate(inflater)

    override fun onPause() {
        // Cleared here and set again only at the end of onViewCreated, so it is true only between
        // a completed view setup and the next pause.
        pagingViewModel.loaded = false
        super.onPause()
    }

    override fun onResume() {
        pagingViewModel.onScreenResumed()
        super.onResume()
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that survives view recreation, so the old RecyclerView
        // is released from it here.
        binding.rvDoctor.adapter = null
        super.onDestroyView()
        // Sent after super.onDestroyView, when the collectors in viewLifecycleOwner.lifecycleScope
        // are already cancelled, so the resulting query change is not written back into edSearch.
        pagingViewModel.actionHandler(SearchEvent.SearchQuery(" "))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Precondition: this fragment must be a child of HomeServiceDetailFragment, otherwise the
        // cast throws.
        val serviceDetailUiData = (parentFragment as HomeServiceDetailFragment).args.uiData
        // Each lookup assumes the activity layout contains the id; a missing view fails on the
        // hide call.
        requireActivity().findViewById<FloatingActionButton>(R.id.fab_menu).hide()
        requireActivity().findViewById<BottomAppBar>(R.id.bottom_app_bar).hideInvisible()
        requireActivity().findViewById<FloatingActionButton>(R.id.fab_add).hide()

        binding.rvDoctor.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = doctorAdapter
        }
        doctorAdapter.hideFlags = true
        Timber.d("ViewCreated %b", pagingViewModel.loaded)

        Timber.d("MyPackageDetail-->DoctorPaging-->${serviceDetailUiData.packageServiceId}")

        // Neither gender is selected, so only the parent's packageServiceId narrows the results.
        val doctorFilter = ServiceDoctorFilterViewModel.DoctorFilter(
            maleSelected = false,
            femaleSelected = false,
            packageServiceId = serviceDetailUiData.packageServiceId
        )
        pagingViewModel.applyFilter(doctorFilter)

        binding.rvDoctor.scrollToPosition(ZERO_INDEX)
        with(binding) {
            val samplesState = pagingViewModel.state

            val sampleItems = pagingViewModel.pagingDataFlow
            val sampleUiEvent = pagingViewModel.actionHandler
            // Kept in a local so the load-state collector below can override its loadState; the
            // footer passed next keeps its default, the append state.
            val header = LoadStateFooterAdapter { doctorAdapter.retry() }
            // Replaces the plain adapter set above with the header-adapter-footer combination, so
            // items sit between the two load-state rows.
            rvDoctor.adapter = doctorAdapter.withLoadStateHeaderAndFooter(
                header,
                LoadStateFooterAdapter { doctorAdapter.retry() }
            )

            edSearch.apply{
                setOnEditorActionListener(SearchEditorActionListener(this@HomeServiceDoctorPagingFragment, binding, sampleUiEvent, 3))
                addTextChangedListener(SearchTextWatcher(this@HomeServiceDoctorPagingFragment, binding, sampleUiEvent))
                setOnKeyListener(SearchKeyListener(this@HomeServiceDoctorPagingFragment, binding, sampleUiEvent, 3))
            }

            // distinctUntilChanged makes setText run only when the query really changes, so
            // repeated state emissions do not reset the text and cursor.
            samplesState
                .map { it.query }
                .distinctUntilChanged()
                .onEach{ edSearch.setText(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            btnRetry.setOnClickListener { doctorAdapter.retry() }

            rvDoctor.addOnScrollListener(PagingScrollListener(sampleUiEvent, samplesState))

            val showRemoteModelsChanged = doctorAdapter.loadStateFlow
                .asRemotePresentationState()
                .map { it == RemotePresentationState.PRESENTED }

            val hasNotScrolledForCurrentSearch = samplesState
                .map { it.hasNotScrolledForCurrentSearch }
                .distinctUntilChanged()

            // Emits true only while remote results are presented and no scroll has happened for
            // this search. For example, presented=true and notScrolled=true gives true and one
            // scroll; after the user scrolls, notScrolled=false gives false with no jump.
            val shouldScrollToTop = combine(
                showRemoteModelsChanged,
                hasNotScrolledForCurrentSearch,
                Boolean::and
            ).distinctUntilChanged()

            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels the previous submitData when a newer PagingData arrives,
                // so only the latest search is shown.
                sampleItems.collectLatest(doctorAdapter::submitData)
            }

            shouldScrollToTop
                .onEach { shouldScroll -> if (shouldScroll) { rvDoctor.scrollToPosition(ZERO_INDEX) } }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewLifecycleOwner.lifecycleScope.launch {
                doctorAdapter.loadStateFlow.collect { loadState ->
                    // Show a retry header when a refresh fails while items are already shown
                    header.loadState = loadState.mediator
                        ?.refresh
                        ?.takeIf { it is LoadState.Error && doctorAdapter.itemCount > 0 }
                        ?: loadState.prepend

                    // Empty only after a finished refresh that produced zero items, not while
                    // loading or after an error.
                    val isListEmpty = loadState.refresh is LoadState.NotLoading && doctorAdapter.itemCount == 0
                    emptyList.isVisible = isListEmpty
                    rvDoctor.isVisible = loadState.source.refresh is LoadState.NotLoading ||
                            loadState.mediator?.refresh is LoadState.NotLoading
                    progressBar.isVisible = loadState.mediator?.refresh is LoadState.Loading
                    // Retry appears only when the mediator refresh failed and nothing is on
                    // screen; the label visibility follows it.
                    btnRetry.isVisible = loadState.mediator?.refresh is LoadState.Error && doctorAdapter.itemCount == 0
                    tvRetryLabel.isVisible = btnRetry.isVisible

                    // The first error found wins: source append, prepend and refresh, then the
                    // combined append, prepend and refresh.
                    val errorState = loadState.source.append as? LoadState.Error
                        ?: loadState.source.prepend as? LoadState.Error
                        ?: loadState.source.refresh as? LoadState.Error
                        ?: loadState.append as? LoadState.Error
                        ?: loadState.prepend as? LoadState.Error
                        ?: loadState.refresh as? LoadState.Error
                    // This runs after the visibility assignments above, so its show or hide of
                    // btnRetry overrides them for this emission.
                    errorState?.let {
                        Timber.tag("paging")
                        Timber.e(it.error.toString())
                        val message = exceptionToStringMapper.map(it.error)
                        tvRetryLabel.text = message
                        // Exact text match on the mapped message; any other message, including
                        // other wording of the same case, keeps retry visible.
                        if (message == "Doctor not found") {
                            btnRetry.hideGone()
                        } else {
                            btnRetry.show()
                        }
                    }
                }
            }

            ibBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        // Set last so it becomes true only after every listener and collector above is in place.
        pagingViewModel.loaded = true
    }

    /**
     * Sends the trimmed search text as a new query and keeps the cursor at the end of the input.
     */
    fun submitSearch(
        binding: PagingServiceDoctorBinding,
        onQueryChanged: (SearchEvent.SearchQuery) -> Unit
    ) {
        // Leading and trailing whitespace is dropped, so "  cardio " is sent as "cardio".
        val query = binding.edSearch.text.trim()
        // Scrolls before sending the query so the new results start from the top.
        binding.rvDoctor.scrollToPosition(ZERO_INDEX)
        onQueryChanged(SearchEvent.SearchQuery(query.toString()))
        // Keeps the cursor after the last character, even though the field still holds the
        // untrimmed text.
        binding.edSearch.setSelection(binding.edSearch.text.length)
    }

    companion object {
        const val ZERO_INDEX = 0
    }


}
