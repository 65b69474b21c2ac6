/*
 * Converts TownshipData to and from a JSON object keyed by the five names in options. Writing
 * sends every field in a fixed order through three shared delegate adapters. Reading fills
 * nullable locals in whatever key order arrives, then builds the object only after the closing
 * brace. It throws if any key was absent or null.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TownshipDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TownshipData>() {
    /**
     * Index order here is what selectName returns, so it must line up with the when branches 0 to
     * 4 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "emr_id",
            "name",
            "parent_id",
            "type",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "id",
        )

    /**
     * Reused for both emrId and parentId, since both are primitive ints.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "emrId",
        )

    /**
     * Serves both name and type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    override fun toJson(
        writer: JsonWriter,
        value: TownshipData?,
    ) {
        // A null value throws IllegalStateException here; to write null output, wrap this adapter
        // with nullSafe().
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("emr_id")
        intAdapter.toJson(writer, value.emrId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("parent_id")
        intAdapter.toJson(writer, value.parentId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TownshipData {
        // Locals stay null until their key is seen, which lets the final check tell a missing key
        // from a present one; a repeated key simply overwrites the earlier value.
        var id: Long? = null
        var emrId: Int? = null
        var name: String? = null
        var parentId: Int? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once, naming both the property and the JSON
                // key, instead of waiting for the missing-key check.
                0 ->
                    id =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                1 ->
                    emrId =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "emrId",
                                "emr_id",
                                reader
                            )
                2 ->
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                3 ->
                    parentId =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "parentId",
                                "parent_id",
                                reader
                            )
                4 ->
                    type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with id, name, parent_id and type but no emr_id reaches here with emrId
        // null and throws missingProperty for emrId.
        return TownshipData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            emrId = emrId ?: throw Util.missingProperty("emrId", "emr_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            parentId = parentId ?: throw Util.missingProperty("parentId", "parent_id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * 38 is only an initial capacity; the result is always GeneratedJsonAdapter(TownshipData).
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(")
            append("TownshipData")
            append(')')
        }
}
