/*
 * Suspends while it feeds the adapter's load-state flow into a ChannelStateCollector bound to this
 * fragment and binding.
 */
package dev.quatavel.heal.features.home.chatlist

import app.binding.DiscoverChatListBinding

suspend fun MyChannelFragment.collectPagingState(
    binding: DiscoverChatListBinding
) {
    pagingAdapter.loadStateFlow.collect(
        ChannelStateCollector(this, binding)
    )
}
