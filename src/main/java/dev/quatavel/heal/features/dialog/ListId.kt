/*
 * Identifies which selectable list is meant, as a closed, serializable set. Most cases are
 * singleton objects. IDNumberNrc and IdType are data classes compared by their string value.
 */
package dev.quatavel.heal.features.dialog

import java.io.Serializable

sealed interface ListId : Serializable {
    object Title : ListId
    object Gender : ListId
    object MaritalStatus : ListId
    object Nationality : ListId
    object Country : ListId
    object City : ListId
    object Township : ListId
    object State : ListId
    data class IDNumberNrc(val value: String) : ListId
    data class IdType(val value: String) : ListId
    object AppointmentType: ListId
    object DeliveredCity : ListId
    object DeliveredTownship : ListId
    object FacilityName : ListId

}
