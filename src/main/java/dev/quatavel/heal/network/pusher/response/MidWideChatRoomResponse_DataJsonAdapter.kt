/*
 * Reads and writes one Data entry of MidWideChatRoomResponse as a flat JSON object with ten
 * optional keys. Each value goes to an adapter fetched from Moshi once, at construction.
 * CurrentPlan, IsValid and the Plan list have their own adapters, all string fields share one
 * String adapter, and the id and speciality use boxed Long and Int adapters. Reading collects
 * values into locals and builds Data once the object closes, and writing emits the keys in the
 * same fixed order.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dev.quatavel.heal.network.pusher.response.ChannelDetailResponse.Data.CurrentPlan
import dev.quatavel.heal.network.pusher.response.MidWideChatRoomResponse.Data
import dev.quatavel.heal.network.pusher.response.MidWideChatRoomResponse.Data.IsValid
import dev.quatavel.heal.network.pusher.response.MidWideChatRoomResponse.Data.Plan

/**
 * Maps one channel of MidWideChatRoomResponse; every key is optional.
 */
class MidWideChatRoomResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    /**
     * Option indexes 0 to 9 are the branch numbers in fromJson, so inserting or reordering a name
     * here shifts every branch after it.
     */
    private val options = JsonReader.Options.of("current_plan", "description", "subtitle", "id", "is_valid", "photo", "plans",
        "speciality_id", "status", "title")
    private val currentPlanAdapter = moshi.adapter<CurrentPlan?>(CurrentPlan::class.java, emptySet(), "currentPlan")
    /**
     * The boxed Integer type lets a JSON null become a null field. A number outside the Int range,
     * such as 3000000000, makes reading throw.
     */
    private val intAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "specialityId")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "description")
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")
    private val isValidAdapter = moshi.adapter<IsValid?>(IsValid::class.java, emptySet(), "isValid")
    private val planListAdapter = moshi.adapter<List<Plan>?>(
        Types.newParameterizedType(List::class.java, Plan::class.java), emptySet(), "plans")

    /**
     * A null Data can't be written here. Each null field inside it follows the writer's
     * serializeNulls setting: it is either written as null or dropped together with its name.
     */
    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_plan")
        currentPlanAdapter.toJson(writer, value.currentPlan)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("subtitle")
        // The JSON key "subtitle" holds detailTitle, and fromJson branch 2 maps it back the same
        // way.
        stringAdapter.toJson(writer, value.detailTitle)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("is_valid")
        isValidAdapter.toJson(writer, value.isValid)
        writer.name("photo")
        stringAdapter.toJson(writer, value.photo)
        writer.name("plans")
        planListAdapter.toJson(writer, value.plans)
        writer.name("speciality_id")
        intAdapter.toJson(writer, value.specialityId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * An absent key leaves its local null, so an empty object {} yields a Data with every field
     * null.
     */
    override fun fromJson(reader: JsonReader): Data {
        var currentPlan: CurrentPlan? = null
        var description: String? = null
        var detailTitle: String? = null
        var id: Long? = null
        var isValid: IsValid? = null
        var photo: String? = null
        var plans: List<Plan>? = null
        var specialityId: Int? = null
        var status: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentPlan = currentPlanAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> detailTitle = stringAdapter.fromJson(reader)
                3 -> id = longAdapter.fromJson(reader)
                4 -> isValid = isValidAdapter.fromJson(reader)
                5 -> photo = stringAdapter.fromJson(reader)
                6 -> plans = planListAdapter.fromJson(reader)
                7 -> specialityId = intAdapter.fromJson(reader)
                8 -> status = stringAdapter.fromJson(reader)
                9 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Data(currentPlan, description, detailTitle, id, isValid, photo, plans, specialityId, status, title)
    }

    override fun toString() = "GeneratedJsonAdapter(MidWideChatRoomResponse.Data)"
}
