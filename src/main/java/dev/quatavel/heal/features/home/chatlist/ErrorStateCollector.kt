/*
 * Maps each paging load-state update to the visibility of the empty, progress and retry views, and
 * toasts the first append or prepend error.
 */
package dev.quatavel.heal.features.home.chatlist

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import binding.AppointmentChatListBinding
import kotlinx.coroutines.flow.FlowCollector
import android.widget.Toast

class ErrorStateCollector(
    private val fragment: VelnoRexListFragment,
    private val binding: AppointmentChatListBinding
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // Empty view shows only after refresh finished without error and the adapter holds zero
        // items; refresh NotLoading with 3 items hides it.
        val noResults = value.refresh is LoadState.NotLoading && fragment.pagingAdapter.itemCount == 0
        binding.emptyList.visibility = if (noResults) View.VISIBLE else View.GONE
        // mediator is null without a RemoteMediator, so the safe calls then keep progress and
        // retry hidden.
        binding.progressBar.visibility = if (value.mediator?.refresh is LoadState.Loading) View.VISIBLE else View.GONE
        // Retry shows only for a failed remote refresh with no items; with items present the list
        // stays visible.
        binding.btnRetry.visibility = if (value.mediator?.refresh is LoadState.Error && fragment.pagingAdapter.itemCount == 0) View.VISIBLE else View.GONE
        // Reads back the visibility just set on btnRetry, so this line must stay after it.
        binding.tvRetryLabel.visibility = if (binding.btnRetry.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // First error found: source append, source prepend, then combined append and prepend
        val errorState = when {
            value.source.append is LoadState.Error -> value.source.append as LoadState.Error
            value.source.prepend is LoadState.Error -> value.source.prepend as LoadState.Error
            value.append is LoadState.Error -> value.append as LoadState.Error
            value.prepend is LoadState.Error -> value.prepend as LoadState.Error
            else -> null
        }
        // Refresh errors never reach this toast.
        errorState?.let {
            Toast.makeText(fragment.requireContext(), "\uD83D\uDE28 Wooops ${fragment.viewModel.errorMessage(it.error)}", Toast.LENGTH_SHORT).show()
        }
    }
}
