/*
 * Turns each combined paging load state into visibility for the empty view, progress bar and retry
 * controls, and shows a toast for an append or prepend error. Every view is set again on each
 * emission, so the screen follows the latest state only.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import databinding.ChatListBinding
import kotlinx.coroutines.flow.FlowCollector
import android.widget.Toast

class CollectFlows1Collector(
    private val fragment: ChatListFragment,
    private val binding: ChatListBinding
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // Source errors win over combined ones. Refresh errors are never toasted; a mediator
        // refresh error shows the retry button instead.
        val error = value.source.run {
            append as? LoadState.Error
                ?: prepend as? LoadState.Error
        } ?: value.append as? LoadState.Error ?: value.prepend as? LoadState.Error

        binding.emptyList.isVisible = value.refresh is LoadState.NotLoading && fragment
            .pagingAdapter.itemCount == 0
        binding.progressBar.isVisible = value.mediator?.refresh is LoadState.Loading
        // Retry shows only when nothing is cached to display, so a failed remote refresh over an
        // existing list shows no button.
        binding.btnRetry.isVisible = value.mediator?.refresh is LoadState.Error && fragment
            .pagingAdapter.itemCount == 0
        binding.tvRetryLabel.isVisible = binding.btnRetry.isVisible

        if (error != null) {
            Toast.makeText(fragment.requireContext(), "\uD83D\uDE28 Wooops ${fragment.viewModel.errorMessage(error.error)}", Toast.LENGTH_SHORT).show()
        }
    }
}
