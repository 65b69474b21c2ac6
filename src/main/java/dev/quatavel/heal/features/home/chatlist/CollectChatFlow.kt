/*
 * Turns each chat-room state from the fragment's view model into view changes on the list screen's
 * binding: the loading indicator, the empty-state panel and its text, the floating button, and the
 * two room adapters. Every emission starts its own coroutine in the fragment's lifecycle scope, so
 * the collector does not wait for the views to update, and that work ends with the fragment's
 * lifecycle. Chat-tab states set the room adapter's flags before handing it a list, and the
 * midwife tab uses a second adapter.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.lifecycleScope
import app.binding.DiscoverChatListBinding
import com.punhlaing.healapp.R
import app.datastore.collectSafely
import kotlinx.coroutines.launch

/**
 * Collects the view model's chat-room state and updates the fragment's views.
 */
internal class CollectChatFlow(
    private val fragment: DiscoverChatListFragment,
    private val uiState: DiscoverChatListBinding
) {
    suspend operator fun invoke() {
        fragment.viewModel.chatRoomFlow.collectSafely { state ->
            with(uiState) {
                when (state) {
                    is DiscoverChatListUiState.ChatRoomTab -> fragment.lifecycleScope.launch {
                        // populate chat room tab UI
                        fragment.chatRoomAdapter.isPending = false
                        // Both flags are cleared on every chat-tab state so a pending or declined
                        // mode from an earlier emission never carries over. At most one of them is
                        // set again below.
                        fragment.chatRoomAdapter.isDeclined = false
                        // This when picks the base layout, and the two checks below may then
                        // override it. For example, no rooms and two requests lands in the else
                        // branch here; the pending check then hides the empty panel and shows
                        // those two requests.
                        when {
                            // has created chat room list
                            state.chatRooms.isNotEmpty() -> {
                                loadingIndicator.changeVisibilities(isVisible = false)
                                fab.show()
                                llNoData.changeVisibilities(isVisible = false)
                                chatReqTxt.setText(R.string.create_chat_desc)
                                // apply returns the adapter, so isHasChatRoom and the specialist
                                // count are set before the list is submitted.
                                fragment.chatRoomAdapter.apply {
                                    isHasChatRoom = true
                                    specialistChatRoomCount = state.specialistChatRoomCount
                                }.submitList(state.chatRooms)
                            }
                            // has no declined or pending list
                            state.declinedChatRooms.isEmpty() && state.requestChatRoom.isEmpty() -> {
                                // Reached only when rooms, declined rooms and requests are all
                                // empty.
                                chatReqTxt.setText(R.string.recommender_not_match)
                                loadingIndicator.changeVisibilities(isVisible = false)
                                fab.hide()
                                llNoData.changeVisibilities(isVisible = true)
                                fragment.chatRoomAdapter.isHasChatRoom = false
                            }
                            else -> {
                                // has declined & pending list
                                loadingIndicator.changeVisibilities(isVisible = false)
                                fab.hide()
                                llNoData.changeVisibilities(isVisible = true)
                                fragment.chatRoomAdapter.isHasChatRoom = false
                            }
                        }

                        // has pending list
                        if (state.chatRooms.isEmpty() && state.requestChatRoom.isNotEmpty()) {
                            // Runs after the when, so for pending requests it replaces the else
                            // branch's visible empty panel, and the button stays hidden.
                            fab.hide()
                            llNoData.changeVisibilities(isVisible = false)
                            fragment.chatRoomAdapter.isPending = true
                            fragment.chatRoomAdapter.submitList(state.requestChatRoom)
                        }

                        // has declined list
                        if (state.chatRooms.isEmpty() && state.requestChatRoom.isEmpty() && state.declinedChatRooms.isNotEmpty()) {
                            // Runs only when rooms and requests are both empty, so it never
                            // overlaps the pending case. The declined text replaces whatever
                            // chatReqTxt showed.
                            fab.hide()
                            llNoData.changeVisibilities(isVisible = true)
                            chatReqTxt.setText(R.string.declined_txt)
                            fragment.chatRoomAdapter.isDeclined = true
                            fragment.chatRoomAdapter.submitList(state.declinedChatRooms)
                        }
                    }

                    is DiscoverChatListUiState.MidWifeTab -> fragment.lifecycleScope.launch {
                        // Only the first matching branch runs, so archived rooms appear only when
                        // there is no active room.
                        when {
                            state.chatRooms.isNotEmpty() -> {
                                loadingIndicator.changeVisibilities(isVisible = false)
                                llNoData.changeVisibilities(isVisible = false)
                                fragment.midWideAdapter.submitList(state.chatRooms)
                                fab.hide()
                            }

                            state.archivedChatRoom.isNotEmpty() -> {
                                loadingIndicator.changeVisibilities(isVisible = false)
                                llNoData.changeVisibilities(isVisible = true)
                                chatReqTxt.setText(R.string.chat_ended)
                                fragment.midWideAdapter.submitList(state.archivedChatRoom)
                                fab.hide()
                            }

                            else -> {
                                // No midwife list is submitted here; only the empty panel and its
                                // text change.
                                chatReqTxt.setText(R.string.recommender_not_match)
                                loadingIndicator.changeVisibilities(isVisible = false)
                                llNoData.changeVisibilities(isVisible = true)
                                fab.hide()
                            }
                        }
                    }

                    is DiscoverChatListUiState.ErrorState -> fragment.lifecycleScope.launch {
                        // Passes the error's message text to showLong on the root layout, then
                        // shows the empty panel.
                        flClMain.showLong(state.error.message.toString())
                        loadingIndicator.changeVisibilities(isVisible = false)
                        llNoData.changeVisibilities(isVisible = true)
                        fab.hide()
                    }

                    // Loading only turns the indicator on; every other view keeps its state until
                    // the next state arrives.
                    DiscoverChatListUiState.Loading -> fragment.lifecycleScope.launch {
                        loadingIndicator.changeVisibilities(isVisible = true)
                    }
                }
            }
        }
    }
}
