/*
 * Shows a paged list of clinics in a tab by feeding the view model's clinicList stream into a
 * FindHospitalPagingAdapter that is wrapped with load-state header and footer adapters.
 * createBinding inflates the layout and finds the five child views the binding needs.
 * onViewCreated sets up the RecyclerView and starts two coroutines tied to the view lifecycle: one
 * submits each new PagingData, and the other turns each CombinedLoadStates into the visibility of
 * the list, empty label, progress bar and retry controls, plus a toast for paging errors. The
 * retry button and both load-state adapters all call pagingAdapter.retry(), and onDestroyView
 * detaches the adapter before the view is torn down.
 */
package dev.quatavel.heal.features.findhospitalclinic.hospital.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.TabClinicBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import app.chat.paging.LoadStateFooterAdapter
import android.widget.Toast

@AndroidEntryPoint
class TabClinicFragment : Hilt_TabClinicFragment<TabClinicBinding>() {

    /**
     * viewModels() scopes the view model to this fragment, so clinicList survives configuration
     * changes but not the fragment itself.
     */
    private val viewModel: FindHospitalViewModel by viewModels()
    /**
     * Created once per fragment instance and reused across view recreations, which is why
     * onDestroyView detaches it from the RecyclerView.
     */
    val pagingAdapter by lazy { FindHospitalPagingAdapter(ClinicItemListener(this)) }

    // Binds the inflated layout and names the first required view that is missing
    override fun createBinding(inflater: LayoutInflater): TabClinicBinding {
        val view = inflater.inflate(R.layout.fragment_tab_clinic, null, false)
        // id tracks the view being looked up so the exception can name it; for example, if
        // btn_retry and emptyList are found but progress_bar is not, id is R.id.progress_bar at
        // the throw.
        var id = R.id.btn_retry
        val btnRetry = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_retry)
        if (btnRetry != null) {
            id = R.id.emptyList
            val emptyList = ViewBindings.findChildViewById<TextView>(view, R.id.emptyList)
            if (emptyList != null) {
                id = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                if (progressBar != null) {
                    id = R.id.rv_find_hospital
                    val rvFindHospital = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_find_hospital)
                    if (rvFindHospital != null) {
                        id = R.id.tv_retry_label
                        val tvRetryLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_retry_label)
                        if (tvRetryLabel != null) {
                            // The cast requires the layout root to be a ConstraintLayout; any
                            // other root throws ClassCastException.
                            return TabClinicBinding(
                                view as ConstraintLayout,
                                btnRetry,
                                emptyList,
                                progressBar,
                                rvFindHospital,
                                tvRetryLabel
                            )
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val clinicList = viewModel.clinicList

        binding.rvFindHospital.layoutManager = LinearLayoutManager(requireContext())

        // Kept in a local because the load-state collector below writes its loadState directly.
        val header = LoadStateFooterAdapter { pagingAdapter.retry() }

        binding.rvFindHospital.adapter =
            pagingAdapter.withLoadStateHeaderAndFooter(header, LoadStateFooterAdapter { pagingAdapter.retry() })

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest cancels a submitData still in progress when newer PagingData arrives,
            // so only the latest generation is shown.
            clinicList.collectLatest { pagingData ->

                pagingAdapter.submitData(pagingData)

                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            pagingAdapter.loadStateFlow.collect (object : FlowCollector<CombinedLoadStates> {

                override suspend fun emit(loadStates: CombinedLoadStates) {

                    // Header: the mediator's refresh error while items are shown, else the prepend state
                    val footerState = loadStates.mediator?.refresh
                        ?.takeIf { it is LoadState.Error && pagingAdapter.itemCount > 0 }
                        ?: loadStates.prepend

                    header.loadState = footerState

                    // An Error refresh does not show the empty label; only a finished refresh with
                    // no items does.
                    binding.emptyList.visibility = if(loadStates.refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0)
                        View.VISIBLE
                    else
                        View.GONE

                    // Without a mediator, visibility depends only on the source refresh state.
                    binding.rvFindHospital.visibility = if (loadStates.source.refresh is LoadState.NotLoading || loadStates.mediator?.refresh is LoadState.NotLoading)
                        View.VISIBLE
                    else
                        View.GONE

                    // Follows only the mediator, so without one the bar stays hidden.
                    binding.progressBar.visibility = if(loadStates.mediator?.refresh is LoadState.Loading)
                        View.VISIBLE
                    else
                        View.GONE

                    binding.btnRetry.visibility = if(loadStates.mediator?.refresh is LoadState.Error && pagingAdapter.itemCount == 0)
                        View.VISIBLE
                    else
                        View.GONE

                    // Copies the retry button's visibility, so it must run after the button's line
                    // above.
                    binding.tvRetryLabel.visibility = if(binding.btnRetry.visibility == View.VISIBLE)
                        View.VISIBLE
                    else
                        View.GONE

                    // The first Error in this order wins, source states before combined ones; a
                    // toast shows on every emission while such an Error persists.
                    val errorState = (loadStates.source.append as? LoadState.Error)
                        ?: (loadStates.source.prepend as? LoadState.Error)
                        ?: (loadStates.append as? LoadState.Error)
                        ?: (loadStates.prepend as? LoadState.Error)
                    errorState?.let {
                        Toast.makeText(requireContext(), "😨 Wooops " + viewModel.toErrorMessage(it.error), Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }

        binding.btnRetry.setOnClickListener {
            pagingAdapter.retry()
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the RecyclerView's reference to it is dropped before
        // the view is destroyed.
        binding.rvFindHospital.adapter = null
        super.onDestroyView()
    }
}
