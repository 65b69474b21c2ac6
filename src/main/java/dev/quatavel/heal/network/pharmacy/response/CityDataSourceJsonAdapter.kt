/*
 * Reads and writes CityDataSource as a flat JSON object with keys created_at, delivery_city and
 * id. It shares one string adapter between the two text fields and uses one long adapter for id,
 * both obtained from the given Moshi.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CityDataSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CityDataSource>() {

    /**
     * Indices 0, 1 and 2 from selectName map to createdAt, deliveryCity and id in fromJson, so
     * this order must match the when branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("created_at", "delivery_city", "id")

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "createdAt")

    val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(CityDataSource)"

    /**
     * Example: {"id": 7, "zone": "x"} yields id = 7, skips zone through the -1 branch, and leaves
     * createdAt and deliveryCity null.
     */
    override fun fromJson(reader: JsonReader): CityDataSource {
        var createdAt: String? = null
        var deliveryCity: String? = null
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createdAt = nullableStringAdapter.fromJson(reader)
                1 -> deliveryCity = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CityDataSource(
            createdAt = createdAt,
            deliveryCity = deliveryCity,
            id = id
        )
    }

    /**
     * A null value is rejected with NullPointerException; callers that want null written must use
     * the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CityDataSource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("delivery_city")
        nullableStringAdapter.toJson(writer, value_.deliveryCity)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
