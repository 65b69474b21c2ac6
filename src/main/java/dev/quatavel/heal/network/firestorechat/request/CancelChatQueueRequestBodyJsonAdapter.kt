/*
 * Converts CancelChatQueueRequestBody to and from a JSON object keyed client_user_id, status and
 * patient_id, delegating each value to a Long or String adapter from Moshi. Writing always emits
 * the three keys in that fixed order. Reading accepts keys in any order, skips unknown ones, and
 * throws if any of the three is explicitly null or never appears. The options table and the
 * indices matched in fromJson must stay in the same order.
 */
package dev.quatavel.heal.network.firestorechat.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * class CancelChatQueueRequestBody(
 *     @Json(name = "client_user_id")
 *     val clientUserId: Long,
 *     @Json(name = "status")
 *     val status: String,
 *     @Json(name = "patient_id")
 *     val patientId: Long
 * )
 * ```
 */
public class CancelChatQueueRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CancelChatQueueRequestBody>() {
  /**
   * selectName returns the position in this list: 0 is client_user_id, 1 is status and 2 is
   * patient_id; reordering these names silently misroutes values in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_user_id", "status",
      "patient_id")

  /**
   * This single Long adapter serves both client_user_id and patient_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "clientUserId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  public override fun toJson(writer: JsonWriter, value_: CancelChatQueueRequestBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_user_id")
    longAdapter.toJson(writer, value_.clientUserId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("patient_id")
    longAdapter.toJson(writer, value_.patientId)
    writer.endObject()
  }

  /**
   * Each local starts as null, so after the loop a null still means the key never appeared.
   */
  public override fun fromJson(reader: JsonReader): CancelChatQueueRequestBody? {
    var clientUserId: Long? = null
    var status: String? = null
    var patientId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input {"status":"x","patient_id":7,"client_user_id":5}, branches 1, 2 and 0 run in
      // that order; a key given twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> clientUserId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientUserId",
            "client_user_id", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        2 -> patientId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId",
            "patient_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including a nested object or array, so the next
          // hasNext sees the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty, which reports both the Kotlin name and the
    // JSON name.
    return CancelChatQueueRequestBody(
        clientUserId = clientUserId ?: throw Util.missingProperty("clientUserId", "client_user_id",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        patientId = patientId ?: throw Util.missingProperty("patientId", "patient_id", reader)
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CancelChatQueueRequestBody)"
}
