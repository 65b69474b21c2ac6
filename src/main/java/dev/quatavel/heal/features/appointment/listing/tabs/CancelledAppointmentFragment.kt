/*
 * Shows a paged list of cancelled appointments with pull-to-refresh, an empty message, a retry
 * panel and error toasts. createBinding builds the view binding by hand, and onViewCreated
 * connects the lazily created pagingAdapter to the view model's paging flow. A collector on the
 * adapter's load states then toggles views and writes isRefreshing. isRefreshing is shared state:
 * both the load-state collector and the error branch write it, and a separate collector pushes it
 * into the swipe indicator. onDestroyView detaches the adapter before the view goes away.
 */
package dev.quatavel.heal.features.appointment.listing.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding.CancelledAppointmentBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import appointment.Appointment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.AppointmentFragmentToDetailAction
import app.tabs.IAppointmentAction
import timber.log.Timber
import app.chat.paging.LoadStateFooterAdapter
import android.widget.Toast

@AndroidEntryPoint
class CancelledAppointmentFragment :
    Hilt_CancelledAppointmentFragment<CancelledAppointmentBinding>() {
    /**
     * Scoped to this fragment and read for pagingDataFlow, onAction and errorHandler.
     */
    private val viewModel: CancelledAppointmentViewModel by viewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /* Drives the swipe-refresh indicator */
    private val isRefreshing = MutableStateFlow(true)

    /**
     * Looks up each required child in a fixed order and reassigns id before each lookup, so the
     * failure path can name the first missing view. The root is passed twice, as the binding root
     * and as swipeRefresh.
     */
    override fun createBinding(inflater: LayoutInflater): CancelledAppointmentBinding {
        // A null parent with attachToRoot false returns the layout's own top view, which is later
        // cast to SwipeRefreshLayout.
        val view = inflater.inflate(R.layout.fragment_cancelled_appointment, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.btn_retry
        val btnRetry = ViewBindings.findChildViewById<ImageView>(view, id)
        if (btnRetry != null) {
            id = R.id.emptyList
            val emptyList = ViewBindings.findChildViewById<TextView>(view, id)
            if (emptyList != null) {
                id = R.id.progress_bar
                // The progress bar must exist for the binding to succeed, even though it is not
                // passed into the binding.
                if (ViewBindings.findChildViewById<ProgressBar>(view, id) != null) {
                    id = R.id.rv_appointment_list
                    val rvAppointmentList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (rvAppointmentList != null) {
                        // Throws ClassCastException rather than the missing-view error if the
                        // layout root is another type.
                        val swipeRefresh = view as SwipeRefreshLayout
                        id = R.id.tv_retry_label
                        val tvRetryLabel = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvRetryLabel != null) {
                            return CancelledAppointmentBinding(
                                swipeRefresh,
                                btnRetry,
                                emptyList,
                                rvAppointmentList,
                                swipeRefresh,
                                tvRetryLabel
                            )
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, so id holds that view's id. For example, a
        // missing rv_appointment_list yields "Missing required view with ID:" followed by its
        // resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.tag("appointment_init")
        Timber.d("Cancelled view created")
        val appointmentBinding = binding
        val pagingDataFlow = viewModel.pagingDataFlow
        val onAction = viewModel.onAction

        // Both lambdas reach pagingAdapter through its lazy delegate, so the first access creates
        // the adapter with itemListener.
        val appointmentHeaderAdapter = LoadStateFooterAdapter { pagingAdapter.retry() }
        val appointmentFooterAdapter = LoadStateFooterAdapter { pagingAdapter.retry() }
        binding.rvAppointmentList.layoutManager = LinearLayoutManager(requireContext())
        // The returned concat adapter places load-state rows above and below the appointments. The
        // library also sets the header and footer states from prepend and append, and the
        // collector below overwrites the header state on each emission.
        appointmentBinding.rvAppointmentList.adapter =
            pagingAdapter.withLoadStateHeaderAndFooter(
                header = appointmentHeaderAdapter,
                footer = appointmentFooterAdapter,
            )
        appointmentBinding.btnRetry.setOnClickListener{
            pagingAdapter.retry()
        }

        /* ---------- observe paging data ---------- */
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when a newer PagingData arrives. The
            // launch is tied to the view lifecycle, so it stops when the view is destroyed.
            pagingDataFlow.collectLatest(pagingAdapter::submitData)
        }

        /* ---------- observe load-state changes ---------- */
        viewLifecycleOwner.lifecycleScope.launch {
            pagingAdapter.loadStateFlow.collect { state ->
                val loadState = state.mediator
                val sourceLoadState = state.source
                Timber.d("GG %b", loadState?.prepend?.endOfPaginationReached)

                // If refresh failed but existing items are present, show the error in header
                val headerLoadState =
                    if (loadState?.refresh is LoadState.Error && pagingAdapter.itemCount > 0)
                        // Lets the header show a failed refresh while items that are already
                        // loaded stay on screen.
                        loadState.refresh as LoadState.Error
                    else
                        state.prepend

                appointmentHeaderAdapter.loadState = headerLoadState

                // show / hide empty view
                appointmentBinding.emptyList.visibility =
                    if (state.refresh is LoadState.NotLoading
                        && pagingAdapter.itemCount == 0
                    ) View.VISIBLE else View.GONE

                // show list once the source or mediator refresh has completed
                appointmentBinding.rvAppointmentList.visibility =
                    if (sourceLoadState.refresh is LoadState.NotLoading
                        || loadState?.refresh is LoadState.NotLoading
                    ) {
                        // Shown as soon as either the local source or the mediator has finished
                        // refreshing, so cached rows can appear before a network refresh ends.
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // Follows only the mediator refresh, so with no mediator the indicator is turned
                // off on every emission.
                isRefreshing.value = loadState?.refresh is LoadState.Loading

                // retry / error panel
                // hide/show the retry button and its label
                appointmentBinding.btnRetry.visibility =
                    if (loadState?.refresh is LoadState.Error && pagingAdapter.itemCount == 0)
                        // The full retry panel appears only when the mediator refresh failed and
                        // there is nothing to list. With cached items, the error goes to the
                        // header instead.
                        View.VISIBLE else View.GONE
                // Reads the visibility assigned just above, so the label always matches the
                // button.
                appointmentBinding.tvRetryLabel.visibility =
                    if (appointmentBinding.btnRetry.visibility == View.VISIBLE) View.VISIBLE else View.GONE

                // first error among the source and combined append/prepend states
                listOfNotNull(
                    sourceLoadState.append,
                    sourceLoadState.prepend,
                    state.append,
                    state.prepend,
                )
                    .filterIsInstance<LoadState.Error>() // paging-runtime’s error type
                    .firstOrNull()                         // null if everything’s fine
                    ?.also { err ->                                                 // non-null ⇒ show toast
                        isRefreshing.value = false
                        // The error is checked in this order: source append, source prepend,
                        // combined append, combined prepend. It also clears isRefreshing, which
                        // overrides the value set a few lines earlier in the same emission.
                        Toast.makeText(
                            requireContext(),
                            "\uD83D\uDE28 Wooops " + viewModel.errorHandler.handle(err.error)
                        , Toast.LENGTH_SHORT).show()
                    }
            }
        }

        /* ---------- pull-to-refresh gesture ---------- */
        appointmentBinding.swipeRefresh.setOnRefreshListener {
            // Only forwards the gesture to the view model. The indicator is then driven by the
            // mediator refresh state through isRefreshing.
            onAction(IAppointmentAction.Refresh)
        }

        // Collection pauses while the view is below STARTED. Because isRefreshing is a StateFlow,
        // its latest value is applied when the view resumes.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            isRefreshing.collectLatest {
                binding.swipeRefresh.isRefreshing = it
            }
        }
    }

    override fun onDestroyView() {
        // pagingAdapter is a fragment field that outlives the view, so clearing it here stops the
        // adapter from keeping the destroyed RecyclerView reachable.
        binding.rvAppointmentList.adapter = null
        super.onDestroyView()
    }

    /* --------------------------------------------------------------------- */
    /*  Click listener                                                        */
    /* --------------------------------------------------------------------- */
    private val itemListener = object : AppointmentPagingAdapter.AppointmentClickListener {

        override fun onCallClicked(appointment: Appointment) {
        }

        override fun onCardClicked(appointment: Appointment) {
        }

        // Opens the detail screen with the Cancelled tab type and the appointment id.
        override fun onMedicineClicked(appointment: Appointment) {
            findNavController().navigate(
                AppointmentFragmentToDetailAction(
                    AppointmentTabType.Cancelled,
                    appointment.id
                )
            )
        }
    }

    /* --------------------------------------------------------------------- */
    /*  Adapter factory                                                       */
    /* --------------------------------------------------------------------- */
    val pagingAdapter by lazy {
        // Created on first access and reused when the view is recreated.
        AppointmentPagingAdapter(itemListener)
    }
}
