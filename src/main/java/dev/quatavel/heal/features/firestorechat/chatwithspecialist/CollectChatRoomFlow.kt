package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import kotlinx.coroutines.flow.Flow

/**
 * Hands the flow and a ChatRoomStateHandler for this activity to the flow's collect.
 */
suspend fun collectChatRoomFlow(flow: Flow<*>, activity: ChatWithSpecialistActivity) {
    flow.collect(ChatRoomStateHandler(activity))
}
