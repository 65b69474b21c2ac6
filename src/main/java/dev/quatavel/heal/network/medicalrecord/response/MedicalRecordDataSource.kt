/*
 * Holds one encounter's doctor, facility and registration details read from a JSON object with
 * capitalized keys such as DoctorName, each mapped by @Json to a property; every property is
 * nullable, so any key may be absent or null.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MedicalRecordDataSource(
    @Json(name = "DoctorName")
    val doctorName: String?,
    @Json(name = "EncounterDate")
    val encounterDate: String?,
    @Json(name = "EncounterId")
    val encounterId: Long?,
    @Json(name = "EncounterNo")
    val encounterNo: String?,
    @Json(name = "EncounterType")
    val encounterType: String?,
    @Json(name = "FacilityId")
    val facilityId: Long?,
    @Json(name = "FacilityName")
    val facilityName: String?,
    @Json(name = "RegistrationId")
    val registrationId: Long?,
    @Json(name = "RegistrationNo")
    val registrationNo: String?,
    @Json(name = "Specialisation")
    val specialisation: String?
)
