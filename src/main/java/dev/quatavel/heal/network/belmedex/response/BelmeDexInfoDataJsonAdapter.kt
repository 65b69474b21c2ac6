/*
 * Converts between JSON objects and BelmeDexInfoData, whose four properties are all required.
 * Reading stores each known key in a nullable local and throws at once on a JSON null. After the
 * object ends it throws for any key that never appeared. Writing gives the four keys in a fixed
 * order.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BelmeDexInfoDataJsonAdapter(moshi: Moshi) : JsonAdapter<BelmeDexInfoData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data",
      "per_page", "total")

  /**
   * One non-null Int adapter serves currentPage, perPage and total.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "currentPage")

  /**
   * Each element is read by the adapter Moshi resolves for BelmeDexData.
   */
  private val listOfBelmeDexDataAdapter: JsonAdapter<List<BelmeDexData>> =
      moshi.adapter<List<BelmeDexData>>(Types.newParameterizedType(List::class.java,
      BelmeDexData::class.java), emptySet(), "dataList")

  public override fun toJson(writer: JsonWriter, value_: BelmeDexInfoData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_page")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("data")
    listOfBelmeDexDataAdapter.toJson(writer, value_.dataList)
    writer.name("per_page")
    intAdapter.toJson(writer, value_.perPage)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): BelmeDexInfoData {
    var currentPage: Int? = null
    var dataList: List<BelmeDexData>? = null
    var perPage: Int? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the adapter yields null, unexpectedNull is thrown, naming both the property and the
        // JSON key, before the value can reach a non-null parameter.
        0 -> {
          currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
              "current_page", reader)
        }

        1 -> {
          dataList = listOfBelmeDexDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataList",
              "data", reader)
        }

        2 -> {
          perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage", "per_page",
              reader)
        }

        3 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }

        else -> {
        }
      }
    }
    reader.endObject()
    // A local that is still null means its key never appeared, since a null value would already
    // have thrown. For example, an object without "total" fails with missingProperty for total. A
    // repeated key keeps its last value.
    return BelmeDexInfoData(
        currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page",
            reader),
        dataList = dataList ?: throw Util.missingProperty("dataList", "data", reader),
        perPage = perPage ?: throw Util.missingProperty("perPage", "per_page", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        )
  }

  /**
   * The number is only an initial capacity for the builder; the result is
   * "GeneratedJsonAdapter(BelmeDexInfoData)".
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BelmeDexInfoData").append(')') }
}
