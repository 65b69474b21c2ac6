package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dev.quatavel.heal.network.pusher.response.MidWideChatRoomResponse.Data
import dev.quatavel.heal.network.pusher.response.MidWideChatRoomResponse.Data.IsValid
import dev.quatavel.heal.network.pusher.response.MidWideChatRoomResponse.Data.Plan

/**
 * Maps one channel of MidWideChatRoomResponse; every key is optional.
 */
class MidWideChatRoomResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    private val options = JsonReader.Options.of("description", "id", "is_valid", "plans", "title")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "description")
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")
    private val isValidAdapter = moshi.adapter<IsValid?>(IsValid::class.java, emptySet(), "isValid")
    private val planListAdapter = moshi.adapter<List<Plan>?>(
        Types.newParameterizedType(List::class.java, Plan::class.java), emptySet(), "plans")

    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("is_valid")
        isValidAdapter.toJson(writer, value.isValid)
        writer.name("plans")
        planListAdapter.toJson(writer, value.plans)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Data {
        var description: String? = null
        var id: Long? = null
        var isValid: IsValid? = null
        var plans: List<Plan>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader)
                1 -> id = longAdapter.fromJson(reader)
                2 -> isValid = isValidAdapter.fromJson(reader)
                3 -> plans = planListAdapter.fromJson(reader)
                4 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Data(description, id, isValid, plans, title)
    }

    override fun toString() = "GeneratedJsonAdapter(MidWideChatRoomResponse.Data)"
}
