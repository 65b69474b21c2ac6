/*
 * Models a notification response whose "data" object holds a count and a nested "notiList" wrapper
 * around an optional list of entries. Each entry must carry a "data" string, while its other
 * fields may be absent or null.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationResponse(
    @Json(name = "data") val page: Notification?,
    @Json(name = "message") val message: String?
) {
    /**
     * Both properties are non-null with no defaults, so its adapter fails when either key is
     * absent.
     */
    @JsonClass(generateAdapter = true)
    data class Notification(
        @Json(name = "notiCount")
        val notiCount: Int,

        @Json(name = "notiList")
        val notiList: EachNoti
    )

    @JsonClass(generateAdapter = true)
    data class EachNoti(
        @Json(name = "data")
        val data: List<PageData>?
    )

    @JsonClass(generateAdapter = true)
    data class PageData(
        @Json(name = "id")
        val id: Long?,

        @Json(name = "type")
        val type: String?,

        @Json(name = "data")
        val data: String,

        @Json(name = "updated_at")
        val updatedAt: String?,

        @Json(name = "created_at")
        val createdAt: String?,
    )

}
