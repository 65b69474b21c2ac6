/*
 * Shows a paged, searchable list of appointments with status and date filters. Filter picks come
 * back from a bottom sheet as fragment results keyed "selectStatus" and "selectDate". Each one is
 * written into the view model's filter, the list is scrolled to the top, and an empty QueryChanged
 * is sent through onAction. Typing, the IME search action and the Enter key all go through
 * updateListFromInput, while the query in uiState is written back into the search box. Paging load
 * states control which of the list, progress, empty and retry views are shown, and every collector
 * runs on the view lifecycle's scope.
 */
package dev.quatavel.heal.features.appointment.listing

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appointment.Appointment
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAppointmentSearchBinding
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.RemotePresentationState
import dev.quatavel.heal.features.appointment.listing.tabs.AppointmentPagingAdapter
import dev.quatavel.heal.features.asRemotePresentationState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.chat.paging.LoadStateFooterAdapter
import timber.log.Timber
import app.ui.AppointmentSearchToDetailAction
import search.AppointmentSearchToSelectBottomSheetAction
import app.ui.SearchEvent
import dev.quatavel.heal.helper.lastMonthRange
import dev.quatavel.heal.helper.lastWeekRange

@AndroidEntryPoint
class AppointmentSearchFragment : Hilt_AppointmentSearchFragment<FragmentAppointmentSearchBinding>() {
    /**
     * Lazy so that pagingAdapterListener, declared below, is already initialized when the adapter
     * is built. The adapter belongs to the fragment, not the view, which is why onDestroyView
     * detaches it.
     */
    private val pagingAdapter by lazy { AppointmentPagingAdapter(pagingAdapterListener) }
    private val appointmentViewModel by viewModels<AppointmentSearchViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    /**
     * Only medicine clicks navigate, passing the appointment id to the detail screen; call and
     * card clicks do nothing here.
     */
    private val pagingAdapterListener = object : AppointmentPagingAdapter.AppointmentClickListener {
        override fun onMedicineClicked(appointment: Appointment) {
            findNavController().navigate(AppointmentSearchToDetailAction(appointment.id))
        }

        override fun onCallClicked(appointment: Appointment) {}

        override fun onCardClicked(appointment: Appointment) {}
    }
    /**
     * The order must match the mapping in the selectStatus listener (0 CONFIRMED, 1 COMPLETED,
     * anything else CANCELLED). It is also indexed by statusPosition to restore the label.
     */
    private val statusLabels by lazy {
        arrayOf(
            getString(R.string.lbl_tab_upcoming),
            getString(R.string.lbl_tab_completed),
            getString(R.string.lbl_tab_cancelled)
        )
    }
    /**
     * Indexes 0 and 1 get a computed range in the selectDate listener. The custom range at index 2
     * takes its dates from a separate "from"/"to" result.
     */
    private val dateLabels by lazy {
        arrayOf(getString(R.string.lbl_lastweek), getString(R.string.lbl_lastmonth), getString(R.string.lbl_custom_range))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.fabBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.tvTypeFilter.setOnClickListener {
            findNavController().navigate(AppointmentSearchToSelectBottomSheetAction(statusLabels, "selectStatus"))
        }
        binding.tvDateFilter.setOnClickListener {
            findNavController().navigate(AppointmentSearchToSelectBottomSheetAction(dateLabels, "selectDate"))
        }
        setFragmentResultListener("selectStatus") { _, bundle ->
            binding.tvTypeFilter.text = bundle.getString("item")
            val position = bundle.getInt("position")
            appointmentViewModel.filter.statusPosition = position
            // Any position other than 0 or 1 maps to CANCELLED, so position 2 and any unexpected
            // value behave the same.
            appointmentViewModel.filter.status = when (position) {
                0 -> "CONFIRMED"
                1 -> "COMPLETED"
                else -> "CANCELLED"
            }
            binding.rvAppointmentList.scrollToPosition(0)
            appointmentViewModel.onAction(SearchEvent.QueryChanged(""))
        }
        // This result comes in two shapes: with "item" it is a pick from dateLabels, without it it
        // is a custom range carried as "from"/"to" strings.
        setFragmentResultListener("selectDate") { _, bundle ->
            val item = bundle.getString("item")
            if (item != null) {
                binding.tvDateFilter.text = item
                val position = bundle.getInt("position")
                appointmentViewModel.filter.datePosition = position
                // Picking position 2 from the list only stores the label and datePosition;
                // fromDate and toDate keep their previous values until a from/to result arrives.
                if (position == 0) {
                    val (from, to) = lastWeekRange()
                    appointmentViewModel.filter.fromDate = from
                    appointmentViewModel.filter.toDate = to
                } else if (position == 1) {
                    val (from, to) = lastMonthRange()
                    appointmentViewModel.filter.fromDate = from
                    appointmentViewModel.filter.toDate = to
                }
                binding.rvAppointmentList.scrollToPosition(0)
                appointmentViewModel.onAction(SearchEvent.QueryChanged(""))
            } else {
                val from = bundle.getString("from")
                val to = bundle.getString("to")
                // If either bound is missing, the whole result is ignored and the filter is left
                // unchanged.
                if (from != null && to != null) {
                    binding.tvDateFilter.setText(getString(R.string.lbl_custom_range))
                    appointmentViewModel.filter.datePosition = 2
                    appointmentViewModel.filter.fromDate = from
                    appointmentViewModel.filter.toDate = to
                    binding.rvAppointmentList.scrollToPosition(0)
                    appointmentViewModel.onAction(SearchEvent.QueryChanged(""))
                }
            }
        }
        Timber.d(appointmentViewModel.filter.toString())
        // A statusPosition of -1 means no status has been chosen yet. Any other value is restored
        // from the view model, which outlives a recreated view.
        if (appointmentViewModel.filter.statusPosition != -1) {
            binding.tvTypeFilter.text = statusLabels[appointmentViewModel.filter.statusPosition]
        }
        // The views below are bound to this binding instance for the lifetime of the collectors
        val viewBinding = binding
        val uiStates = appointmentViewModel.uiState
        val pagingFlow = appointmentViewModel.appointments
        val search = appointmentViewModel.onAction
        // Kept in a variable so that the load-state collector below can replace the prepend state
        // that withLoadStateHeaderAndFooter assigns to the header.
        val header = LoadStateFooterAdapter { pagingAdapter.retry() }
        viewBinding.rvAppointmentList.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvAppointmentList.adapter = pagingAdapter.withLoadStateHeaderAndFooter(
            header,
            LoadStateFooterAdapter {
                pagingAdapter.retry()
            })
        viewBinding.edSearch.apply {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewBinding.updateListFromInput(search)
                    true
                } else {
                    false
                }
            }
            // This also fires when the uiState collector calls setText, so programmatic updates
            // are passed back through updateListFromInput too.
            doAfterTextChanged {
                viewBinding.updateListFromInput(search)
            }
            // Only ACTION_DOWN is handled, so one Enter press sends one query; returning true
            // consumes the key.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    viewBinding.updateListFromInput(search)
                    true
                } else {
                    false
                }
            }
        }
        // distinctUntilChanged keeps setText, and the cursor reset it causes, to emissions where
        // the query actually changed.
        viewLifecycleOwner.lifecycleScope.launch {
            uiStates
                .map { it.query }
                .distinctUntilChanged()
                .collect { query -> viewBinding.edSearch.setText(query) }
        }
        viewBinding.btnRetry.setOnClickListener { pagingAdapter.retry() }
        viewBinding.rvAppointmentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any vertical movement sends Scrolled with the current query; callbacks with dy
                // of 0 are ignored.
                if (dy != 0) search(SearchEvent.Scrolled(uiStates.value.query))
            }
        })
        val userHasScrolled = pagingAdapter.loadStateFlow
            .asRemotePresentationState()
            .map { it == RemotePresentationState.PRESENTED }
        val higherScrollPosition = uiStates
            .map { it.hasNotScrolledForCurrentSearch }
            .distinctUntilChanged()
        // The list scrolls to the top only while both flags are true. distinctUntilChanged makes
        // that happen once per change to true, not on every load-state emission.
        val refreshList = combine(userHasScrolled, higherScrollPosition) { a, b -> a && b }
            .distinctUntilChanged()
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels submitting the previous PagingData as soon as a newer one
            // arrives.
            pagingFlow.collectLatest {
                pagingAdapter.submitData(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            refreshList.collect {
                if (it)
                    viewBinding.rvAppointmentList.scrollToPosition(0)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // For example, a mediator refresh error with 5 items listed appears in the header.
            // With 0 items the header falls back to prepend, and the full-screen retry button
            // shows instead.
            pagingAdapter.loadStateFlow.collect { loadStates ->
                // Show a refresh error in the header only while items are already listed
                header.loadState = loadStates.mediator
                    ?.refresh
                    ?.takeIf { it is LoadState.Error && pagingAdapter.itemCount > 0 }
                    ?: loadStates.prepend
                viewBinding.apply {
                    // Empty means the combined refresh has finished and the adapter holds no
                    // items.
                    emptyList.isVisible = loadStates.refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0
                    // The list stays visible if either the source or the mediator refresh has
                    // finished, so cached rows remain on screen while the network retries.
                    rvAppointmentList.isVisible = loadStates.source.refresh is LoadState.NotLoading ||
                        loadStates.mediator?.refresh is LoadState.NotLoading
                    progressBar.isVisible = loadStates.mediator?.refresh is LoadState.Loading
                    btnRetry.isVisible = loadStates.mediator?.refresh is LoadState.Error && pagingAdapter.itemCount == 0
                    tvRetryLabel.isVisible = btnRetry.isVisible
                    // The first error found, checked in this order, is reported: source append,
                    // source prepend, combined append, combined prepend. A toast is shown for
                    // every emission that carries one.
                    val state = loadStates.source.append as? LoadState.Error
                        ?: loadStates.source.prepend as? LoadState.Error
                        ?: loadStates.append as? LoadState.Error
                        ?: loadStates.prepend as? LoadState.Error
                    state?.let {
                        Toast.makeText(requireContext(), "\uD83D\uDE28 Wooops ${appointmentViewModel.errorMapper.map(it.error)}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Shows the current user's name and hospital registration number in the header.
            commonViewModel.userFlow.collect {
                binding.tvUserName.text = it.name
                binding.tvUserHrnId.text = "HRN - ${it.hospitalRegistrationNumber}"
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before super lets the RecyclerView release the fragment-owned
        // adapter, which would otherwise keep the old view alive.
        binding.rvAppointmentList.adapter = null
        super.onDestroyView()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentAppointmentSearchBinding =
        FragmentAppointmentSearchBinding.inflate(inflater)

    /**
     * Trims the input, so "  flu " is sent as "flu". It scrolls to the top before sending the
     * query so new results start at the first row, then moves the cursor to the end of the text.
     */
    fun FragmentAppointmentSearchBinding.updateListFromInput(onQueryChanged: (SearchEvent.QueryChanged) -> Unit) {
        val query = edSearch.text?.trim()
        rvAppointmentList.scrollToPosition(0)
        onQueryChanged(SearchEvent.QueryChanged(query.toString()))
        edSearch.setSelection(edSearch.text?.length ?: 0)
    }

    companion object {
        const val UNUSED_INDEX = 0
    }
}
