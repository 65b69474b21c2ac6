/*
 * Maps UpdateChatQueueRequestBody to and from a JSON object with exactly the keys client_user_id
 * and patient_id, both handled by one Long adapter. Writing emits both keys in that order. Reading
 * takes them in any order, ignores other keys, and throws when either value is explicit null or
 * absent.
 */
package dev.quatavel.heal.network.firestorechat.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * class UpdateChatQueueRequestBody(
 *     @Json(name = "client_user_id")
 *     val clientUserId: Long,
 *     @Json(name = "patient_id")
 *     val patientId: Long
 * )
 * ```
 */
public class UpdateChatQueueRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateChatQueueRequestBody>() {
  /**
   * Index 0 maps to client_user_id and index 1 to patient_id in the when inside fromJson; the two
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_user_id", "patient_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "clientUserId")

  public override fun toJson(writer: JsonWriter, value_: UpdateChatQueueRequestBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_user_id")
    longAdapter.toJson(writer, value_.clientUserId)
    writer.name("patient_id")
    longAdapter.toJson(writer, value_.patientId)
    writer.endObject()
  }

  /**
   * Locals stay null until their key is read, which is how an absent key is told apart from a
   * present one.
   */
  public override fun fromJson(reader: JsonReader): UpdateChatQueueRequestBody? {
    var clientUserId: Long? = null
    var patientId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once through unexpectedNull, for example
        // {"client_user_id":null} fails before patient_id is even examined.
        0 -> clientUserId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientUserId",
            "client_user_id", reader)
        1 -> patientId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId",
            "patient_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned on the next name,
          // even if the unknown value is nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"patient_id":7} the loop ends with clientUserId still null, so missingProperty is
    // thrown for client_user_id.
    return UpdateChatQueueRequestBody(
        clientUserId = clientUserId ?: throw Util.missingProperty("clientUserId", "client_user_id",
            reader),
        patientId = patientId ?: throw Util.missingProperty("patientId", "patient_id", reader)
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UpdateChatQueueRequestBody)"
}
