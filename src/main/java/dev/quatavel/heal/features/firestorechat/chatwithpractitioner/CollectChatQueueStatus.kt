/*
 * Collects chat queue snapshots on the main thread and switches the practitioner chat screen
 * between waiting, active and ended states based on each queue's status. A pending queue shows the
 * finding-doctor dialog and restarts the auto-accept timer. An accepted queue stops the timer,
 * marks the chat accepted, reveals the input and loads the chat list. A rejected or cancelled
 * queue stops the timer and returns to the start button, and any other status changes nothing.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import timber.log.Timber
import app.ui2.hideGone
import app.ui2.show
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.model.ChatQueue
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.model.ChatQueueStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

private suspend fun collectChatQueueStatus(
    flow: Flow<Any?>,
    activity: ChatWithPractitionerActivity
) = flow.collect { input ->
    withContext(Dispatchers.Main) {
        // The unchecked cast throws if the flow emits null or anything other than a ChatQueue,
        // which ends the collection.
        val queue = input as ChatQueue
        Timber.tag("chat_with_practitioner")
        Timber.d("Queue status: %s", queue.status)
        when (queue.status) {
            ChatQueueStatus.PENDING.value -> {
                // show dialog
                activity.getFindingDoctorDialog().show()
                activity.viewBinding.layoutChatInput.hideGone()
                activity.viewBinding.btnStartConversation.show()

                // auto accept timer
                activity.cancelCountDownTimer()
                // No auto-accept timer starts while adapterHolder is null.
                activity.adapterHolder?.let {
                    AutoAcceptTimer(
                        activity, it
                    ).also { timer -> activity.countDownTimer = timer }.start()
                }
            }

            ChatQueueStatus.ACCEPTED.value -> {
                // cancel auto accept timer
                activity.cancelCountDownTimer()

                // The accepted flag is set before onChatStatusChanged runs, so that call sees the
                // new value.
                activity.viewModel.setChatAccepted(true)
                activity.viewModel.onChatStatusChanged()

                activity.getFindingDoctorDialog().dismiss()
                activity.showChatInput(activity.viewBinding)
                activity.viewBinding.layoutChatInput.show()
                activity.viewBinding.btnStartConversation.hideGone()
                // The chat list loads only when chatListId is non-null.
                activity.chatListId?.toLong()?.let { chatListId ->
                        activity.viewModel.loadChatList(chatListId)
                    }
            }

            ChatQueueStatus.REJECTED.value, ChatQueueStatus.CANCELLED.value -> {
                // cancel auto accept timer
                activity.cancelCountDownTimer()

                // The flag is reset to false so that a later status change does not still see the
                // chat as accepted.
                activity.viewModel.setChatAccepted(false)
                activity.viewModel.onChatStatusChanged()

                // show start conversation button
                activity.getFindingDoctorDialog().dismiss()
                activity.showStartConversationButton(activity.viewBinding)
            }
        }

    }

}
