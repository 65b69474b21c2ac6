/*
 * A nullable message string paired with a nullable nested PrerequisiteChat under the data key.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrerequisiteChatResponse(
    @Json(name = "message")
    val message: String?,
    @Json(name = "data")
    val `data`: PrerequisiteChat?
)
