/*
 * Converts NewCouponDetailResponse.Data.ChatData.IsValid, a six-field object, to and from JSON
 * with Moshi. A shared Long adapter covers chat_channel_id, id and patient_id. A String adapter
 * covers created_at and valid_until, and a Boolean adapter covers isExpired. fromJson reads keys
 * in any order into nullable locals and builds the value once the object closes, and toJson writes
 * the same six keys back in options order.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewCouponDetailResponse_Data_ChatData_IsValidJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewCouponDetailResponse.Data.ChatData.IsValid>() {
    /**
     * isExpired is matched in camelCase, while every other key is snake_case. toJson writes the
     * same spelling, so both places must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chat_channel_id", "created_at",
        "id", "isExpired", "patient_id", "valid_until")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "chatChannelId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "createdAt")

    /**
     * Only isExpired uses this adapter, and it is typed Boolean? to match the nullable field.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isExpired")

    override fun toString(): String =
        "GeneratedJsonAdapter(NewCouponDetailResponse.Data.ChatData.IsValid)"

    override fun fromJson(reader: JsonReader): NewCouponDetailResponse.Data.ChatData.IsValid {
        var chatChannelId: Long? = null
        var createdAt: String? = null
        var id: Long? = null
        var isExpired: Boolean? = null
        var patientId: Long? = null
        var validUntil: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"id":9,"isExpired":true} yields id 9 and isExpired true, while
            // chat_channel_id, created_at, patient_id and valid_until stay null.
            when (reader.selectName(options)) {
                0 -> chatChannelId = longAdapter.fromJson(reader)
                1 -> createdAt = stringAdapter.fromJson(reader)
                2 -> id = longAdapter.fromJson(reader)
                3 -> isExpired = booleanAdapter.fromJson(reader)
                4 -> patientId = longAdapter.fromJson(reader)
                5 -> validUntil = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewCouponDetailResponse.Data.ChatData.IsValid(
            chatChannelId = chatChannelId,
            createdAt = createdAt,
            id = id,
            isExpired = isExpired,
            patientId = patientId,
            validUntil = validUntil
        )
    }

    override fun toJson(writer: JsonWriter,
        value_: NewCouponDetailResponse.Data.ChatData.IsValid?) {
        // A null IsValid is refused; the caller must use nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chat_channel_id")
        longAdapter.toJson(writer, value_.chatChannelId)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("isExpired")
        booleanAdapter.toJson(writer, value_.isExpired)
        writer.name("patient_id")
        longAdapter.toJson(writer, value_.patientId)
        writer.name("valid_until")
        stringAdapter.toJson(writer, value_.validUntil)
        writer.endObject()
    }
}
