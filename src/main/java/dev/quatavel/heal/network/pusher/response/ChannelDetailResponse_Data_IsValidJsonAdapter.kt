/*
 * Converts ChannelDetailResponse.Data.IsValid, the type of Data's is_valid property, to and from a
 * JSON object with six keys. The three ids share one Long adapter, the two timestamps stay as
 * strings, and is_expired is read as a Boolean. fromJson matches keys by their index in options,
 * and toJson writes them back in that same order.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChannelDetailResponse_Data_IsValidJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChannelDetailResponse.Data.IsValid>() {
    /**
     * Positions 0 to 5 are the numbers that the when in fromJson tests, so this list and those
     * branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "chat_channel_id",
            "created_at",
            "id",
            "is_expired",
            "patient_id",
            "valid_until",
        )

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "chatChannelId",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "createdAt",
        )

    /**
     * Boxed Boolean, so is_expired can hold null as well as true or false. A JSON 0 or 1 is not a
     * boolean, and reading one makes this adapter fail.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isExpired",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: ChannelDetailResponse.Data.IsValid?,
    ) {
        // Refuses a null IsValid instead of writing JSON null.
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("chat_channel_id")
        longAdapter.toJson(writer, value_.chatChannelId)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("is_expired")
        booleanAdapter.toJson(writer, value_.isExpired)
        writer.name("patient_id")
        longAdapter.toJson(writer, value_.patientId)
        writer.name("valid_until")
        stringAdapter.toJson(writer, value_.validUntil)
        writer.endObject()
    }

    /**
     * Fields start null, and each matched key overwrites its variable. Missing keys therefore stay
     * null, and a repeated key keeps the later value. valid_until is kept as the raw string, and
     * nothing here compares it with is_expired.
     */
    override fun fromJson(reader: JsonReader): ChannelDetailResponse.Data.IsValid {
        reader.beginObject()
        var chatChannelId: Long? = null
        var createdAt: String? = null
        var id: Long? = null
        var isExpired: Boolean? = null
        var patientId: Long? = null
        var validUntil: String? = null
        while (reader.hasNext()) {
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
        // Consumes the closing brace so that reading resumes in the parent object.
        reader.endObject()
        return ChannelDetailResponse.Data.IsValid(
            chatChannelId = chatChannelId,
            createdAt = createdAt,
            id = id,
            isExpired = isExpired,
            patientId = patientId,
            validUntil = validUntil,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChannelDetailResponse.Data.IsValid)"
}
