/*
 * Describes a reply holding an optional list of encounter entries and an optional message, with
 * the entry type nested inside.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json

data class GetMedicalResponse(
    @Json(name = "data") val data: List<Data>?,
    @Json(name = "message") val message: String?,
) {
    /**
     * Each entry maps capitalised JSON keys such as "EncounterId" to camelCase properties. All
     * properties are nullable; the ids are Int, while the numbers and dates stay strings.
     */
    data class Data(
        @Json(name = "DoctorName") val doctorName: String?,
        @Json(name = "EncounterDate") val encounterDate: String?,
        @Json(name = "EncounterId") val encounterId: Int?,
        @Json(name = "EncounterNo") val encounterNo: String?,
        @Json(name = "EncounterType") val encounterType: String?,
        @Json(name = "FacilityId") val facilityId: Int?,
        @Json(name = "FacilityName") val facilityName: String?,
        @Json(name = "RegistrationId") val registrationId: Int?,
        @Json(name = "RegistrationNo") val registrationNo: String?,
        @Json(name = "Specialisation") val specialisation: String?,
    )
}
