/*
 * Drives the mid-wide and support chat list from the view model's room stream. Success hides the
 * progress bar and submits rooms, Loading shows it, and any other state hides it; collectLatest
 * drops an older state's handling when a newer one arrives.
 */
package dev.quatavel.heal.features.home.chatlist

import app.binding.DiscoverChatListBinding
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show

suspend fun VelnoRexListFragment.collectChatChannels(binding: DiscoverChatListBinding) {
    chatViewModel.midWideChatRooms.collectLatest { uiState ->
        binding.apply {
            when (uiState) {
                is Resource.Success -> {
                    progressBar.hideGone()
                    uiState.value.let { chats ->
                        if (chats.isNotEmpty()) {
                            // Rooms with a null isValid are dropped, but the log prints the
                            // unfiltered list, e.g. three logged and two submitted if one is null.
                            val validChats = chats.filter { chat ->
                                chat.isValid != null
                            }
                            Timber.Forest.apply {
                                tag("Chat Channels")
                                d(chats.toString())
                               midWideAndSupportChatAdapter.submitList(validChats)
                            }
                        }
                    }
                }

                is Resource.Loading -> {
                    progressBar.show()
                }

                else -> {
                    progressBar.hideGone()
                }
            }
        }
    }
}
