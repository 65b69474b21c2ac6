/*
 * When the collected flag reports the service is up and a queue id exists, writes initialParams
 * into that queue document and reports completion through ChatTaskCompleteListener. Otherwise it
 * dismisses the finding-doctor dialog.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import app.chat.ChatTaskCompleteListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal suspend fun collectPendingUpdate(
    flow: Flow<Any?>,
    activity: ChatWithPractitionerActivity
) = flow.collect { input ->
    withContext(Dispatchers.Main) {
        // The cast throws if the flow emits null or a non-Boolean value.
        val isServiceUp = input as Boolean
        val queueId = activity.currentChatQueue?.value

        // A null or blank queue id takes the dismiss branch even when the service is up.
        if (isServiceUp && !queueId.isNullOrBlank()) {
            activity.viewModel.setChatStarted(false)
            // write the initial parameters into the queue document
            activity.chatQueueRef.document(queueId).update(activity.initialParams)
                .addOnCompleteListener(ChatTaskCompleteListener(activity))
        } else {
            // else hide dialog
            ChatWithPractitionerActivity.getFindingDoctorDialog(activity).dismiss()
        }
    }

}
