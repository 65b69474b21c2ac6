/*
 * Converts a paged township payload between JSON and TownshipInfoSource with Moshi's streaming
 * API. Element adapters are fetched from Moshi once, in the constructor. fromJson routes each
 * known key to one of them, and toJson writes the same four keys back in a fixed order.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TownshipInfoSourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TownshipInfoSource>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson: "per_page" gives 2 and "total" gives 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "current_page",
        "data",
        "per_page",
        "total",
    )

    /**
     * Shared by current_page and total, while per_page goes through the String adapter instead.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "currentPage")

    private val listOfTownshipDataSourceAdapter: JsonAdapter<List<TownshipDataSource>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TownshipDataSource::class.java), emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "perPage")

    override fun toString(): String = "GeneratedJsonAdapter(TownshipInfoSource)"

    override fun fromJson(reader: JsonReader): TownshipInfoSource {
        var _reader = reader
        _reader.beginObject()
        var currentPage: Int? = null
        var data: List<TownshipDataSource>? = null
        var perPage: String? = null
        var total: Int? = null
        // Any subset of keys may appear. A key that never shows up leaves its field null, and a
        // repeated key keeps its last value.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> currentPage = intAdapter.fromJson(_reader)
                1 -> data = listOfTownshipDataSourceAdapter.fromJson(_reader)
                2 -> perPage = stringAdapter.fromJson(_reader)
                3 -> total = intAdapter.fromJson(_reader)
                -1 -> {
                    // An unlisted key such as "from" gives -1, and skipName followed by skipValue
                    // drops it so the loop moves on to the next key.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return TownshipInfoSource(
            currentPage = currentPage,
            data = data,
            perPage = perPage,
            total = total
        )
    }

    override fun toJson(writer: JsonWriter, value: TownshipInfoSource?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_page")
        intAdapter.toJson(writer, value.currentPage)

        writer.name("data")
        listOfTownshipDataSourceAdapter.toJson(writer, value.data)

        writer.name("per_page")
        stringAdapter.toJson(writer, value.perPage)

        writer.name("total")
        intAdapter.toJson(writer, value.total)

        writer.endObject()
    }
}
