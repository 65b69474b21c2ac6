/*
 * Reads and writes the paged category payload and passes each element of "data" to the Category
 * adapter that Moshi supplies. All four fields are required. fromJson throws on an explicit JSON
 * null while reading. After the object closes, it throws again for any key that never appeared.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryInfoDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryInfoData>() {
  /**
   * The order here fixes indices 0 to 3 for the when in fromJson, so reordering this list without
   * the branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data", "per_page",
      "total")

  /**
   * Serves both current_page and total, so both share the same integer parsing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "currentPage")

  private val categoryListAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Category::class.java), emptySet(), "dataList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "perPage")

  override fun toJson(writer: JsonWriter, value: CategoryInfoData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_page")
    intAdapter.toJson(writer, value.currentPage)
    writer.name("data")
    categoryListAdapter.toJson(writer, value.dataList)
    writer.name("per_page")
    stringAdapter.toJson(writer, value.perPage)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CategoryInfoData {
    var currentPage: Int? = null
    var dataList: List<Category>? = null
    var perPage: String? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each required field fails at once with unexpectedNull, which names both the Kotlin
        // property and the JSON key, when its value reads as null.
        0 -> {
          currentPage = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
        }
        1 -> {
          dataList = categoryListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("dataList", "data", reader)
        }
        2 -> {
          perPage = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("perPage", "per_page", reader)
        }
        3 -> {
          total = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("total", "total", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after the whole object is consumed. For example,
    // {"current_page":1,"data":[],"total":0} reaches here with perPage still null and throws
    // missingProperty for per_page.
    var result0 = CategoryInfoData(
        currentPage = currentPage ?:
            throw Util.missingProperty("currentPage", "current_page", reader),
        dataList = dataList ?:
            throw Util.missingProperty("dataList", "data", reader),
        perPage = perPage ?: throw Util.missingProperty("perPage", "per_page", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
    )
    return result0
  }

  override fun toString(): String = "GeneratedJsonAdapter(CategoryInfoData)"
}
