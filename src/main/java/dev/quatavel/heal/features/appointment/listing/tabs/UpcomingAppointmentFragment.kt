/*
 * Shows a paged list of upcoming appointments and lets the user open one or join its call.
 * createBinding builds the view binding by hand. onViewCreated hooks the paging adapter to the
 * view model's data and turns the adapter's load states into the empty text, the retry button, the
 * list visibility and error toasts. The loadingState flow drives the swipe-refresh spinner, and a
 * pull to refresh sends RecyclerViewRefresh to the view model's action handler. A card click asks
 * for call permissions, then passes the appointment to the activity-scoped detail view model.
 */
package dev.quatavel.heal.features.appointment.listing.tabs

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import action.RecyclerViewRefresh
import appointment.Appointment
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.UpcomingAppointmentBinding
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.appbase.permission.suit.PermissionHandlerImpl
import dev.quatavel.heal.features.appointment.detail.AppointmentDetailViewModel
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.chat.paging.LoadStateFooterAdapter
import settings.openAppSettings
import timber.log.Timber
import app.ui.AppointmentFragmentToDetailAction
import util.showToast

@AndroidEntryPoint
class UpcomingAppointmentFragment : Hilt_UpcomingAppointmentFragment<UpcomingAppointmentBinding>() {

  /**
   * Starts true so the spinner shows before the first load state arrives. It later mirrors whether
   * the mediator refresh is Loading, and is forced to false when an error is found.
   */
  private val loadingState = MutableStateFlow(true)
  private val viewModel: UpcomingAppointmentViewModel by viewModels()
  /**
   * Scoped to the activity, so the instance is shared with other fragments in the same activity.
   */
  private val detailViewModel: AppointmentDetailViewModel by activityViewModels()

  private val permissionHandler = PermissionHandlerImpl(this)

  private val appointmentListener =
    object : AppointmentPagingAdapter.AppointmentClickListener {

      override fun onMedicineClicked(appointment: Appointment) {
        findNavController().navigate(
          AppointmentFragmentToDetailAction(AppointmentTabType.Upcoming, appointment.id),
        )
      }

      // Call clicks are ignored here; calls start from a card click.
      override fun onCallClicked(appointment: Appointment) {}

      override fun onCardClicked(appointment: Appointment) {
        permissionHandler.askMultiplePermissions(
          when {
            // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S), so older
            // versions ask for camera and microphone alone.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
              arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
              )
            }
            else -> arrayOf(
              Manifest.permission.CAMERA,
              Manifest.permission.RECORD_AUDIO,
              Manifest.permission.BLUETOOTH_CONNECT,
            )
          },
        ) { isGranted, _ ->
          if (isGranted) {
            // Runs only when the requested permissions are granted, and passes the appointment's
            // id, room and doctor details.
            detailViewModel.callToRoom(
              appointment.id,
              appointment.roomName,
              appointment.doctorName,
              appointment.doctorAvatar,
              appointment.doctorId,
            )
          } else {
            requireContext().showAlertDialog(0) {
              setTitle("Permissions not granted!")
              setMessage("Go To app settings to allow permissions")
              addPositiveButton("Ok") { _, _ -> openAppSettings() }
            }
          }
        }
      }
    }

  /**
   * Lazy and held by the fragment, so one adapter outlives each view the fragment creates.
   */
  val pagingAdapter by lazy { AppointmentPagingAdapter(appointmentListener) }

  override fun createBinding(inflater: LayoutInflater): UpcomingAppointmentBinding {
    // The root is cast to SwipeRefreshLayout further down and is used both as the binding root and
    // as its swipeRefresh field.
    val view = inflater.inflate(R.layout.fragment_upcoming_appointment, null, false)
    // Tracks the id of the view being looked up, for the error message
    var id = R.id.btn_retry
    val btnRetry = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_retry)
    if (btnRetry != null) {
      // id is moved forward before each lookup. For example, if emptyList is missing, the thrown
      // message names R.id.emptyList.
      id = R.id.emptyList
      val emptyList = ViewBindings.findChildViewById<TextView>(view, R.id.emptyList)
      if (emptyList != null) {
        id = R.id.progress_bar
        // The progress bar must exist, but it is only checked and is not stored in the binding.
        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) != null) {
          id = R.id.rv_appointment_list
          val rvAppointmentList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_appointment_list)
          if (rvAppointmentList != null) {
            val swipeRefresh = view as SwipeRefreshLayout
            id = R.id.tv_retry_label
            val tvRetryLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_retry_label)
            if (tvRetryLabel != null) {
              return UpcomingAppointmentBinding(
                swipeRefresh,
                btnRetry,
                emptyList,
                rvAppointmentList,
                swipeRefresh,
                tvRetryLabel,
              )
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroyView() {
    // The adapter outlives the view, so detaching it lets the old RecyclerView be released.
    binding.rvAppointmentList.adapter = null
    super.onDestroyView()
    binding.swipeRefresh.isRefreshing = false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    Timber.tag("appointment_init")
    Timber.d("Upcoming view created")

    with(binding) {
      val pagingData = viewModel.pagingDataFlow
      val handler = viewModel.actionHandler
      // The header is kept in a variable because its loadState is also set by hand in the
      // load-state collector.
      val header = LoadStateFooterAdapter { pagingAdapter.retry() }
      rvAppointmentList.layoutManager = LinearLayoutManager(requireContext())
      rvAppointmentList.adapter =
        pagingAdapter.withLoadStateHeaderAndFooter(
          header = header,
          footer = LoadStateFooterAdapter { pagingAdapter.retry() },
        )
      btnRetry.setOnClickListener { pagingAdapter.retry() }

      viewLifecycleOwner.lifecycleScope.launch {
        // collectLatest drops an unfinished submitData when a newer PagingData arrives.
        pagingData.collectLatest { state ->
          pagingAdapter.submitData(state)
        }
      }

      viewLifecycleOwner.lifecycleScope.launch {
        pagingAdapter.loadStateFlow.collect { loadState ->
          val mediator = loadState.mediator

          Timber.d("GG %b", mediator?.prepend?.endOfPaginationReached)

          // When a remote refresh fails but items are already shown, the header shows that error
          // with retry. In every other case it follows the prepend state.
          header.loadState =
            mediator?.refresh?.takeIf { it is LoadState.Error && pagingAdapter.itemCount > 0 } ?: loadState.prepend

          val source = loadState.source
          // The empty text appears only after a refresh finishes with zero items.
          emptyList.isVisible = loadState.refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0
          // The list is visible when either the local source or the mediator has finished
          // refreshing.
          rvAppointmentList.isVisible = source.refresh is LoadState.NotLoading || mediator?.refresh is LoadState.NotLoading
          loadingState.value = mediator?.refresh is LoadState.Loading

          // The full-screen retry appears only for a failed refresh with nothing to show. With
          // items present, the header carries the error instead.
          btnRetry.isVisible = mediator?.refresh is LoadState.Error && pagingAdapter.itemCount == 0
          tvRetryLabel.isVisible = btnRetry.isVisible

          // Takes the first error in this order: source append, source prepend, combined append,
          // combined prepend. So at most one toast is shown per emission.
          val error = source.append as? LoadState.Error
            ?: source.prepend as? LoadState.Error
            ?: loadState.append as? LoadState.Error
            ?: loadState.prepend as? LoadState.Error

          if (error != null) {
            // Stops the spinner so it does not keep spinning after a failed load.
            loadingState.value = false
            showToast(requireContext(), "😨 Wooops ${viewModel.errorHandler.toMessage(error.error)}")
          }
        }
      }

      // Refresh goes through the view model's handler instead of calling pagingAdapter.refresh
      // directly.
      swipeRefresh.setOnRefreshListener { handler(RecyclerViewRefresh) }

      // Collects only while the view is at least started. Because loadingState is a StateFlow, its
      // current value is applied first.
      viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        loadingState.collectLatest { showProgress ->
          binding.swipeRefresh.isRefreshing = showProgress
        }
      }
    }
  }
}
