/*
 * Converts NewCouponDetailResponse.Data.ChatData to and from JSON with Moshi, including two nested
 * values: an is_valid object and a plans array. Scalar keys go through shared String, Long and Int
 * adapters. is_valid and plans go to adapters that Moshi resolves for ChatData.IsValid and for a
 * List of ChatData.Plan. fromJson gathers each key into a nullable local and constructs ChatData
 * after the object ends, and toJson writes all eleven keys in options order. No key is required.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NewCouponDetailResponse_Data_ChatDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewCouponDetailResponse.Data.ChatData>() {
    /**
     * Names are listed alphabetically, and their indexes drive the when branches in fromJson, so
     * any change here must renumber those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at", "description",
        "id", "is_notify", "is_valid", "photo", "plans", "speciality_id", "status", "subtitle",
        "title")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "createdAt")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "id")

    /**
     * Serves both is_notify and speciality_id, so both decode as Int.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "isNotify")

    private val isValidAdapter: JsonAdapter<NewCouponDetailResponse.Data.ChatData.IsValid?> =
        moshi.adapter(NewCouponDetailResponse.Data.ChatData.IsValid::class.java, emptySet(),
            "isValid")

    /**
     * Built from a parameterized List of Plan, so Moshi supplies a list adapter that decodes each
     * array element with the Plan adapter; the whole plans array is consumed in one call.
     */
    private val plansAdapter:
            JsonAdapter<List<NewCouponDetailResponse.Data.ChatData.Plan?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NewCouponDetailResponse.Data.ChatData.Plan::class.java), emptySet(), "plans")

    override fun toString(): String = "GeneratedJsonAdapter(NewCouponDetailResponse.Data.ChatData)"

    override fun fromJson(reader: JsonReader): NewCouponDetailResponse.Data.ChatData {
        var createdAt: String? = null
        var description: String? = null
        var id: Long? = null
        var isNotify: Int? = null
        var isValid: NewCouponDetailResponse.Data.ChatData.IsValid? = null
        var photo: String? = null
        var plans: List<NewCouponDetailResponse.Data.ChatData.Plan?>? = null
        var specialityId: Int? = null
        var status: String? = null
        var subtitle: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createdAt = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> id = longAdapter.fromJson(reader)
                3 -> isNotify = intAdapter.fromJson(reader)
                // isValidAdapter reads the nested is_valid object in full and leaves the reader at
                // the next key of this object.
                4 -> isValid = isValidAdapter.fromJson(reader)
                5 -> photo = stringAdapter.fromJson(reader)
                6 -> plans = plansAdapter.fromJson(reader)
                7 -> specialityId = intAdapter.fromJson(reader)
                8 -> status = stringAdapter.fromJson(reader)
                9 -> subtitle = stringAdapter.fromJson(reader)
                10 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing and unknown keys never cause a failure here: missing ones stay null and unknown
        // ones have already been skipped. For example, {"id":3,"plans":[]} gives id 3, an empty
        // plans list and nine null fields.
        return NewCouponDetailResponse.Data.ChatData(
            createdAt = createdAt,
            description = description,
            id = id,
            isNotify = isNotify,
            isValid = isValid,
            photo = photo,
            plans = plans,
            specialityId = specialityId,
            status = status,
            subtitle = subtitle,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter,
        value_: NewCouponDetailResponse.Data.ChatData?) {
        // Refuses a null ChatData instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("is_notify")
        intAdapter.toJson(writer, value_.isNotify)
        writer.name("is_valid")
        isValidAdapter.toJson(writer, value_.isValid)
        writer.name("photo")
        stringAdapter.toJson(writer, value_.photo)
        // The plans list is written through the same list adapter that read it, so elements are
        // written in list order.
        writer.name("plans")
        plansAdapter.toJson(writer, value_.plans)
        writer.name("speciality_id")
        intAdapter.toJson(writer, value_.specialityId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
