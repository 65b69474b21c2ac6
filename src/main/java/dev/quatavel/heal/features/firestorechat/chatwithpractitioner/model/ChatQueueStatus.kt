/*
 * Lowercase string values for the four chat-queue request states.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner.model

enum class ChatQueueStatus(val value:String){
    PENDING("pending"),
    CANCELLED("cancelled"),
    ACCEPTED("accepted"),
    REJECTED("rejected")
}
