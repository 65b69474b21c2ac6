/*
 * Shows a paged referee list in a RecyclerView, wrapped with load-state header and footer adapters
 * whose retry goes back through the paging adapter. In onViewCreated, two coroutines on the view
 * lifecycle scope do the work: one passes each PagingData from the view model to the adapter, and
 * the other reacts to load states by switching the empty view, list, progress bar and error
 * toasts. The buttons create a referral link from the navigation argument or pop the back stack.
 * onDestroyView detaches the adapter before the view is torn down.
 */
package dev.quatavel.heal.features.referral.history

import timber.log.Timber
import app.chat.paging.LoadStateFooterAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRefereeListBinding
import dev.quatavel.heal.appbase.extensions.showToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.referral.RefereeAdapter
import app.referral.RefereeListArgs
import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.appbase.core.BaseFragment

@AndroidEntryPoint
class RefereeListFragment :
    Hilt_RefereeListFragment<FragmentRefereeListBinding>() {

    private val viewModel by viewModels<RefereeViewModel>()
    private val pagingDataAdapter by lazy { RefereeAdapter() }
    private val navArgs by navArgs<RefereeListArgs>()

    override fun inflateBinding(inflater: LayoutInflater): FragmentRefereeListBinding =
        FragmentRefereeListBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The header is kept in a local so the load-state collector below can set its
            // loadState directly, replacing what withLoadStateHeaderAndFooter would give it.
            val header = LoadStateFooterAdapter { pagingDataAdapter.retry() }

            rvReferee.layoutManager = LinearLayoutManager(requireContext())

            rvReferee.adapter =
                pagingDataAdapter.withLoadStateHeaderAndFooter(
                    header = header,
                    footer = LoadStateFooterAdapter { pagingDataAdapter.retry() }
                )

            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels a submitData that is still suspended when a newer
                // PagingData arrives.
                viewModel.pagingDataFlow.collectLatest {
                    pagingDataAdapter.submitData(it)
                    // A Timber tag applies only to the next log call on this thread.
                    Timber.tag("referee")
                    Timber.d("update${pagingDataAdapter.itemCount}")
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                pagingDataAdapter.loadStateFlow
                    .collect {
                        Timber.d("GG %b", it.mediator?.prepend?.endOfPaginationReached)

                        // A mediator refresh error goes to the header only while items are already listed
                        val error = it.mediator?.refresh
                        // With a mediator refresh Error and 5 items shown, the header shows that
                        // error; with 0 items it falls back to the prepend state.
                        header.loadState =
                            if (error is LoadState.Error && pagingDataAdapter.itemCount > 0) error
                            else it.prepend

                        // Shown only when refresh has finished and nothing is listed, e.g. refresh
                        // NotLoading with itemCount 0.
                        emptyList.visibility = if (it.refresh is LoadState.NotLoading && pagingDataAdapter.itemCount == 0) {
                            View.VISIBLE
                        } else View.GONE

                        // Either source or mediator refresh being idle is enough to show the list.
                        rvReferee.visibility = if (it.source.refresh is LoadState.NotLoading
                            || it.mediator?.refresh is LoadState.NotLoading) {
                            View.VISIBLE
                        } else View.GONE

                        // The spinner follows only the mediator refresh, so with no mediator it
                        // stays hidden.
                        progressBar.visibility =
                            if (it.mediator?.refresh is LoadState.Loading) View.VISIBLE
                            else View.GONE

                        // The first error found in the order source append, source prepend,
                        // combined append, combined prepend becomes the toast, shown again on each
                        // emission that still carries it.
                        val errorState = it.source.append as?  LoadState.Error
                            ?: it.source.prepend as?  LoadState.Error
                            ?: it.append as?  LoadState.Error
                            ?: it.prepend as?  LoadState.Error
                        errorState?.let {
                            requireContext().showToast("Error State ${viewModel.exceptionMapper.map(it.error)}")
                        }

                        Timber.tag("referee")
                        Timber.d("${pagingDataAdapter.itemCount}: ${it.source} CheckState")
                    }
            }

            btnInviteFriendNow.setOnClickListener { viewModel.createReferralLink(requireContext(), navArgs.referCode) }
            ivBackArrow.setOnClickListener { findNavController().popBackStack() }
        }
    }

    override fun onDestroyView() {
        // The lazily created adapter outlives the view, so clearing it stops it from staying
        // attached to the old RecyclerView.
        binding.rvReferee.adapter = null
        super.onDestroyView()
    }

}
