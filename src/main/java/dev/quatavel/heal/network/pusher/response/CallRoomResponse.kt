package dev.quatavel.heal.network.pusher.response

import json.JsonModel
import json.JsonName

/**
 * message is nullable, so a null or missing key still parses.
 */
@JsonModel(generateAdapter = true)
data class CallRoomResponse(
  @JsonName(name = "message") val message: String?,
)
