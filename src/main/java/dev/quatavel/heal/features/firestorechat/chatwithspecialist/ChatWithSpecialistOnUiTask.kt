/*
 * Casts the value to Boolean and sends its text, "true" or "false", to updateChat as the
 * chatStatus.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import events.OnDutyFamilyChat

internal class ChatWithSpecialistOnUiTask(
    private val value: Any?,
    private val activity: ChatWithSpecialistActivity
) {
    suspend fun run() {
        val isSuccess = (value as Boolean)
        activity.getViewModel().updateChat(OnDutyFamilyChat(chatStatus = isSuccess.toString()))
    }
}
