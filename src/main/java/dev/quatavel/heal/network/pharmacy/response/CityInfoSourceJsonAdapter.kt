/*
 * Reads and writes CityInfoSource, handing the data array to whatever adapter Moshi supplies for a
 * list of CityDataSource, so each city element goes through that adapter in turn. current_page and
 * total share one nullable Int adapter, while per_page uses the string adapter, matching the types
 * declared on the data class.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CityInfoSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CityInfoSource>() {

    /**
     * selectName indices 0 to 3 follow this order, which the when branches in fromJson rely on.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("current_page", "data", "per_page", "total")

    val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "currentPage")

    val nullableListOfCityDataSourceAdapter: JsonAdapter<List<CityDataSource>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CityDataSource::class.java),
            emptySet(), "data"
        )

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "perPage")

    override fun toString(): String = "GeneratedJsonAdapter(CityInfoSource)"

    /**
     * Example: {"current_page": 2, "data": [], "total": 40} gives currentPage 2, an empty data
     * list rather than null, total 40, and perPage null because the key is absent.
     */
    override fun fromJson(reader: JsonReader): CityInfoSource {
        var currentPage: Int? = null
        var `data`: List<CityDataSource>? = null
        var perPage: String? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentPage = nullableIntAdapter.fromJson(reader)
                1 -> `data` = nullableListOfCityDataSourceAdapter.fromJson(reader)
                2 -> perPage = nullableStringAdapter.fromJson(reader)
                3 -> total = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CityInfoSource(
            currentPage = currentPage,
            data = `data`,
            perPage = perPage,
            total = total
        )
    }

    /**
     * Keys are always written in the order current_page, data, per_page, total. A null value_
     * throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CityInfoSource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_page")
        nullableIntAdapter.toJson(writer, value_.currentPage)
        writer.name("data")
        nullableListOfCityDataSourceAdapter.toJson(writer, value_.data)
        writer.name("per_page")
        nullableStringAdapter.toJson(writer, value_.perPage)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
