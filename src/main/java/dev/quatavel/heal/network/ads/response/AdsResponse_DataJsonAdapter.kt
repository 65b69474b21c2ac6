/*
 * Moshi adapter for AdsResponse.Data, the paged block inside AdsResponse. currentPage is read
 * through a boxed Int adapter, and data through a List<AdsData> adapter that parses each element
 * with the AdsData adapter Moshi resolves. The list is required, and two failures are told apart:
 * a key present with null, and a key absent. Unknown keys are skipped. toJson writes
 * "current_page" then "data".
 */
package dev.quatavel.heal.network.ads.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdsResponse_DataJsonAdapter(moshi: Moshi): JsonAdapter<AdsResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("current_page", "data"))
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet<Annotation>(), "currentPage")
    /**
     * Parameterized as List<AdsData>; an empty JSON array gives an empty list, which passes both
     * null checks.
     */
    private val listAdapter: JsonAdapter<List<AdsData>> = moshi.adapter<List<AdsData>>(Types.newParameterizedType(List::class.java, AdsData::class.java), emptySet<Annotation>(), "data")
    override fun toString(): String {
        return "GeneratedJsonAdapter(AdsResponse.Data)"
    }
    override fun fromJson(reader: JsonReader): AdsResponse.Data {
        var currentPage: Int? = null
        var data: List<AdsData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                0 -> currentPage = integerAdapter.fromJson(reader)
                // {"data": null} throws unexpectedNull right away, using property name data_ and
                // JSON key "data".
                1 -> data = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)

                -1 -> { reader.skipName()
                    reader.skipValue() }
            }
        }
        reader.endObject()
        return AdsResponse.Data(
            currentPage = currentPage,
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }
    /**
     * Null input throws instead of writing JSON null; wrap in nullSafe() for nullable output.
     */
    override fun toJson(writer: JsonWriter, value: AdsResponse.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_page")
        integerAdapter.toJson(writer, value.currentPage)
        writer.name("data")
        listAdapter.toJson(writer, value.`data`)
        writer.endObject()
    }
}
