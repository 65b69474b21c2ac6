/*
 * A serializable, immutable profile record that joins account fields with patient details; to
 * change a field, make a new instance with copy.
 */
package dev.quatavel.heal.domain.profile.model

import java.io.Serializable

/**
 * userId and patientId are separate Long keys, dateOfBirth is an unparsed String, and data-class
 * equality compares every field, the deletable and active flags included.
 */
data class User(
    val userId: Long,
    val userTitle: String,
    val name: String,
    val username: String,
    val email: String,
    val mobileCountryCode: String,
    val mobileNumber: String,
    val status: String,
    val maritalStatus: String,
    val userAvatar: String,
    val patientId: Long,
    val dateOfBirth: String,
    val identityType: String,
    val identityNumber: String,
    val patientTitle: String,
    val hospitalRegistrationNumber: String,
    val gender: String,
    val country: String,
    val nationality: String,
    val state: String,
    val city: String,
    val township: String,
    val address: String,
    val contactPerson: String,
    val contactNumber: String,
    val type: String,
    val corporateName: String,
    val patientAvatar: String,
    val deletable: Boolean,
    val relationship: String,
    val active: Boolean,
    val hospitalName: String,
    val fatherName: String,
): Serializable
