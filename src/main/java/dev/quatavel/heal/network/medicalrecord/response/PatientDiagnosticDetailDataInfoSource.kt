/*
 * Holds a title, a list of Description items and a DetailDataSource, each nullable and bound to
 * the same-named JSON key.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatientDiagnosticDetailDataInfoSource(
    @Json(name = "description")
    val description: List<Description?>?,
    @Json(name = "detail")
    val detail: DetailDataSource?,
    @Json(name = "title")
    val title: String?)
