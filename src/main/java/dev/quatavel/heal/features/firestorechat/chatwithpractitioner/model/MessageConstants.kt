/*
 * Two string constants, "patient" and "doctor", for chat participant roles.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner.model

object MessageConstants {
    const val PATIENT = "patient"
    const val DOCTOR = "doctor"
}
