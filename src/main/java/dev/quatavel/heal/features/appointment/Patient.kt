package dev.quatavel.heal.features.appointment

import java.io.Serializable

/**
 * Serializable, so it can be stored in a Bundle or Intent extra. Both fields are non-null.
 */
data class Patient(
    val name: String,
    val hrn: String
) : Serializable {
    /** The HRN under the name the booking screen reads. */
    val hrnNumber: String
        get() = hrn
}
