/*
 * Speciality names from search JSON, name and name_mm, both nullable and without defaults.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSpeciality(
    @Json(name = "name")
    val name: String?,
    @Json(name = "name_mm")
    val nameMm: String?
)
