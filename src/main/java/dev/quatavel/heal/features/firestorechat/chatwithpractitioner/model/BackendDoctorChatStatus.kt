/*
 * Maps the completed chat status to its lowercase string value.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner.model

enum class BackendDoctorChatStatus(val value:String){
    COMPLETED("completed")
}
