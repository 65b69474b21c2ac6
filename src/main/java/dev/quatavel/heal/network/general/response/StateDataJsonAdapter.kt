/*
 * Converts StateData to and from a JSON object in which all five keys are required and non-null.
 * Three delegate adapters come from Moshi at construction: a primitive Long adapter for id, a
 * primitive Int adapter shared by emr_id and parent_id, and a String adapter shared by name and
 * type. fromJson collects values in nullable locals and builds the object only after confirming
 * every one is present. toJson emits the keys in the order of the options table.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StateDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StateData>() {
    /**
     * The indices follow this order: id is 0, emr_id 1, name 2, parent_id 3 and type 4. Unmatched
     * names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "emr_id", "name",
            "parent_id", "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "id")

    /**
     * emr_id and parent_id are read as Int, unlike id, which is read as Long.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "emrId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * A null value throws rather than being written as JSON null, so wrap this adapter with
     * nullSafe when null must be written.
     */
    override fun toJson(writer: JsonWriter, value_: StateData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("emr_id")
        this.intAdapter.toJson(writer, value_.emrId)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("parent_id")
        this.intAdapter.toJson(writer, value_.parentId)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StateData {
        var id: Long? = null
        var emrId: Int? = null
        var name: String? = null
        var parentId: Int? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit null throws immediately,
            // naming both the Kotlin property and the JSON key.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    emrId = this.intAdapter.fromJson(reader)
                    if (emrId == null) {
                        throw Util.unexpectedNull("emrId", "emr_id", reader)
                    }
                }

                2 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                3 -> {
                    parentId = this.intAdapter.fromJson(reader)
                    if (parentId == null) {
                        throw Util.unexpectedNull("parentId", "parent_id", reader)
                    }
                }

                4 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                -1 -> {
                    // Extra keys are consumed and dropped with their nested values, so parsing
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked in constructor order, so an object missing both name and type
        // reports only name.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (emrId == null) {
            throw Util.missingProperty("emrId", "emr_id", reader)
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (parentId == null) {
            throw Util.missingProperty("parentId", "parent_id", reader)
        } else if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        } else {
            return StateData(id, emrId,
                    name, parentId, type)
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StateData)"
    }
}
