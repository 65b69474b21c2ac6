/*
 * A serializable record of a patient's validation, with identifiers, birth date and reject reason.
 */
package dev.quatavel.heal.domain.profile.model

import java.io.Serializable

data class FamilyValidation(
    val id: String,
    val patientId: String,
    val hrn: String,
    val hri: String,
    val rejectReason: String,
    val dob: String

): Serializable
