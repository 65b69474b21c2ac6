/*
 * Holds the reply to checking an HRN: a message, plus a Data record with the person's identity,
 * address and demographic fields. Unlike AddFamilyMemberResponse, id and patientId are typed Long
 * here while the other fields stay strings, and every property is nullable.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckHRNResponse(
    @Json(name = "data")
    val `data`: Data?,
    @Json(name = "message")
    val message: String?
) {
    /**
     * Moshi resolves Data's own adapter when CheckHRNResponseJsonAdapter is built. dob is kept as
     * raw text and is not parsed into a date.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "address")
        val address: String?,
        @Json(name = "city")
        val city: String?,
        @Json(name = "country")
        val country: String?,
        @Json(name = "dob")
        val dob: String?,
        @Json(name = "gender")
        val gender: String?,
        @Json(name = "hri")
        val hri: String?,
        @Json(name = "hrn")
        val hrn: String?,
        @Json(name = "identity_number")
        val identityNumber: String?,
        @Json(name = "identity_type")
        val identityType: String?,
        @Json(name = "nationality")
        val nationality: String?,
        @Json(name = "state")
        val state: String?,
        @Json(name = "township")
        val township: String?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "id")
        val id: Long?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "patient_id")
        val patientId: Long?
    )
}
