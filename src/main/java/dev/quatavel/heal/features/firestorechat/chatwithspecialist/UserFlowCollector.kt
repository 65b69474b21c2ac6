/*
 * Rebuilds the chat screen for each User that the flow emits. Each emission cancels the coroutines
 * started for the previous user and stores the user and tags on the fragment. It then starts the
 * chat in the view model and launches five collectors on the fragment's lifecycle scope. Last, it
 * wires the input buttons again and shows the chat views.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import androidx.lifecycle.lifecycleScope

import dev.quatavel.heal.domain.profile.model.User

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import app.ui2.addDebouncedTextWatcher
import app.ui2.show

class UserFlowCollector(private val fragment: ChatWithSpecialistFragment) : FlowCollector<User> {
    /**
     * These are the jobs launched for the latest user. Each new emission cancels and clears them
     * first, so collectors for the previous user stop.
     */
    private val jobs = mutableListOf<Job>()
    private var watchedInput: Any? = null

    override suspend fun emit(value: User) {
        jobs.forEach { it.cancel() }
        jobs.clear()
        val user = value
        fragment.selectedUserId = user.userId
        fragment.currentUser = user
        // The user's id becomes the only tag. Outgoing messages send it as members.
        fragment.tags = listOf("${user.userId}")
        fragment.viewModel.initChat(user.userId, fragment.args.value.chatChannelId.toLong())
        // Each flow is collected in its own coroutine on the fragment's lifecycle scope
        jobs += fragment.lifecycleScope.launch(Dispatchers.IO) {
            renderChatRoom(fragment, fragment.viewModel.chatRoomFlow, fragment.chatRoomCallback)
        }
        jobs += fragment.lifecycleScope.launch(Dispatchers.IO) {
            renderChannel(fragment, fragment.viewModel.channelFlow, fragment.channelCallback)
        }
        jobs += fragment.lifecycleScope.launch(Dispatchers.IO) {
            collectMessagesOnUi(fragment, fragment.viewModel.messagesFlow, fragment)
        }
        jobs += fragment.lifecycleScope.launch(Dispatchers.IO) {
            collectTypingOnUi(fragment, fragment.typingFlow, fragment)
        }
        jobs += fragment.lifecycleScope.launch(Dispatchers.IO) {
            renderScreenEvents(fragment, fragment.viewModel.screenEvents, fragment)
        }
        // setOnClickListener replaces any earlier listener, so setting it again on each emission
        // leaves one listener per button.
        fragment.binding.sendImageView.setOnClickListener {
            fragment.sendTextMessage(fragment.binding.etMessage.text.toString())
        }
        fragment.binding.backButton.setOnClickListener { fragment.gobackTo() }
        // This is an identity check. The debounced watcher is added only when etMessage is a
        // different view than last time, so repeated emissions don't stack watchers on the same
        // field.
        if (watchedInput !== fragment.binding.etMessage) {
            fragment.binding.etMessage.addDebouncedTextWatcher(MessageInputWatcher(fragment.binding))
            watchedInput = fragment.binding.etMessage
        }
        fragment.binding.startConversationButton.setOnClickListener {
            fragment.viewModel.setStartChat(true)
        }
        fragment.binding.addImageView.setOnClickListener {
            fragment.openGallery()
        }
        fragment.binding.rvChatting.show()
        fragment.binding.tvTrialChatInfo.show()
    }
}
