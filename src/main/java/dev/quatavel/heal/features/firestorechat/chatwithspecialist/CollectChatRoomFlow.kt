package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.datastore.FlowUtils
import kotlinx.coroutines.flow.Flow

/**
 * Hands the flow and a ChatRoomStateHandler for this activity to FlowUtils.collectWith.
 */
suspend fun collectChatRoomFlow(flow: Flow<*>, activity: ChatWithSpecialistActivity) {
    FlowUtils.collectWith(flow, ChatRoomStateHandler(activity))
}
