/*
 * Converts SearchDoctorData to and from a JSON object with the keys current_page, data, per_page
 * and total. fromJson reads keys in any order and matches each one by its index in options. It
 * rejects explicit nulls and records each key it sees in mask0. If every key is present, it calls
 * the primary constructor; otherwise it finds the defaults constructor by reflection once, caches
 * it in constructorRef and reuses it. toJson always writes all four keys in a fixed order.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class SearchDoctorDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchDoctorData>() {
  /**
   * The position of each name here is its case number in fromJson's when and its bit in mask0, so
   * reordering names means reordering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data",
      "per_page", "total")

  /**
   * One Int adapter serves current_page, per_page and total because they share a type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "currentPage")

  private val searchDoctorListAdapter: JsonAdapter<List<SearchDoctor>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchDoctor::class.java),
      emptySet(), "data")

  /**
   * Marked volatile so a constructor looked up on one thread is visible to others; if two threads
   * race, each looks it up and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<SearchDoctorData>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(SearchDoctorData)"

  public override fun fromJson(reader: JsonReader): SearchDoctorData {
    // The Int locals start at 0 instead of null because the defaults constructor takes primitive
    // ints, and reflection cannot unbox a null; the mask then tells it to ignore these placeholder
    // zeros.
    var currentPage: Int? = 0
    var data_: List<SearchDoctor>? = null
    var perPage: Int? = 0
    var total: Int? = 0
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here rather than falling back to the default, because
          // currentPage is a non-null Int; a missing key is the only way to get the default.
          currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
              "current_page", reader)
          // Starting from -1 (all bits set), this leaves ...11110, so bit 0 means current_page was
          // read; a duplicate key just clears the same bit again, and the later value wins.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          data_ = searchDoctorListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage",
              "per_page", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ~0xf means bits 0 to 3 are all cleared. For example, if only per_page is missing, mask0 is
    // ~0xb, the comparison fails, and per_page takes its default of 0. Because all bits are
    // cleared on this path, the casts below cannot meet a null.
    if (mask0 == 0xf.inv()) {
      // All properties were present, so the primary constructor can be used.
      return SearchDoctorData(
          currentPage = currentPage as Int,
          data = data_ as List<SearchDoctor>,
          perPage = perPage as Int,
          total = total as Int
      )
    } else {
      // Some properties were missing; let the synthetic constructor apply the defaults.
      val localConstructor: Constructor<SearchDoctorData> = this.constructorRef
          ?: SearchDoctorData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments follow the defaults constructor's layout: the four values in declaration order,
      // then mask0, whose set bits select defaults, then a null marker.
      return localConstructor.newInstance(
          currentPage,
          data_,
          perPage,
          total,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value is rejected outright; every key, including zero counts, is written each time.
   */
  public override fun toJson(writer: JsonWriter, value_: SearchDoctorData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_page")
    intAdapter.toJson(writer, value_.currentPage)

    writer.name("data")
    searchDoctorListAdapter.toJson(writer, value_.data)

    writer.name("per_page")
    intAdapter.toJson(writer, value_.perPage)

    writer.name("total")
    intAdapter.toJson(writer, value_.total)

    writer.endObject()
  }
}
