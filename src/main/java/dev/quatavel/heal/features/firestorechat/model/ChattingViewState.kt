/*
 * Lists the values a chat page's LiveData can hold: the mapped messages, a listener error's text,
 * whether any message exists, or that no older page remains.
 */
package dev.quatavel.heal.features.firestorechat.model

/**
 * What an open chat's message list shows.
 */
sealed class ChattingViewState {
    data class SetMessageData(val data: List<ChatMessage>) : ChattingViewState()
    data class ErrorState(val msg: String) : ChattingViewState()
    data class EmptyChatState(val isEmpty: Boolean) : ChattingViewState()
    object ReachedEndState : ChattingViewState()
}
