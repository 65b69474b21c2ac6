/*
 * Converts the IsValid record to and from a JSON object with six snake_case keys. Values go
 * through three delegate adapters taken from the given Moshi instance, one per value type: Long,
 * String and Boolean. toJson emits the keys in the same fixed order as the options list, and
 * fromJson gathers values into nullable locals before building one IsValid from them.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import dev.quatavel.heal.network.pusher.response.MidWideChatRoomResponse.Data.IsValid

class MidWideChatRoomResponse_Data_IsValidJsonAdapter(moshi: Moshi): JsonAdapter<IsValid>()
{
    /**
     * selectName returns the position of the key in this list, for example "is_expired" gives 3,
     * so this order must stay in step with the branches in fromJson.
     */
    private val options = JsonReader.Options.of("chat_channel_id", "created_at", "id", "is_expired", "patient_id", "valid_until")
    /**
     * One boxed Long adapter serves chat_channel_id, id and patient_id; the javaObjectType boxed
     * form allows a nullable value.
     */
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "chatChannelId")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "createdAt")
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isExpired")
    
    override fun toJson(writer: JsonWriter, value: IsValid?)
    {
        // The adapter cannot handle a null root object, so callers that need one must wrap it with
        // nullSafe().
        if (value == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chat_channel_id")
        longAdapter.toJson(writer, value.chatChannelId)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("is_expired")
        booleanAdapter.toJson(writer, value.isExpired)
        writer.name("patient_id")
        longAdapter.toJson(writer, value.patientId)
        writer.name("valid_until")
        stringAdapter.toJson(writer, value.validUntil)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): IsValid
    {
        // Every local starts as null, so a key missing from the input leaves that property null;
        // if a key appears twice, the later value overwrites the earlier one.
        var chatChannelId: Long? = null
        var createdAt: String? = null
        var id: Long? = null
        var isExpired: Boolean? = null
        var patientId: Long? = null
        var validUntil: String? = null
        
        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                0 ->
                {
                    chatChannelId = longAdapter.fromJson(reader)
                }
                
                1 ->
                {
                    createdAt = stringAdapter.fromJson(reader)
                }
                
                2 ->
                {
                    id = longAdapter.fromJson(reader)
                }
                
                3 ->
                {
                    isExpired = booleanAdapter.fromJson(reader)
                }
                
                4 ->
                {
                    patientId = longAdapter.fromJson(reader)
                }
                
                5 ->
                {
                    validUntil = stringAdapter.fromJson(reader)
                }
                
                -1 ->
                {
                    // On -1 the unknown key has not been consumed yet, so both its name and its
                    // value are skipped to keep the reader at the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional and must follow the parameter order of the IsValid
        // constructor.
        return IsValid(
            chatChannelId,
            createdAt,
            id,
            isExpired,
            patientId,
            validUntil
        )
    }
    
    /**
     * Names the target type, which helps when an adapter shows up in logs or while debugging.
     */
    override fun toString() = "GeneratedJsonAdapter(MidWideChatRoomResponse.Data.IsValid)"
}
