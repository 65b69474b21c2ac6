/*
 * Maps each paging load-state update onto the chat list's empty, progress and retry views, and
 * toasts the first append or prepend error.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.binding.DiscoverChatListBinding
import kotlinx.coroutines.flow.FlowCollector
import util.showToast

internal suspend fun DiscoverChatListFragment.collectLoadStates(binding: DiscoverChatListBinding) {
    viewModel.state.collect(object : FlowCollector<CombinedLoadStates> {
        override suspend fun emit(value: CombinedLoadStates) {
            val isListEmpty = value.refresh is LoadState.NotLoading
                    && viewModel.itemCount() == 0
            with(binding) {
                emptyList.isVisible = isListEmpty
                // With no mediator the safe call yields null, so the progress bar and retry button
                // stay hidden.
                progressBar.isVisible = value.mediator?.refresh is LoadState.Loading
                btnRetry.isVisible = value.mediator?.refresh is LoadState.Error
                        && viewModel.itemCount() == 0
                // Must follow the button line, since the label copies the button's just-set
                // visibility.
                tvRetryLabel.isVisible = btnRetry.isVisible
            }
            // Source states are checked before combined ones, append before prepend; a source
            // prepend error outranks a combined append error.
            val errorState = value.source.append as? LoadState.Error
                ?: value.source.prepend as? LoadState.Error
                ?: value.append as? LoadState.Error
                ?: value.prepend as? LoadState.Error
            errorState?.let {
                showToast(
                    requireContext(),
                    "\uD83D\uDE28 Wooops ${
                        errorMapper.map(
                            it.error
                        )
                    }"
                )
            }
        }
    })
}
