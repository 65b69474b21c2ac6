/*
 * Renders each resource from the view model; collectLatest cancels a render that is still running
 * when a newer value arrives.
 */
package dev.quatavel.heal.features.home.chatlist

import databinding.ChatListBinding
import kotlinx.coroutines.flow.collectLatest

internal class CollectFlows5(
    private val fragment: ChatListFragment,
    private val binding: ChatListBinding
) {
    suspend operator fun invoke() {
        fragment.viewModel.resourceFlow.collectLatest {
            CollectFlows5Render(binding = binding, fragment = fragment)(it)
        }
    }
}
