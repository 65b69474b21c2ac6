/*
 * Holds a facility's name and address as a value that Java serialization can write and read.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import java.io.Serializable

data class FacilityUIData(
    val name: String,
    val address: String
): Serializable
