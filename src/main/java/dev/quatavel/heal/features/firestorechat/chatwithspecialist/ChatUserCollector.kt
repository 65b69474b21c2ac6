/*
 * Reacts to each user the flow emits by storing it on the activity, loading the chat room if the
 * arguments carry one, then starting coroutines for the view model's streams, wiring the screen's
 * listeners and showing the chat list and trial info. The input and UI states go through
 * ChatRoomStateCollector inside repeatOnLifecycle. Room status, chat-end action and events are
 * handed to separate launched blocks. Every emission runs the whole sequence again, so a second
 * user adds another set of coroutines and replaces the listeners.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dev.quatavel.heal.domain.profile.model.User
import app.di2.ClickDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui2.addDebouncedTextWatcher
import app.ui2.show

internal class ChatUserCollector(private val activity: ChatWithSpecialistActivity) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value, null included, makes this cast throw inside emit, which ends collection
        // of the flow.
        val user = value as User
        // The chat room id is taken from the user's id, not from the room passed in the arguments.
        this.activity.chatRoomId = user.id
        activity.currentUser = user
        activity.imagePaths = arrayListOf(
            user.id.toString()
        )

        val userId = user.id
        val chatRoom = this.activity.getChatArgs().chatRoom
        if (chatRoom != null) {
            // With no room in the arguments, nothing is loaded here.
            this.activity.getViewModel().loadChatRoom(userId, chatRoom.chatRoomId)
        }

        // Render both chat room states while the screen is at least created
        val inputState = this.activity.getViewModel().inputState
        val inputListener = this.activity.inputListener
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // The collect block is started when the activity reaches CREATED and cancelled when it
            // falls below that state, so the collector stops while the activity is destroyed.
            activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                inputState.collect(ChatRoomStateCollector(inputListener))
            }
        }
        val uiState = this.activity.getViewModel().uiState
        val uiListener = activity.uiListener
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                uiState.collect(ChatRoomStateCollector(uiListener))
            }
        }
        // These three launches are not wrapped in repeatOnLifecycle here, so they stay active for
        // as long as lifecycleScope is.
        activity.lifecycleScope.launch(
            Dispatchers.IO,
            block = ChatWithSpecialistActivity1(this.activity.getViewModel().roomStatus, null, this.activity)
        )

        activity.lifecycleScope.launch(
            Dispatchers.IO,
            block = ChatWithSpecialistActivity2(
                this.activity.getActionChatEnd(),
                null,
                this.activity
            )
        )

        activity.lifecycleScope.launch(
            Dispatchers.IO,
            block = ChatWithSpecialistActivity3(
                this.activity,
                this.activity.getViewModel().events,
                null,
                this.activity
            )
        )

        this.activity.getViewBinding().apply {
            // The back, start and add buttons share one listener class, told apart by the codes 1,
            // 2 and 3.
            sendImageView.setOnClickListener(ClickDispatcher(this, this@ChatUserCollector.activity, 15))
            backButton.setOnClickListener(ChatWithSpecialistActionClickListener(this@ChatUserCollector.activity, 1))
            addDebouncedTextWatcher(
                this.etMessage,
                ChatWithSpecialistActivityUiListener3(this)
            )
            startConversationButton.setOnClickListener(ChatWithSpecialistActionClickListener(this@ChatUserCollector.activity, 2))
            addImageView.setOnClickListener(ChatWithSpecialistActionClickListener(this@ChatUserCollector.activity, 3))
        }

        show(this.activity.getViewBinding().rvChatting)
        show(this.activity.getViewBinding().tvTrialChatInfo)
        // Without a room the label keeps its existing text. If isValid is null, the concatenation
        // yields "Subscription expired on null".
        if (this.activity.getChatArgs().chatRoom != null) {
            this.activity.getViewBinding().tvTrialChatInfo.text =
                "Subscription expired on " + this.activity.getChatArgs().chatRoom?.isValid?.validUntil
        }
    }
}
