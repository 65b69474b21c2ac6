/*
 * Converts UploadPhotoResponse to and from a JSON object, passing the message through a String
 * adapter and the data value through the adapter Moshi returns for ResponseData.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UploadPhotoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UploadPhotoResponse>() {

  /**
   * Positions here are the numbers selectName yields: message is 0 and data is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val responseDataAdapter: JsonAdapter<ResponseData?> = moshi.adapter(ResponseData::class.java,
      emptySet(), "data")

  /**
   * Rejects a null response with an exception; otherwise writes message, then data, inside one
   * object.
   */
  override fun toJson(writer: JsonWriter, value: UploadPhotoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    responseDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UploadPhotoResponse {
    reader.beginObject()
    var message: String? = null
    var data: ResponseData? = null
    // Unmatched keys go to the -1 branch and are skipped, so extra server fields don't fail
    // parsing; absent keys simply leave their field null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader)
        }
        1 -> {
          data = responseDataAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UploadPhotoResponse(
        message = message,
        data = data
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(UploadPhotoResponse)"
}
