/*
 * Converts PharmacyInfoDataSource to and from a JSON object with the keys current_page, data,
 * per_page and total. The constructor gets each needed adapter from the given Moshi once, and both
 * directions reuse them. toJson writes the four keys in a fixed order, while fromJson reads keys
 * in any order into local variables and builds the object at the end. Each list item is handled by
 * whatever adapter Moshi supplies for PharmacyHistoryDataSource.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PharmacyInfoDataSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PharmacyInfoDataSource>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data",
        "per_page", "total")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "currentPage")

    private val nullableListOfPharmacyHistoryDataSourceAdapter:
            JsonAdapter<List<PharmacyHistoryDataSource>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PharmacyHistoryDataSource::class.java), emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "perPage")

    override fun toJson(writer: JsonWriter, value: PharmacyInfoDataSource?) {
        // A null page is refused rather than written as JSON null; callers that need null support
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("current_page")
        this.intAdapter.toJson(writer, value.currentPage)

        writer.name("data")
        this.nullableListOfPharmacyHistoryDataSourceAdapter.toJson(writer, value.`data`)

        writer.name("per_page")
        this.nullableStringAdapter.toJson(writer, value.perPage)

        writer.name("total")
        this.intAdapter.toJson(writer, value.total)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PharmacyInfoDataSource {
        var currentPage: Int? = null
        var `data`: List<PharmacyHistoryDataSource>? = null
        var perPage: String? = null
        var total: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input leaves its field null, and a key seen twice keeps its
            // last value, e.g. {"current_page":2,"extra":1,"current_page":3} yields currentPage 3,
            // skips extra, and leaves data, perPage and total null.
            when (reader.selectName(this.options)) {
                0 -> currentPage = this.intAdapter.fromJson(reader)
                1 -> `data` = this.nullableListOfPharmacyHistoryDataSourceAdapter.fromJson(reader)
                2 -> perPage = this.nullableStringAdapter.fromJson(reader)
                3 -> total = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PharmacyInfoDataSource(currentPage, `data`,
            perPage, total)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PharmacyInfoDataSource)"
    }
}
