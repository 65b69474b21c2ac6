/*
 * Converts OnDemandSpDoctorData to and from JSON objects keyed current_page, per_page, total and
 * data, using Moshi adapters for the Int fields and for the doctor list. Reading fills locals plus
 * a bitmask that records which keys were seen. It then builds the object through the plain
 * constructor, or, when any key was absent, through the Kotlin defaults constructor, which it
 * finds by reflection and caches in constructorRef. Writing always emits all four keys.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class OnDemandSpDoctorDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnDemandSpDoctorData>() {
  /**
   * The key order here fixes the indices that selectName returns in fromJson, so the when branches
   * 0 to 3 must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "per_page",
      "total", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "currentPage")

  private val listOfOnDemandSpDoctorAdapter: JsonAdapter<List<OnDemandSpDoctor>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OnDemandSpDoctor::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<OnDemandSpDoctorData>? = null

  override fun toJson(writer: JsonWriter, value: OnDemandSpDoctorData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_page")
    intAdapter.toJson(writer, value.currentPage)
    writer.name("per_page")
    intAdapter.toJson(writer, value.perPage)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.name("data")
    listOfOnDemandSpDoctorAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OnDemandSpDoctorData {
    var currentPage: Int = 0
    var perPage: Int = 0
    var total: Int = 0
    var data_: List<OnDemandSpDoctor>? = null
    // Starts with every bit set; bit n is cleared when the nth constructor parameter is read, so a
    // bit still set means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here even though the property has a default; only an absent
        // key falls back to 0.
        0 -> {
          // @Json(name = "current_page") val currentPage: Int = 0
          currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
              "current_page", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // @Json(name = "per_page") val perPage: Int = 0
          perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage", "per_page",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // @Json(name = "total") val total: Int = 0
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // @Json(name = "data") val data: List<OnDemandSpDoctor> = emptyList()
          data_ = listOfOnDemandSpDoctorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals 0xFFFFFFF0 only when bits 0 to 3 were all cleared, that is, when all four keys
    // appeared.
    if (mask0 == 0xFFFFFFF0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OnDemandSpDoctorData(
          currentPage = currentPage,
          perPage = perPage,
          total = total,
          data = data_ as List<OnDemandSpDoctor>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OnDemandSpDoctorData> = this.constructorRef ?:
          OnDemandSpDoctorData::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          Int::class.java, List::class.java, Int::class.java, DefaultConstructorMarker::class.java)
          .also { this.constructorRef = it }
      // For example, with only total and data present, mask0 is 0xFFFFFFF3, so currentPage and
      // perPage get their default 0; an absent data passes null and becomes emptyList() the same
      // way, and the trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          currentPage,
          perPage,
          total,
          data_,
          mask0,
          null
      )
    }
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OnDemandSpDoctorData").append(')') }
}
