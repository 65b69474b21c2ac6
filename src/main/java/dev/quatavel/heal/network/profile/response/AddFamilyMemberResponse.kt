/*
 * Holds the reply to adding a family member: a message plus the new member's record in FamilyData,
 * whose id fields are typed as strings. Every property is nullable, so a key missing from the
 * payload leaves that property null instead of failing the parse.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddFamilyMemberResponse(
    @Json(name = "message")
    val message: String?,
    @Json(name = "data")
    val data: FamilyData?
) {
    @JsonClass(generateAdapter = true)
    data class FamilyData(
        @Json(name = "patient_id")
        val patientId: String?,
        @Json(name = "parent_id")
        val parentId: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "father_title")
        val fatherTitle: String?,
        @Json(name = "father_name")
        val fatherName: String?,
        @Json(name = "relationship")
        val relationship: String?,
        @Json(name = "status")
        val status: String?,
        @Json(name = "id")
        val id: String?
    )
}
