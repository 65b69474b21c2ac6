/*
 * Models a reply that holds a message and a list of attachment records; every field is nullable,
 * so absent or null JSON values produce nulls rather than errors.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddAttachmentsResponse(
    @Json(name = "data")
    val data: List<Data>?,
    @Json(name = "message")
    val message: String?,
) {
    /**
     * One attachment record mapped from snake_case keys such as file_name and sort_order; the size
     * and sort order are Ints, the id is a Long, and timestamps are kept as raw strings.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "content_type")
        val contentType: String?,
        @Json(name = "created_at")
        val createdAt: String?,
        @Json(name = "disk_name")
        val diskName: String?,
        @Json(name = "extension")
        val extension: String?,
        @Json(name = "field")
        val field: String?,
        @Json(name = "file_name")
        val fileName: String?,
        @Json(name = "file_size")
        val fileSize: Int?,
        @Json(name = "id")
        val id: Long?,
        @Json(name = "path")
        val path: String?,
        @Json(name = "sort_order")
        val sortOrder: Int?,
        @Json(name = "updated_at")
        val updatedAt: String?,
        @Json(name = "url")
        val url: String?,
    )
}
