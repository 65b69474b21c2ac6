/*
 * Moshi adapter for AdsData covering nine keys: eight strings share one String adapter, and id
 * uses a boxed Long adapter. fromJson reads the object in one pass. selectName returns each known
 * key's position in the options table, and the matching branch stores the value in a local.
 * Unknown keys are discarded, and every field starts at null, so missing keys stay null in the
 * result. toJson always emits all nine keys in table order, whatever order they arrived in.
 */
package dev.quatavel.heal.network.ads.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdsDataJsonAdapter(moshi: Moshi): JsonAdapter<AdsData>() {
    /**
     * The position of each name here is the index matched in fromJson, so reordering this list
     * requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("created_at", "id", "photo", "priority", "space", "status", "title", "type", "type_module_id"))
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "createdAt")
    /**
     * Boxed Long via javaObjectType, so the adapter's type matches the nullable id field.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaObjectType, emptySet<Annotation>(), "id")
    override fun toString(): String {
        return "GeneratedJsonAdapter(AdsData)"
    }
    override fun fromJson(reader: JsonReader): AdsData {
        var createdAt: String? = null
        var id: Long? = null
        var photo: String? = null
        var priority: String? = null
        var space: String? = null
        var status: String? = null
        var title: String? = null
        var type: String? = null
        var typeModuleId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for the key "title", selectName returns 6 and the value goes to title; for
            // "foo" it returns -1.
            when(reader.selectName(this.options)) {
                0 -> createdAt = stringAdapter.fromJson(reader)
                1 -> id = longAdapter.fromJson(reader)
                2 -> photo = stringAdapter.fromJson(reader)
                3 -> priority = stringAdapter.fromJson(reader)
                4 -> space = stringAdapter.fromJson(reader)
                5 -> status = stringAdapter.fromJson(reader)
                6 -> title = stringAdapter.fromJson(reader)
                7 -> type = stringAdapter.fromJson(reader)
                8 -> typeModuleId = stringAdapter.fromJson(reader)

                -1 -> { reader.skipName()
                    reader.skipValue() }
            }
        }
        reader.endObject()
        // No field is required, so construction cannot fail on missing keys. Repeated keys keep
        // the last value read.
        return AdsData(
            createdAt = createdAt,
            id = id,
            photo = photo,
            priority = priority,
            space = space,
            status = status,
            title = title,
            type = type,
            typeModuleId = typeModuleId,
        )
    }
    /**
     * Null fields are written through the same adapters rather than being left out, so the output
     * always has all nine names.
     */
    override fun toJson(writer: JsonWriter, value: AdsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("photo")
        stringAdapter.toJson(writer, value.photo)
        writer.name("priority")
        stringAdapter.toJson(writer, value.priority)
        writer.name("space")
        stringAdapter.toJson(writer, value.space)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("type_module_id")
        stringAdapter.toJson(writer, value.typeModuleId)
        writer.endObject()
    }
}
