/*
 * Reads and writes NationalityResponse as a JSON object with "data" (a list of strings) and
 * "message". An explicit JSON null for either key is rejected with Util.unexpectedNull, because
 * both properties are non-null, whereas an absent key is allowed. fromJson tracks the keys it has
 * seen in mask0. When either key is missing it falls back to the reflected defaults constructor,
 * cached in constructorRef, so the class's emptyList() and empty-string defaults apply.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NationalityResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NationalityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<NationalityResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NationalityResponse)"

  override fun fromJson(reader: JsonReader): NationalityResponse {
    var data_: List<String>? = null
    var message: String? = null
    // Starts with every bit set. Bit 0 is cleared for data and bit 1 for message.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means both variables were assigned non-null values in the loop, which is
    // what makes the !! below hold.
    return if (mask0 == 0xfffffffc.toInt()) {
      NationalityResponse(
        data = data_!!,
        message = message!!
      )
    } else {
      val localConstructor: Constructor<NationalityResponse> =
          this.constructorRef ?: NationalityResponse::class.java.getDeclaredConstructor(
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // A set bit in mask0 makes the synthetic constructor substitute the default for that
      // property; for example, a missing "message" yields "". The trailing null fills the marker
      // parameter.
      localConstructor.newInstance(
          data_,
          message,
          mask0,
          null)
    }
  }

  /**
   * Throws on a null value rather than writing JSON null, so callers holding a nullable value must
   * use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: NationalityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfStringAdapter.toJson(writer, value_.data)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
