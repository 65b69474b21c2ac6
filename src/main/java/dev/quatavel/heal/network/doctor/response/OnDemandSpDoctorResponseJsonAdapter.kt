/*
 * Converts OnDemandSpDoctorResponse to and from JSON with message and data keys. Reading tracks
 * only data in the bitmask, since message has no default. message must be present and non-null on
 * either construction path. When data was absent, the reflective defaults constructor, cached in
 * constructorRef, supplies its null default.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class OnDemandSpDoctorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnDemandSpDoctorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val onDemandSpDoctorDataAdapter: JsonAdapter<OnDemandSpDoctorData?> =
      moshi.adapter(OnDemandSpDoctorData::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<OnDemandSpDoctorResponse>? = null

  override fun toJson(writer: JsonWriter, value: OnDemandSpDoctorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    onDemandSpDoctorDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OnDemandSpDoctorResponse {
    var message: String? = null
    var data: OnDemandSpDoctorData? = null
    // Only bit 1, for the second parameter data, is ever cleared; bit 0 stays set because message
    // has no default to track.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null message throws immediately; an absent one throws missingProperty when the
        // object is built.
        0 -> {
          // @Json(name = "message") val message: String
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
        }
        // There is no null check here: whatever the page adapter returns, including null, is kept,
        // and the key still counts as present.
        1 -> {
          // @Json(name = "data") val data: OnDemandSpDoctorData? = null
          data = onDemandSpDoctorDataAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFD is -1 with bit 1 cleared, which is reached only when the data key was seen, even
    // if its value was null.
    if (mask0 == 0xFFFFFFFD.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OnDemandSpDoctorResponse(
          message = message ?: throw Util.missingProperty("message", "message", reader),
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OnDemandSpDoctorResponse> = this.constructorRef ?:
          OnDemandSpDoctorResponse::class.java.getDeclaredConstructor(String::class.java,
          OnDemandSpDoctorData::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // For example, {"message":"ok"} leaves mask0 at -1, so this call passes data as null with
      // bit 1 set and the constructor applies the default; the final null fills the
      // DefaultConstructorMarker slot.
      return localConstructor.newInstance(
        message ?: throw Util.missingProperty("message", "message", reader),
          data,
          mask0,
          null
      )
    }
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("OnDemandSpDoctorResponse").append(')') }
}
