/*
 * Describes a chat file as read from JSON: an id, names, size, content type, descriptive text, a
 * sort order, timestamps kept as plain strings, and location as url and path. Every field is
 * nullable, so an absent key yields null instead of an error.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true pairs this class with ChatFileResponseJsonAdapter, which Moshi uses
 * instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class ChatFileResponse(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "disk_name")
    val diskName: String?,
    @Json(name = "file_name")
    val fileName: String?,
    @Json(name = "file_size")
    val fileSize: Int?,
    @Json(name = "content_type")
    val contentType: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "field")
    val field: String?,
    @Json(name = "sort_order")
    val sortOrder: Int?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "updated_at")
    val updatedAt: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "path")
    val path: String?,
    @Json(name = "extension")
    val extension: String?
)
