/*
 * Turns ChatListViewModel's midwife and support room resources into two UI state streams, and
 * gives fragments short helpers for collecting flows and navigating. Both streams map the same
 * midWideChatRooms flow: the paged list only learns when to refresh, while the rooms view gets the
 * loaded value.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.result2.Resource
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.collectOnUIBy as collectFlowOnUI
import events.OnDutyFamilyChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The states ChatListFragment renders for its paged list. */
sealed interface ChatListState

/** The states ChatListFragment renders for its midwife/support rooms. */
sealed interface ChatRoomsState<out T>

/**
 * Because these objects are typed with Nothing, each can stand for a ChatRoomsState of any type.
 */
object LOADING : ChatListState, ChatRoomsState<Nothing>
object REFRESH : ChatListState
class SUCCESS<T>(val model: T) : ChatRoomsState<T>
class ERROR(val message: String) : ChatListState, ChatRoomsState<Nothing>
object ERROR_NO_INTERNET : ChatListState, ChatRoomsState<Nothing>
object IDLE : ChatListState, ChatRoomsState<Nothing>

/**
 * A successful room load becomes REFRESH, the paged list's cue to reload. Empty and Initial both
 * become IDLE.
 */
private fun <T> Resource<T>.toListState(): ChatListState = when (this) {
    is Resource.Loading -> LOADING
    is Resource.Success -> REFRESH
    is Resource.Error -> ERROR(errorMessage)
    else -> IDLE
}

/**
 * A success carries the loaded rooms in SUCCESS; the error text passes through unchanged.
 */
private fun <T> Resource<T>.toRoomsState(): ChatRoomsState<T> = when (this) {
    is Resource.Loading -> LOADING
    is Resource.Success -> SUCCESS(value)
    is Resource.Error -> ERROR(errorMessage)
    else -> IDLE
}

/** Loading the chats reloads the midwife/support rooms; when they arrive the paged list refreshes. */
fun ChatListViewModel.loadChats() = refreshChatRooms()

val ChatListViewModel.chatListStates get() = midWideChatRooms.map { it.toListState() }

val ChatListViewModel.chatMidWideStates get() = midWideChatRooms.map { it.toRoomsState() }

fun ChatListViewModel.updateOnDutyFamilyChat(status: OnDutyFamilyChat) = trackOnDutyFamilyChat(status)

fun <T> Fragment.collectOnUIBy(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectFlowOnUI(this, action)

/** The chat list's own destinations. */
class ChatListNavigation(private val fragment: Fragment) {
    fun openChatHistory() = fragment.findNavController()
        .navigate(R.id.action_chatListFragment_to_subscriptionHistoryFragment)
}

/**
 * Builds a new navigation helper on each access; it holds only the fragment.
 */
val Fragment.appNavigation get() = ChatListNavigation(this)
