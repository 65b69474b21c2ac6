package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.flow.FlowCollector

class ChatQueueIdCollector<T>(
    private val activity: ChatWithPractitionerActivity
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Smart-casts value; a null or non-String id is ignored before reaching the view model.
        if (value !is String) return
        val viewModel = activity.viewModel
        val queueId = value

        viewModel.updateCurrentChatQueue(queueId)
    }
}
