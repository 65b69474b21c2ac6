/*
 * Moshi adapter that maps CountryData to and from a JSON object with snake_case keys such as
 * emr_id and parent_id. toJson writes all five keys in a fixed order. fromJson reads them in any
 * order, skips unknown keys, and fails on any key that is null or missing. One int adapter serves
 * both emrId and parentId, and one string adapter serves both name and type.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryDataJsonAdapter(moshi: Moshi) : JsonAdapter<CountryData>() {

    /**
     * The position of each name is the index selectName returns, so branches 0 to 4 below must
     * keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "emr_id", "name", "parent_id", "type")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "emrId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")


    override fun toJson(writer: JsonWriter, value: CountryData?) {
        with(value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")) {
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, id)
            writer.name("emr_id")
            intAdapter.toJson(writer, emrId)
            writer.name("name")
            stringAdapter.toJson(writer, this@with.name)
            writer.name("parent_id")
            intAdapter.toJson(writer, parentId)
            writer.name("type")
            stringAdapter.toJson(writer, this@with.type)
            writer.endObject()
        }
    }

    /**
     * Values go into nullable locals first so a missing key can be detected after the loop.
     */
    override fun fromJson(reader: JsonReader): CountryData {
        var id: Long? = null
        var emrId: Int? = null
        var name: String? = null
        var parentId: Int? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once, naming both the Kotlin property and
                    // the JSON key.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    emrId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emrId", "emr_id", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    parentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId", "parent_id", reader)
                }
                4 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so an object missing both id and name reports only
        // id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (emrId == null) {
            throw Util.missingProperty("emrId", "emr_id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (parentId == null) {
            throw Util.missingProperty("parentId", "parent_id", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        // The null checks above guarantee that each local is set, so these non-null assertions
        // cannot throw.
        return CountryData(
            id!!,
            emrId!!,
            name!!,
            parentId!!,
            type!!
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(CountryData)"
}
