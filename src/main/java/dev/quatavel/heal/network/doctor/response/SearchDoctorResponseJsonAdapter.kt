/*
 * Converts SearchDoctorResponse to and from a JSON object with the keys message and data. fromJson
 * marks each key it sees in mask0. If both keys are present, it calls the constructor directly;
 * otherwise it uses the defaults constructor, which is looked up once and cached. message rejects
 * an explicit null but data accepts one, so "data": null yields null data, while a missing data
 * key yields the default page.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class SearchDoctorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchDoctorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableSearchDoctorDataAdapter: JsonAdapter<SearchDoctorData?> =
      moshi.adapter(SearchDoctorData::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<SearchDoctorResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(SearchDoctorResponse)"

  public override fun fromJson(reader: JsonReader): SearchDoctorResponse {
    // Both locals are references, so leaving them null is harmless when the defaults constructor
    // replaces them.
    var message: String? = null
    var data_: SearchDoctorData? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // An explicit null is kept and still clears bit 1, so the default page is not
          // substituted.
          data_ = nullableSearchDoctorDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ~0x3 means both bits are cleared. For example, {"message": "ok"} leaves mask0 = ~0x1, bit 1
    // stays set, and data becomes the default page.
    if (mask0 == 0x3.inv()) {
      // All properties were present, so the primary constructor can be used.
      return SearchDoctorResponse(
          message = message as String,
          data = data_
      )
    } else {
      // Some properties were missing; let the synthetic constructor apply the defaults.
      val localConstructor: Constructor<SearchDoctorResponse> = this.constructorRef
          ?: SearchDoctorResponse::class.java.getDeclaredConstructor(String::class.java,
          SearchDoctorData::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The values are followed by mask0, whose set bits select defaults, and a null marker.
      return localConstructor.newInstance(
          message,
          data_,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null response is rejected; a null data field is handed to the nullable adapter rather than
   * failing.
   */
  public override fun toJson(writer: JsonWriter, value_: SearchDoctorResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)

    writer.name("data")
    nullableSearchDoctorDataAdapter.toJson(writer, value_.data)

    writer.endObject()
  }
}
