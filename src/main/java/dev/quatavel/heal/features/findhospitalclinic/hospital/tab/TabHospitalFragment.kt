/*
 * Shows a paged hospital list. The view model's hospitalList flow feeds the paging adapter, and
 * the adapter's load-state flow sets the header retry row, empty view, progress bar, retry button
 * and error toasts. Both collectors run in the view lifecycle scope, so they stop when the view is
 * destroyed. The adapter belongs to the fragment, so it is detached from the RecyclerView in
 * onDestroyView.
 */
package dev.quatavel.heal.features.findhospitalclinic.hospital.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentTabHospitalBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import app.chat.paging.LoadStateFooterAdapter
import android.widget.Toast

@AndroidEntryPoint
class TabHospitalFragment : Hilt_TabHospitalFragment<FragmentTabHospitalBinding>() {
    private val viewModel: FindHospitalViewModel by viewModels()
    /**
     * Built once per fragment instance and reused if the view is recreated.
     */
    val pagingAdapter: FindHospitalPagingAdapter by lazy {
        FindHospitalPagingAdapter(TabHospitalActions(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = viewModel.hospitalList
        binding.rvFindHospital.setLayoutManager(LinearLayoutManager(requireContext()))
        // Both the header and the footer retry through the adapter, which re-attempts the failed
        // load.
        val headerAdapter = LoadStateFooterAdapter {
            pagingAdapter.retry()
        }
        val footerAdapter = LoadStateFooterAdapter {
            pagingAdapter.retry()
        }
        binding.rvFindHospital.setAdapter(
            pagingAdapter.withLoadStateHeaderAndFooter(headerAdapter, footerAdapter)
        )
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest cancels a pending submitData once newer PagingData arrives.
            list.collectLatest { pagingData ->
                pagingAdapter.submitData(pagingData)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            pagingAdapter.loadStateFlow.collect {
                // Show a mediator refresh error in the header only while items are already listed
                headerAdapter.loadState = it.mediator?.refresh
                    ?.takeIf { refresh -> refresh is LoadState.Error && pagingAdapter.itemCount > 0 }
                    ?: it.prepend
                // The empty view shows only when refresh has finished and no item came back.
                binding.emptyList.setVisibility(if (it.refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0) View.VISIBLE else View.GONE)
                // The list shows once either the source refresh or the mediator refresh has
                // finished.
                binding.rvFindHospital.setVisibility(if (it.source.refresh is LoadState.NotLoading || it.mediator?.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE)
                binding.progressBar.setVisibility(if (it.mediator?.refresh is LoadState.Loading) View.VISIBLE else View.GONE)
                // The full-screen retry appears only for a mediator refresh error with nothing
                // listed. With items present, the header shows that error instead.
                binding.btnRetry.setVisibility(if (it.mediator?.refresh is LoadState.Error && pagingAdapter.itemCount == 0) View.VISIBLE else View.GONE)
                // Must follow the button update, because it copies the visibility just set on it.
                binding.tvRetryLabel.setVisibility(
                    if (binding.btnRetry.getVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                )
                // Takes the first error in the order source append, source prepend, then combined
                // append and prepend, so one emission shows at most one toast.
                val errorState = it.source.append as? LoadState.Error
                    ?: it.source.prepend as? LoadState.Error
                    ?: it.append as? LoadState.Error
                    ?: it.prepend as? LoadState.Error
                errorState?.let { error ->
                    Toast.makeText(
                        requireContext(),
                        "😨 Wooops ${viewModel.toErrorMessage(error.error)}"
                    , Toast.LENGTH_SHORT).show()
                }
            }
        }
        binding.btnRetry.setOnClickListener {
            pagingAdapter.retry()
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the fragment-scoped adapter release the destroyed view's
        // RecyclerView.
        binding.rvFindHospital.setAdapter(null)
        super.onDestroyView()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentTabHospitalBinding =
        FragmentTabHospitalBinding.inflate(inflater)

}
