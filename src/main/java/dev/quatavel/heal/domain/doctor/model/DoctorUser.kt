/*
 * Serializable doctor account data whose fields are all non-null strings.
 */
package dev.quatavel.heal.domain.doctor.model

import java.io.Serializable

data class DoctorUser(
    val username: String,
    val name: String,
    val nameMM: String,
    val title: String,
    val email: String,
    val mobileCountryCode: String,
    val mobileNumber: String,

    ): Serializable {}
