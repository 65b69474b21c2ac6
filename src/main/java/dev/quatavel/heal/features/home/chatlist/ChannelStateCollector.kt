/*
 * Turns each combined paging load state into visibility of the empty view, the progress bar and
 * the retry controls, and shows a toast for append or prepend errors. The visibility rules read
 * the adapter's current item count through the fragment, and the error text comes from the
 * fragment's view model.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.binding.DiscoverChatListBinding
import kotlinx.coroutines.flow.FlowCollector
import toast.showToast

class ChannelStateCollector(
    private val fragment: MyChannelFragment,
    private val binding: DiscoverChatListBinding
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        binding.emptyList.isVisible =
                value.refresh is LoadState.NotLoading &&
                fragment.pagingAdapter.itemCount == 0

        // A null mediator, as when paging has no remote mediator, keeps the progress bar hidden.
        binding.progressBar.isVisible =
                value.mediator?.refresh is LoadState.Loading
        binding.btnRetry.isVisible =
                value.mediator?.refresh is LoadState.Error &&
                fragment.pagingAdapter.itemCount == 0

        // This copies the button value set just above, so it must come after that assignment.
        binding.tvRetryLabel.isVisible =
            binding.btnRetry.isVisible

        // First error found in source append/prepend, then combined append/prepend
        val errorState =
            value.source.append as? LoadState.Error ?:
                    value.source.prepend as? LoadState.Error ?:
                    value.append as? LoadState.Error ?:
                    value.prepend as? LoadState.Error

        // This runs on every emission that still carries an error, so a lasting error can show the
        // toast again.
        errorState?.let {
            showToast(
                fragment.requireContext(),
                "\uD83D\uDE28 Wooops ${fragment.viewModel.errorMessage(it.error)}"
            )
        }
    }
}
