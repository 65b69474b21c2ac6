/*
 * Collects the view model's chat-room resource stream and drives the progress bar and the room
 * adapter. Loading shows the bar and any other result hides it. A success submits only the rooms
 * whose validity value is non-null.
 */
package dev.quatavel.heal.features.home.chatlist

import app.binding.DiscoverChatListBinding
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import flows.collectFlow
import timber.log.Timber
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show

suspend fun MyChannelFragment.collectRooms(
    binding: DiscoverChatListBinding
) {
    viewModel.midWideChatRooms.collectFlow { resource: Resource<List<MidWideChatRoom>> ->
        when (resource) {
            is Resource.Success -> {
                binding.progressBar.hideGone()
                // An empty success skips submitList, so the adapter keeps whatever list it showed
                // before.
                if (resource.value.isNotEmpty()) {
                    val channelRooms: List<MidWideChatRoom> = resource.value.filter {
                        it.isValid != null
                    }
                    channelRooms.map {
                        // The tag applies only to the next log call.
                        Timber.tag("Chat Channels")
                        Timber.d("${it.channelName} ${it.startDate} ${it.endDate} ${it.price} ${it.isValid?.isExpire}")
                    }
                    midWideAndSupportChatAdapter.submitList(channelRooms)
                }
            }

            is Resource.Loading -> {
                binding.progressBar.show()
            }

            else -> {
                binding.progressBar.hideGone()
            }
        }
    }
}
