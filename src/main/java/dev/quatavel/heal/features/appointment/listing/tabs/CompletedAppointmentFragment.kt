/*
 * Shows completed appointments in a paged list that can be refreshed by swiping. Pages from the
 * view model are fed into the paging adapter. The adapter's load states then set the header, the
 * empty view, the list, the retry controls and the refresh spinner. Swipe refresh sends a Refresh
 * action to the view model's action handler, and taps on a card navigate to a detail screen. The
 * adapter belongs to the fragment, so it is detached from the RecyclerView when the view is
 * destroyed.
 */
package dev.quatavel.heal.features.appointment.listing.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.actions.ListAppointmentAction
import app.binding.FragmentCompletedAppointmentBinding
import app.chat.paging.LoadStateFooterAdapter
import app.extras.toast
import timber.log.Timber
import app.ui.AppointmentFragmentToDetailAction
import app.ui.ActionAppointmentToPharmacyDetail
import appointment.Appointment
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CompletedAppointmentFragment : Hilt_CompletedAppointmentFragment<FragmentCompletedAppointmentBinding>() {

    override fun createBinding(inflater: LayoutInflater): FragmentCompletedAppointmentBinding = FragmentCompletedAppointmentBinding.inflate(inflater)

    /**
     * Starts true so the spinner shows before the first load state arrives; the load-state
     * collector writes it and the collector started at the end of onViewCreated pushes it to
     * swipeRefresh.
     */
    private val refreshing = MutableStateFlow(true)
    private val viewModel: CompletedAppointmentViewModel by viewModels()

    private val adapterListener = object : AppointmentPagingAdapter.AppointmentClickListener{

        override fun onMedicineClicked(appointment: Appointment) {
            findNavController().navigate(
                AppointmentFragmentToDetailAction(
                    AppointmentTabType.Completed,
                    appointment.id
                )
            )
        }

        // Card taps do nothing; only medicine and call taps navigate.
        override fun onCardClicked(appointment: Appointment) {
        }

        override fun onCallClicked(appointment: Appointment) {

            // An appointment with an order opens the pharmacy detail; otherwise this goes to the
            // same detail screen as a medicine tap.
            findNavController().navigate(if(appointment.hasOrder) ActionAppointmentToPharmacyDetail(appointment.id) else AppointmentFragmentToDetailAction(
                AppointmentTabType.Completed,
                appointment.id,
            ))
        }
    }
    /**
     * Created on first use in onViewCreated and kept for the fragment's lifetime, so it survives
     * view recreation while the RecyclerView does not.
     */
    val pagingAdapter by lazy { AppointmentPagingAdapter(adapterListener) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("appointment_init")
        Timber.d("Completed view created")
        binding.rvAppointmentList.isNestedScrollingEnabled = true

        with(binding) {

            val pages = viewModel.pages
            val actionHandler = viewModel.actionHandler
            // Kept in a local so the load-state collector can set its state by hand; the footer
            // passed below is updated by withLoadStateHeaderAndFooter itself.
            val headerFooterAdapter = LoadStateFooterAdapter {
                pagingAdapter.retry()
            }
            rvAppointmentList.layoutManager = LinearLayoutManager(requireContext())
            rvAppointmentList.adapter = pagingAdapter.withLoadStateHeaderAndFooter(
                header = headerFooterAdapter,
                footer = LoadStateFooterAdapter { pagingAdapter.retry() }
            )
            btnRetry.setOnClickListener { pagingAdapter.retry() }

            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels an unfinished submitData when a newer PagingData arrives.
                pages.collectLatest(pagingAdapter::submitData)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                pagingAdapter.loadStateFlow.collect { loadState ->
                    val mediator = loadState.mediator
                    val source = loadState.source

                    Timber.d("GG %b", mediator?.prepend?.endOfPaginationReached)

                    // A failed mediator refresh is shown in the header only while items are
                    // already listed, e.g. 5 cached rows stay visible above the error; otherwise
                    // the header follows the prepend state.
                    headerFooterAdapter.loadState = (mediator?.refresh?.takeIf {
                        it is LoadState.Error && pagingAdapter.itemCount > 0
                    } ?: loadState.prepend)

                    // The empty view needs both a finished refresh and zero items, so it stays
                    // hidden during loading.
                    binding.emptyList.visibility =
                        if (loadState.refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    binding.rvAppointmentList.visibility =
                        if (source.refresh is LoadState.NotLoading || mediator?.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
                    refreshing.value = mediator?.refresh is LoadState.Loading

                    // The full-screen retry shows only when the mediator refresh failed and
                    // nothing can be listed.
                    binding.btnRetry.visibility =
                        if (mediator?.refresh is LoadState.Error && pagingAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    // Reads btnRetry's visibility just set above, so the two assignments must stay
                    // in this order.
                    binding.tvRetryLabel.visibility =
                        if (binding.btnRetry.isVisible) View.VISIBLE else View.GONE

                    // Takes the first error found among source append, source prepend, combined
                    // append and combined prepend; it stops the spinner and is shown as a toast.
                    val error = (source.append as? LoadState.Error)
                        ?: (source.prepend as? LoadState.Error)
                        ?: (loadState.append as? LoadState.Error)
                        ?: (loadState.prepend as? LoadState.Error)

                    (error)?.let{
                        refreshing.value = false
                        requireContext().toast("\uD83D\uDE28 Wooops ${viewModel.exception.format(error.error)}")
                    }
                }
            }

            swipeRefresh.setOnRefreshListener {
                actionHandler(ListAppointmentAction.Refresh)
            }
        }

        // Spinner updates apply only while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            refreshing.collectLatest {
                binding.swipeRefresh.isRefreshing = it
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the fragment-owned adapter so it no longer refers to the destroyed view's
        // RecyclerView.
        binding.rvAppointmentList.adapter = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
