/*
 * Collects the paging adapter's load-state flow until cancelled, passing every state to
 * CollectFlows1Collector to update the chat list.
 */
package dev.quatavel.heal.features.home.chatlist

import databinding.ChatListBinding

internal class CollectFlows1(
    private val fragment: ChatListFragment,
    private val binding: ChatListBinding
) {
    suspend operator fun invoke() {
        fragment.pagingAdapter.loadStateFlow.collect(CollectFlows1Collector(fragment, binding))
    }
}
