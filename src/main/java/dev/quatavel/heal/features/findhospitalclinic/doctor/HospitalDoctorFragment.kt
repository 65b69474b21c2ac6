/*
 * Shows a paged, searchable list of doctors for the facility whose id and name arrive as
 * navigation arguments. onViewCreated wires the adapter to the view model's doctor flow, mirrors
 * the view model's query into the search box, and drives list, progress, empty and retry views
 * from the adapter's load states. Typed searches reach the view model as SearchEvent.Search
 * through its accept callback. A filter is applied in onViewCreated, reset in onPause and applied
 * again in onResume before a fresh search. Doctor choices made through the view model's LiveData
 * trigger navigation and are then cleared.
 */
package dev.quatavel.heal.features.findhospitalclinic.doctor

import app.doctor.DoctorSearchAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentHospitalDoctorBinding
import dev.quatavel.heal.features.RemotePresentationState
import dev.quatavel.heal.features.asRemotePresentationState
import dev.quatavel.heal.features.doctor.RecyclerviewTouchListener
import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel
import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel.DoctorFilter
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType
import app.ui2.hideGone
import app.ui2.show
import features.doctor.navigation.DoctorItemClickListener
import features.doctor.navigation.HospitalDoctorFragmentArgs
import features.doctor.navigation.HospitalDoctorNavObserver
import features.doctor.navigation.HospitalDoctorScrollListener
import features.doctor.navigation.SearchEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.chat.paging.LoadStateFooterAdapter
import app.error2.ErrorMapper
import app.model.doctor.DoctorSearch
import timber.log.Timber
import javax.inject.Inject
import helpers.NavHelper

@AndroidEntryPoint
class HospitalDoctorFragment : Hilt_HospitalDoctorFragment<FragmentHospitalDoctorBinding>() {

    val navArgs by navArgs<HospitalDoctorFragmentArgs>()

    /**
     * Scoped to the activity, so the filter chosen on the filter screen is still here when this
     * screen returns.
     */
    val filterViewModel: DoctorFilterViewModel by activityViewModels()
    val viewModel: HospitalDoctorViewModel by viewModels()
    /**
     * Created on first use and kept as a fragment field, so it can outlive the view; onDestroyView
     * detaches it from the RecyclerView.
     */
    val doctorAdapter by lazy { DoctorSearchAdapter(viewModel) }

    @Inject
    lateinit var exceptionToStringMapper: ErrorMapper

    /**
     * Pairs with onResume, which applies a filter again and starts a new search.
     */
    override fun onPause() {
        super.onPause()
        viewModel.resetFilter()
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts a new search with a single-space query, after onPause has reset the
        // filter; the filter onViewCreated chose is applied again first.
        viewModel.applyFilter(navArgs.doctorFilter?.takeIf { filterViewModel.filter.hasActiveFilter() } ?: DoctorFilter(online = false, inPerson = false))
        viewModel.accept(SearchEvent.Search(" "))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            tvTitle.text = navArgs.facilityName
            rvDoctor.layoutManager = LinearLayoutManager(requireContext())
            rvDoctor.adapter = doctorAdapter
            doctorAdapter.hideFlags = false

            // Taps on iv_detail or iv_appointment go to DoctorItemClickListener; other taps on a
            // row go to NavHelper.
            val touchListener = RecyclerviewTouchListener(requireActivity(), rvDoctor)
            touchListener.setRowClickListener(NavHelper())
            touchListener.clickableViewIds =
                intArrayOf(R.id.iv_detail, R.id.iv_appointment).toMutableList() as ArrayList<Int>
            touchListener.setViewClickListener(DoctorItemClickListener(this@HospitalDoctorFragment))
            rvDoctor.addOnItemTouchListener(touchListener)

            viewModel.facilityId = navArgs.facilityId
            val appliedFilter = navArgs.doctorFilter
            // The navigation argument's filter is used only while the shared filter also reports
            // an active filter; for example, with a passed filter but no active shared filter,
            // both online and inPerson become false.
            val filter = if (appliedFilter != null && filterViewModel.filter.hasActiveFilter()) {
                appliedFilter
            } else DoctorFilter(
                online = false,
                inPerson = false,
            )
            viewModel.applyFilter(filter)

            val searchState = viewModel.doctorState
            val doctorFlow = viewModel.doctors
            val onEvent = viewModel.accept
            val header = LoadStateFooterAdapter { doctorAdapter.retry() }
            // Replaces the plain adapter set above with one that adds header and footer rows, each
            // retrying the failed load.
            rvDoctor.adapter = doctorAdapter.withLoadStateHeaderAndFooter(
                header = header,
                footer = LoadStateFooterAdapter { doctorAdapter.retry() },
            )
            // The IME search action and a hardware Enter key both send the trimmed text; returning
            // true consumes the event.
            edSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    emitSearchText(onEvent)
                    true
                } else false
            }
            edSearch.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    emitSearchText(onEvent)
                    true
                } else false
            }
            // distinctUntilChanged stops state emissions that keep the same query from rewriting
            // the text and moving the cursor.
            viewLifecycleOwner.lifecycleScope.launch {
                searchState
                    .map { it.query }
                    .distinctUntilChanged()
                    .collect(edSearch::setText)
            }
            btnRetry.setOnClickListener {
                doctorAdapter.retry()
            }
            rvDoctor.addOnScrollListener(HospitalDoctorScrollListener(onEvent, searchState))

            val remotePresentationState = doctorAdapter.loadStateFlow.asRemotePresentationState()
            val remoteIsPresented = remotePresentationState.map { it == RemotePresentationState.PRESENTED }
            // hasNotScrolledForCurrentSearch is taken straight from the view model's search state.
            val isNotSearching = searchState.map { it.hasNotScrolledForCurrentSearch }.distinctUntilChanged()
            // True only while remote results are presented and the user has not scrolled during
            // the current search; distinctUntilChanged means a scroll happens when this turns
            // true, not on every load update.
            val shouldScrollToTop = combine(remoteIsPresented, isNotSearching) { isPresented, isNotSearching ->
                isPresented && isNotSearching
            }.distinctUntilChanged()
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels a pending submitData when newer PagingData arrives.
                doctorFlow.collectLatest(doctorAdapter::submitData)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                shouldScrollToTop.collect { shouldScroll ->
                    if (shouldScroll) rvDoctor.scrollToPosition(0)
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                doctorAdapter.loadStateFlow.collect { loadStates ->
                    // A refresh error goes to the header only while items are already shown
                    header.loadState = loadStates.mediator
                        ?.refresh
                        ?.takeIf { it is LoadState.Error && doctorAdapter.itemCount > 0 }
                        ?: loadStates.prepend

                    // Shown only once a refresh has finished and the adapter holds zero items.
                    emptyList.isVisible =
                        loadStates.refresh is LoadState.NotLoading && doctorAdapter.itemCount == 0

                    // The list stays visible if either the source or the mediator refresh is not
                    // loading.
                    rvDoctor.isVisible = loadStates.source.refresh is LoadState.NotLoading ||
                        loadStates.mediator?.refresh is LoadState.NotLoading
                    progressBar.isVisible = loadStates.mediator?.refresh is LoadState.Loading
                    // Retry sits in the middle of the screen only when the mediator refresh failed
                    // and no items are shown; the label follows the button.
                    btnRetry.isVisible =
                        loadStates.mediator?.refresh is LoadState.Error && doctorAdapter.itemCount == 0
                    tvRetryLabel.isVisible = btnRetry.isVisible
                    // The first error found wins, checking source append, prepend and refresh
                    // before the combined states in the same order.
                    val error = loadStates.source.append as? LoadState.Error
                        ?: loadStates.source.prepend as? LoadState.Error
                        ?: loadStates.source.refresh as? LoadState.Error
                        ?: loadStates.append as? LoadState.Error
                        ?: loadStates.prepend as? LoadState.Error
                        ?: loadStates.refresh as? LoadState.Error
                    error?.let {
                        Timber.tag("paging")
                        Timber.d(it.error.toString())
                        val message = exceptionToStringMapper.map(it.error)
                        tvRetryLabel.text = message
                        // Retry is hidden only when the mapped message is exactly "Doctor not
                        // found"; otherwise show() makes it visible for this emission, even if the
                        // check above hid it.
                        if (message == "Doctor not found") {
                            btnRetry.hideGone()
                        } else btnRetry.show()
                    }
                }
            }

            // Opens the filter screen with the facility id and name and the shared filter's
            // current values.
            fabFilter.setOnClickListener {
                val currentFilter = filterViewModel.filter.copy(
                    online = filterViewModel.filter.online,
                    inPerson = filterViewModel.filter.inPerson,
                )
                findNavController().navigate(
                    HospitalDoctorFragmentDirections.doctorFilterAction(navArgs.facilityId, navArgs.facilityName, filter = currentFilter)
                )
            }
            // Null values are skipped, so clearing the value below does not navigate again.
            viewModel._selectedDoctor.observe(viewLifecycleOwner) { it ?: return@observe
                findNavController().navigate(
                    HospitalDoctorFragmentDirections.commonSymptomAction(uid = it)
                )
                // Cleared so that coming back to this list does not open the same profile again.
                viewModel._selectedDoctor.value = null
            }
            viewModel._navigatedToDoctor.observe(viewLifecycleOwner) { it ?: return@observe
                findNavController().navigate(
                    HospitalDoctorFragmentDirections.globalDoctorAction(uid = it)
                )
                // Cleared so that coming back to this list does not open the same booking again.
                viewModel._navigatedToDoctor.value = null
            }
            // The toolbar arrow resets this screen's view model filter, while the system back
            // callback below resets the shared filter.
            ivBackArrow.setOnClickListener {
                findNavController().navigateUp()
                viewModel.resetFilter()
            }
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
                findNavController().popBackStack()
                filterViewModel.resetFilter()
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the RecyclerView lets go of the adapter, which lives longer than
        // the view.
        binding.rvDoctor.adapter = null
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentHospitalDoctorBinding =
        FragmentHospitalDoctorBinding.inflate(inflater)

    /**
     * Trims the text, for example "  cardio " becomes "cardio", scrolls to the first row, sends
     * the search and puts the cursor at the end of the box.
     */
    fun FragmentHospitalDoctorBinding.emitSearchText(
        onEvent: (SearchEvent.Search) -> Unit)
    {
        val text = edSearch.text.trim()
        rvDoctor.scrollToPosition(UNUSED_INDEX)
        onEvent(SearchEvent.Search(text.toString()))
        edSearch.setSelection(edSearch.text.length)
    }

    /**
     * Both flags give Both; one flag gives Online or InPerson; no flags give None.
     */
    fun DoctorSearch.toAppointmentType(): DoctorAppointmentType {
        return when {
            onlineBookingAvailable && inPersonBookingAvailable -> DoctorAppointmentType.Both
            onlineBookingAvailable -> DoctorAppointmentType.Online
            inPersonBookingAvailable -> DoctorAppointmentType.InPerson
            else -> DoctorAppointmentType.None
        }
    }

    companion object {
        /**
         * Scroll target used when a new search is sent.
         */
        const val UNUSED_INDEX = 0
    }

}
