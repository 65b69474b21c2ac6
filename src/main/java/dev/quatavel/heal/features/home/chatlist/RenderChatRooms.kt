/*
 * Shows the chat room list state: loading shows the progress bar, any other result hides it, and
 * success submits the filtered rooms to the adapter.
 */
package dev.quatavel.heal.features.home.chatlist

import app.binding.DiscoverChatListBinding
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import timber.log.Timber
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show

internal fun DiscoverChatListFragment.renderChatRooms(
    binding: DiscoverChatListBinding,
    value: Resource<List<MidWideChatRoom>>
) {
    when (value) {
        is Resource.Success -> {
            binding.progressBar.hideGone()
            // An empty success leaves the adapter's current list unchanged.
            if (value.value.isNotEmpty()) {
                // Rooms without validity info are kept
                val list = value.value
                    .filter { (it.isValid?.isExpire ?: true) }
                    .apply {
                        Timber.tag("Chat Channels")
                        // Logs the unfiltered input, not the filtered list; the tag applies to
                        // this next log call.
                        Timber.d(value.value.toString())
                    }
                midWideAndSupportChatAdapter.submitList(list)
            }
        }

        is Resource.Loading -> binding.progressBar.show()
        else -> binding.progressBar.hideGone()
    }
}
