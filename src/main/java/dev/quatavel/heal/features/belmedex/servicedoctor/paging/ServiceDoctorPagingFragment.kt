/*
 * Shows a searchable, paged list of the doctors offering one package service, inside a service
 * detail screen. On view creation it hides the activity's floating buttons and bottom bar, then
 * applies a filter built from the hosting screen's package service id. Search input goes to the
 * view model's action handler as SearchEvent queries. The view model's paging flow feeds the
 * adapter, and the adapter's load states drive the header, empty view, progress bar, retry button
 * and error label. The loaded flag is set true at the end of onViewCreated and cleared in onPause.
 */
package dev.quatavel.heal.features.belmedex.servicedoctor.paging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dev.quatavel.heal.appbase.core.BaseFragment
import timber.log.Timber
import app.binding.AccountDialogBinding
import app.binding.PagingServiceDoctorBinding
import app.chat.paging.LoadStateFooterAdapter
import app.doctor.DoctorSearchAdapter
import app.doctor.RetryClickListener
import app.error2.ErrorMapper
import app.model.doctor.DoctorSearch
import app.navargs.NavigationClickListener
import app.navargs.PagingScrollListener
import app.navargs.SearchEvent
import app.navargs.SearchTextWatcher
import app.navargs.ServiceDoctorItemClickListener
import app.navargs.ServiceDoctorPagingObserver
import app.ui.SearchEditorActionListener
import app.ui.SearchKeyListener
import app.ui2.hideGone
import app.ui2.hideInvisible
import app.ui2.show
import dev.quatavel.heal.features.RemotePresentationState
import dev.quatavel.heal.features.asRemotePresentationState
import dev.quatavel.heal.features.doctor.RecyclerviewTouchListener
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType
import dev.quatavel.heal.features.mypackage.detail.ServiceDetailFragment
import dev.quatavel.heal.features.belmedex.detail.BelmeDexServiceDetailFragment
import helpers.NavHelper

@AndroidEntryPoint
class ServiceDoctorPagingFragment : Hilt_ServiceDoctorPagingFragment<PagingServiceDoctorBinding>() {

    @Inject
    lateinit var exceptionToStringMapper: ErrorMapper
    /**
     * Fragment-scoped, so a new instance is created per fragment while filterViewModel below is
     * shared with the activity.
     */
    private val viewModel: ServiceDoctorPagingViewModel by viewModels()
    private val filterViewModel: ServiceDoctorFilterViewModel by activityViewModels()

    /**
     * Lazy and held by the fragment, so it outlives each view; onDestroyView detaches it from the
     * RecyclerView.
     */
    private val doctorAdapter: DoctorSearchAdapter by lazy {
        DoctorSearchAdapter(viewModel)
    }

    override fun createBinding(inflater: LayoutInflater): PagingServiceDoctorBinding {
        return PagingServiceDoctorBinding.inflate(inflater)
    }

    /**
     * Maps the two booking flags to one type, for example online true and in-person false gives
     * Online, and both false gives None.
     */
    fun DoctorSearch.appointmentType(): DoctorAppointmentType {
        val onlineBookingAvailable = onlineBookingAvailable
        val inPersonBookingAvailable = inPersonBookingAvailable
        return when {
            onlineBookingAvailable && inPersonBookingAvailable -> DoctorAppointmentType.Both
            onlineBookingAvailable -> DoctorAppointmentType.Online
            inPersonBookingAvailable -> DoctorAppointmentType.InPerson
            else -> DoctorAppointmentType.None
        }
    }
    /** The adapter behind the doctor rows, for the row click listener. */
    fun doctorAdapter(): DoctorSearchAdapter = doctorAdapter

    fun appointmentTypeOf(doctor: DoctorSearch): DoctorAppointmentType = doctor.appointmentType()

    /**
     * The listed doctors' package service: a bought package's (my-package ServiceDetailFragment) or a sale package's
     * (BelmeDexServiceDetailFragment), the two screens that host this one.
     */
    fun packageServiceId(): Long? = (parentFragment as? ServiceDetailFragment)?.args?.myPackageUiData?.packageServiceId
        ?: (parentFragment as BelmeDexServiceDetailFragment).navArgs.uiData.packageServiceId

    /** The package service has no uses left. */
    fun onNoRemainingFrequency() = showAlreadyUsedDialog()

    /**
     * The dialog cannot be cancelled by back press or outside touch, so only the OK button
     * dismisses it.
     */
    fun showAlreadyUsedDialog() {
        val alertDialogBinding = AccountDialogBinding.inflateInvalidReferralCode(layoutInflater)
        val view = alertDialogBinding.root
        val builder = AlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        alertDialogBinding.messageText.text = "You have already used this service."
        alertDialogBinding.actionButton.text = getString(R.string.lbl_ok)
        alertDialogBinding.actionButton.setOnClickListener({
            dialog.dismiss()
        })
        dialog.show()
    }
    /**
     * Clears the flag that onViewCreated sets at its end, so loaded is true only between view
     * setup and the next pause.
     */
    override fun onPause() {
        viewModel.loaded = false
        super.onPause()
    }

    /**
     * The adapter is detached before the view goes away, since the lazily held adapter would
     * otherwise keep a reference to the old RecyclerView.
     */
    override fun onDestroyView() {
        viewModel.onCleared()
        binding.rvDoctor.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass teardown and sends a search query of a single space to the
        // view model.
        viewModel.actionHandler(SearchEvent.SearchQuery(" "))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The package service id comes from the hosting service detail's args (packageServiceId()).
        requireActivity().findViewById<FloatingActionButton>(R.id.fab_menu).hide()
        // Both lookups assume the host activity's layout has these ids; a missing view would make
        // the hide calls throw.
        val bottomAppBar = requireActivity().findViewById<BottomAppBar>(R.id.bottom_app_bar)
        bottomAppBar.hideInvisible()
        val fabAdd = requireActivity().findViewById<FloatingActionButton>(R.id.fab_add)
        fabAdd.hide()
        binding.apply {

            rvDoctor.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // hideFlags is set on the shared adapter instance, which the header and footer wrapper
            // assigned below still wraps.
            rvDoctor.adapter = doctorAdapter.apply {
                hideFlags = true
            }
            rvDoctor.addOnItemTouchListener(
                RecyclerviewTouchListener(requireActivity(), rvDoctor).apply {
                    setRowClickListener(NavHelper())
                    // Only touches inside these two row views go to the item click listener; other
                    // row touches go to the row click listener.
                    clickableViewIds = arrayListOf(R.id.ll_profile, R.id.ll_appointment)
                    setViewClickListener(ServiceDoctorItemClickListener(this@ServiceDoctorPagingFragment))

                })
            Timber.d("Service Doctor %b", viewModel.loaded)
            Timber.d("Service Doctor-->PackageServiceId-->${packageServiceId()}")

            // Re-applied on every view creation with both gender flags false, so each new view
            // starts unfiltered by gender.
            viewModel.applyFilter(
                ServiceDoctorFilterViewModel.DoctorFilter(
                    maleSelected = false,
                    femaleSelected = false,
                    packageServiceId = packageServiceId(),
                )
            )
            val stateFlow = viewModel.state
            val pagingDataFlow = viewModel.pagingDataFlow
            val actionHandler = viewModel.actionHandler
            // Header and footer are separate instances, but both retry through the same paging
            // adapter.
            val header = LoadStateFooterAdapter { doctorAdapter.retry() }
            val footer = LoadStateFooterAdapter { doctorAdapter.retry() }

            // Replaces the plain adapter set above with a concatenated one, so header and footer
            // rows sit around the doctor rows.
            rvDoctor.adapter = doctorAdapter.withLoadStateHeaderAndFooter(header,footer)

          edSearch.setOnEditorActionListener(SearchEditorActionListener(this@ServiceDoctorPagingFragment,this,actionHandler,4))
          edSearch.addTextChangedListener(SearchTextWatcher(this@ServiceDoctorPagingFragment,this,actionHandler))
          edSearch.setOnKeyListener(SearchKeyListener(this@ServiceDoctorPagingFragment,this,actionHandler,4))
             // distinctUntilChanged skips repeats of the same query, since each setText also fires
             // the text watcher added above.
             viewLifecycleOwner.lifecycleScope.launch {
                stateFlow.map { it.query }.distinctUntilChanged().collect(edSearch::setText)
            }

            btnRetry.setOnClickListener(RetryClickListener(doctorAdapter, 3))
            // the scroll listener reports scrolling to the view model's action handler
            rvDoctor.addOnScrollListener(PagingScrollListener(actionHandler, stateFlow))

            // rv scrolls to top automatically whenever new search is submitted

            val shouldScrollToTop = doctorAdapter.loadStateFlow.asRemotePresentationState()
                .map { it == RemotePresentationState.PRESENTED }
                .combine(stateFlow.map { it.hasNotScrolledForCurrentSearch }.distinctUntilChanged()) { a, b -> a && b }
                .distinctUntilChanged()

            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels a pending submitData when newer PagingData arrives, so
                // only the latest search's pages are shown.
                pagingDataFlow.collectLatest(doctorAdapter::submitData)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Scrolls only when the remote results are presented and the current search has
                // not been scrolled yet, both from the combined flow above.
                shouldScrollToTop.collect { shouldScroll ->
                    if (shouldScroll) rvDoctor.scrollToPosition(0)

                }
            }

            // loadstate listeners
            viewLifecycleOwner.lifecycleScope.launch {
                doctorAdapter.loadStateFlow.collect { loadStates ->

                    val mediatorState=  loadStates.mediator
                    val sourceState = loadStates.source
                    // With a failed mediator refresh and, say, 5 rows already shown, the header
                    // displays that refresh error above the rows; otherwise it mirrors the prepend
                    // state.
                    header.loadState =
                        if (mediatorState?.refresh is LoadState.Error
                            && doctorAdapter.itemCount > 0
                        ) mediatorState.refresh
                        else loadStates.prepend

                    // Uses the combined refresh state: the empty view appears only once loading
                    // has finished with zero rows.
                    emptyList.isVisible = loadStates.refresh is LoadState.NotLoading && doctorAdapter.itemCount == 0

                    // When there is no mediator, its state is null, so only the source refresh
                    // decides the list's visibility.
                    rvDoctor.isVisible = sourceState.refresh is LoadState.NotLoading || mediatorState?.refresh is LoadState.NotLoading
                    // Without a mediator the progress bar is never shown, since only a mediator
                    // refresh counts as loading.
                    progressBar.isVisible = mediatorState?.refresh is LoadState.Loading
                    // A full-screen retry appears only when the mediator refresh failed and
                    // nothing is listed; with rows present, the header shows the error instead.
                    btnRetry.isVisible = mediatorState?.refresh is LoadState.Error
                            && doctorAdapter.itemCount == 0




                    // The label takes the button's visibility from this pass, before the error
                    // check below may show or hide the button again.
                    tvRetryLabel.isVisible=btnRetry.isVisible
                    // Source errors take precedence over combined ones, and within each group
                    // append comes before prepend, then refresh; for example, a source append
                    // error wins over a combined refresh error.
                    val error = when {
                        sourceState.append is LoadState.Error -> sourceState.append as LoadState.Error
                        sourceState.prepend is LoadState.Error -> sourceState.prepend as LoadState.Error
                        sourceState.refresh is LoadState.Error -> sourceState.refresh as LoadState.Error
                        loadStates.append is LoadState.Error -> loadStates.append as LoadState.Error
                        loadStates.prepend is LoadState.Error -> loadStates.prepend as LoadState.Error
                        loadStates.refresh is LoadState.Error -> loadStates.refresh as LoadState.Error
                        else -> null
                    }

                    if (error != null) {
                        Timber.tag("paging")
                        Timber.e(error.error.toString())
                        val errorMessage=exceptionToStringMapper.map(error.error)
                        tvRetryLabel.text = errorMessage
                        // Compared to the mapped text exactly; only this message hides the retry
                        // button, and any other error shows it.
                        if(errorMessage=="Doctor not found"){
                            btnRetry.hideGone()
                        }else{
                            btnRetry.show()
                        }


                    }
                }
            }


            // Two observers of the same class, told apart by their second argument, handle the
            // plain and the scrolled paging results.
            viewModel.pagingLiveData.observe(viewLifecycleOwner, ServiceDoctorPagingObserver(this@ServiceDoctorPagingFragment, 0))


            ibBack.setOnClickListener(NavigationClickListener(
                this@ServiceDoctorPagingFragment, 0))
            viewModel.scrolledPagingLiveData.observe(viewLifecycleOwner,ServiceDoctorPagingObserver(this@ServiceDoctorPagingFragment, 1))

        }




        // Set last, so the flag is true only after all listeners and collectors above are in
        // place.
        viewModel.loaded = true



    }

    // Sends the trimmed search text as a new query and keeps the cursor at the end
    fun PagingServiceDoctorBinding.updateSearchFromInput(onQueryChanged: (SearchEvent.SearchQuery) -> Unit) {
        // Trimming drops surrounding spaces, for example "  cardio " becomes the query "cardio".
        val query = edSearch.text.trim()
        // Scrolls to the top before the new query is sent, so the new results are not shown at the
        // old scroll offset.
        rvDoctor.scrollToPosition(0)
        onQueryChanged(SearchEvent.SearchQuery(query.toString()))
        // Uses the current text length, so the cursor ends after any spaces that were trimmed only
        // from the query.
        edSearch.setSelection(edSearch.text.length)
    }

    companion object {
        const val ZERO_INDEX = 0
        const val DEFAULT_INDEX = 0
    }
}
