/*
 * Maps AdvertisementSourceResponse to and from a flat JSON object with eight keys. Three delegate
 * adapters come from Moshi once, at construction: a boxed Long for id, a boxed Int for priority
 * and one String adapter shared by the six text fields. Writing emits every key in a fixed order.
 * Reading accepts keys in any order, skips unknown ones and never fails for an absent key.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertisementSourceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertisementSourceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "space", "type", "type_module_id",
            "priority", "status", "photo")
    /**
     * javaObjectType requests the boxed Long, so this adapter can yield null for id instead of
     * requiring a number.
     */
    private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")
    /**
     * The "title" argument only labels this adapter; the same instance also serves space, type,
     * typeModuleId, status and photo.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")
    private val priorityAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "priority")
    override fun toJson(writer: JsonWriter, value_: AdvertisementSourceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to their adapters; whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("space")
        stringAdapter.toJson(writer, value_.space)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("type_module_id")
        stringAdapter.toJson(writer, value_.typeModuleId)
        writer.name("priority")
        priorityAdapter.toJson(writer, value_.priority)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("photo")
        stringAdapter.toJson(writer, value_.photo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AdvertisementSourceResponse {
        var id: Long? = null
        var title: String? = null
        var space: String? = null
        var type: String? = null
        var typeModuleId: String? = null
        var priority: Int? = null
        var status: String? = null
        var photo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so 4 means type_module_id;
            // reordering options requires renumbering these branches.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> space = stringAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader)
                4 -> typeModuleId = stringAdapter.fromJson(reader)
                5 -> priority = priorityAdapter.fromJson(reader)
                6 -> status = stringAdapter.fromJson(reader)
                7 -> photo = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local at null, so an empty object {} yields an instance with
        // all eight properties null.
        return AdvertisementSourceResponse(
            id = id,
            title = title,
            space = space,
            type = type,
            typeModuleId = typeModuleId,
            priority = priority,
            status = status,
            photo = photo
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdvertisementSourceResponse)"
}
