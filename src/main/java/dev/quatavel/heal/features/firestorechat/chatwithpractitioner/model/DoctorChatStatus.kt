/*
 * String values for doctor chat states; IN_PROGRESS uses "in-progress".
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner.model

enum class DoctorChatStatus (val value: String) {
    COMPLETE("complete"), IN_PROGRESS("in-progress")
}
