/*
 * Converts TownshipDataSource to and from a JSON object with six keys. Adapters for Int, String
 * and Long are obtained from the supplied Moshi once in the constructor and reused on every call;
 * the String adapter serves city, created_at, price and township. toJson writes the keys in a
 * fixed order, and fromJson accepts them in any order and builds the object after the closing
 * brace.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TownshipDataSourceJsonAdapter(moshi: Moshi) : JsonAdapter<TownshipDataSource>() {

    /**
     * This order must stay aligned with the when branches in fromJson, because selectName returns
     * the index of the matched name, 0 through 5, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "city",
        "created_at", "id", "price", "township")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "active")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "city")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    override fun toJson(writer: JsonWriter, value: TownshipDataSource?) {
        // A null entry throws instead of writing JSON null; nullSafe() provides the null-writing
        // behaviour.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("active")
        this.nullableIntAdapter.toJson(writer, value.active)

        writer.name("city")
        this.nullableStringAdapter.toJson(writer, value.city)

        writer.name("created_at")
        this.nullableStringAdapter.toJson(writer, value.createdAt)

        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)

        writer.name("price")
        this.nullableStringAdapter.toJson(writer, value.price)

        writer.name("township")
        this.nullableStringAdapter.toJson(writer, value.township)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TownshipDataSource {
        var active: Int? = null
        var city: String? = null
        var createdAt: String? = null
        var id: Long? = null
        var price: String? = null
        var township: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"township":"A","price":"1500","active":1} fills township, price and active
            // and leaves city, createdAt and id null; price stays the string "1500" because it
            // goes through the string adapter.
            when (reader.selectName(this.options)) {
                0 -> active = this.nullableIntAdapter.fromJson(reader)
                1 -> city = this.nullableStringAdapter.fromJson(reader)
                2 -> createdAt = this.nullableStringAdapter.fromJson(reader)
                3 -> id = this.nullableLongAdapter.fromJson(reader)
                4 -> price = this.nullableStringAdapter.fromJson(reader)
                5 -> township = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TownshipDataSource(active, city,
            createdAt, id,
            price, township
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TownshipDataSource)"
    }
}
