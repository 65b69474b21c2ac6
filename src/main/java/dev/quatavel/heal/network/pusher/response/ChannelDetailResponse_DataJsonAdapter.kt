/*
 * Converts ChannelDetailResponse.Data to and from a JSON object with twelve snake_case keys.
 * Reading walks the object once. options turns each key into an index, and the value goes to the
 * adapter kept for its type. The nested is_valid, current_plan and plans values go to whatever
 * adapters the Moshi instance supplies for those types. Writing emits the same twelve names in a
 * fixed order. A key is matched only by its position in options, so that list and the numbered
 * branches in fromJson must stay in step.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChannelDetailResponse_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChannelDetailResponse.Data>() {
    /**
     * selectName in fromJson returns a key's position in this list. Inserting, removing or
     * reordering a name means renumbering the when branches as well. toJson spells out its names
     * separately, so it must be changed too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "created_at",
            "description",
            "id",
            "is_notify",
            "is_valid",
            "current_plan",
            "photo",
            "plans",
            "speciality_id",
            "status",
            "subtitle",
            "title",
        )

    /**
     * A single String adapter serves all six String fields, for both reading and writing. The name
     * passed last does not limit it to createdAt.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "createdAt",
        )

    /**
     * The boxed Long type is requested so that id can carry null as well as a number.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * Shared by is_notify and speciality_id, which are both read as Int.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "isNotify",
        )

    private val isValidAdapter: JsonAdapter<ChannelDetailResponse.Data.IsValid?> =
        moshi.adapter(
            ChannelDetailResponse.Data.IsValid::class.java,
            emptySet(),
            "isValid",
        )

    private val currentPlanAdapter: JsonAdapter<ChannelDetailResponse.Data.CurrentPlan?> =
        moshi.adapter(
            ChannelDetailResponse.Data.CurrentPlan::class.java,
            emptySet(),
            "currentPlan",
        )

    /**
     * Built from a parameterized List of Plan so Moshi knows the element type at runtime despite
     * erasure. Each element goes to the adapter Moshi supplies for Plan.
     */
    private val planListAdapter: JsonAdapter<List<ChannelDetailResponse.Data.Plan>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ChannelDetailResponse.Data.Plan::class.java),
            emptySet(),
            "plans",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: ChannelDetailResponse.Data?,
    ) {
        // Rejects a null Data instead of writing JSON null. Null fields inside a non-null Data are
        // still written through their own adapters.
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every name is written even when its value is null; the field adapter then writes a null.
        // Whether that pair appears in the output depends on the writer's serializeNulls setting.
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("is_notify")
        integerAdapter.toJson(writer, value_.isNotify)
        writer.name("is_valid")
        isValidAdapter.toJson(writer, value_.isValid)
        writer.name("current_plan")
        currentPlanAdapter.toJson(writer, value_.currentPlan)
        writer.name("photo")
        stringAdapter.toJson(writer, value_.photo)
        writer.name("plans")
        planListAdapter.toJson(writer, value_.plans)
        writer.name("speciality_id")
        integerAdapter.toJson(writer, value_.specialityId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * All twelve fields start at null, so any key missing from the object leaves its property
     * null. A key that appears twice keeps the later value, because each branch simply reassigns.
     * For example, {"id": 7, "title": "A", "extra": true} gives id 7 and title "A", skips extra,
     * and leaves every other field null. beginObject fails on anything but an object, including
     * JSON null.
     */
    override fun fromJson(reader: JsonReader): ChannelDetailResponse.Data {
        reader.beginObject()
        var createdAt: String? = null
        var description: String? = null
        var id: Long? = null
        var isNotify: Int? = null
        var isValid: ChannelDetailResponse.Data.IsValid? = null
        var currentPlan: ChannelDetailResponse.Data.CurrentPlan? = null
        var photo: String? = null
        var plans: List<ChannelDetailResponse.Data.Plan>? = null
        var specialityId: Int? = null
        var status: String? = null
        var subtitle: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createdAt = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> id = longAdapter.fromJson(reader)
                3 -> isNotify = integerAdapter.fromJson(reader)
                4 -> isValid = isValidAdapter.fromJson(reader)
                5 -> currentPlan = currentPlanAdapter.fromJson(reader)
                6 -> photo = stringAdapter.fromJson(reader)
                7 -> plans = planListAdapter.fromJson(reader)
                8 -> specialityId = integerAdapter.fromJson(reader)
                9 -> status = stringAdapter.fromJson(reader)
                10 -> subtitle = stringAdapter.fromJson(reader)
                11 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped. Skipping only the name would
                    // leave the reader on the unread value.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is positioned just after this object.
        reader.endObject()
        // Every argument is passed by name, so each missing key becomes an explicit null argument
        // and no default of Data is used.
        return ChannelDetailResponse.Data(
            createdAt = createdAt,
            description = description,
            id = id,
            isNotify = isNotify,
            isValid = isValid,
            currentPlan = currentPlan,
            photo = photo,
            plans = plans,
            specialityId = specialityId,
            status = status,
            subtitle = subtitle,
            title = title,
        )
    }

    /**
     * Names the target type when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ChannelDetailResponse.Data)"
}
