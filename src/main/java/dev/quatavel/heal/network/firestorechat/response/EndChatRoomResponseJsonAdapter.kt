/*
 * Reads and writes EndChatRoomResponse as a JSON object with seven snake_case keys. It uses a
 * boxed Long adapter for id and one String adapter for the other six. fromJson fills locals as
 * keys arrive and calls the constructor once the object closes, while toJson writes the keys back
 * in the same fixed order.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EndChatRoomResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EndChatRoomResponse>() {
  /**
   * Indices 0 to 6 match the branches in fromJson, so the key order here and the branch numbers
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "chat_room_id", "agent_id",
      "agent_name", "client_user_id", "client_name", "status")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "chatRoomId")

  /**
   * No parameter has a default, so no presence mask is kept: a missing key and a JSON null both
   * leave the property null. Unknown keys are skipped, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): EndChatRoomResponse {
    var id: Long? = null
    var chatRoomId: String? = null
    var agentId: String? = null
    var agentName: String? = null
    var clientUserId: String? = null
    var clientName: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
        1 -> chatRoomId = stringAdapter.fromJson(reader)
        2 -> agentId = stringAdapter.fromJson(reader)
        3 -> agentName = stringAdapter.fromJson(reader)
        4 -> clientUserId = stringAdapter.fromJson(reader)
        5 -> clientName = stringAdapter.fromJson(reader)
        6 -> status = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EndChatRoomResponse(
        id = id,
        chatRoomId = chatRoomId,
        agentId = agentId,
        agentName = agentName,
        clientUserId = clientUserId,
        clientName = clientName,
        status = status
    )
  }

  /**
   * A null value throws. Null properties are passed to the adapters, so the writer's
   * serializeNulls setting decides whether their keys are written.
   */
  override fun toJson(writer: JsonWriter, value: EndChatRoomResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("chat_room_id")
    stringAdapter.toJson(writer, value.chatRoomId)
    writer.name("agent_id")
    stringAdapter.toJson(writer, value.agentId)
    writer.name("agent_name")
    stringAdapter.toJson(writer, value.agentName)
    writer.name("client_user_id")
    stringAdapter.toJson(writer, value.clientUserId)
    writer.name("client_name")
    stringAdapter.toJson(writer, value.clientName)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("EndChatRoomResponse").append(')')
  }
}
