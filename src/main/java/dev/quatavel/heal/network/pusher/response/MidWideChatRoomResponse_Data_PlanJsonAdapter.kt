/*
 * Converts the Plan record to and from a JSON object with seven snake_case keys. Values go through
 * four delegate adapters taken from the given Moshi instance: Long, String, Int and Double.
 * Writing emits every key in alphabetical order. Reading fills nullable locals and then builds one
 * Plan from them; unknown keys are skipped and missing keys stay null.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import dev.quatavel.heal.network.pusher.response.MidWideChatRoomResponse.Data.Plan

class MidWideChatRoomResponse_Data_PlanJsonAdapter(moshi: Moshi): JsonAdapter<Plan>() {
    /**
     * The index of each key here is the branch number in fromJson, for example "price_amount"
     * gives 5, so the list and the branches must be edited together.
     */
    private val options = JsonReader.Options.of("chat_channel_id", "created_at", "currency", "id", "period_amount", "price_amount", "unit")
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "chatChannelId")
    /**
     * The same String adapter is reused for created_at, currency and unit.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "createdAt")
    /**
     * period_amount is read as a boxed Int, so a JSON number that does not fit an int fails
     * instead of being rounded.
     */
    private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "periodAmount")
    /**
     * price_amount is a boxed Double, so fractional prices such as 9.5 are kept.
     */
    private val doubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "priceAmount")
    
    override fun toJson(writer: JsonWriter, value: Plan?) {
        // A null Plan is rejected here; wrap the adapter with nullSafe() if null must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chat_channel_id")
        longAdapter.toJson(writer, value.chatChannelId)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("period_amount")
        integerAdapter.toJson(writer, value.periodAmount)
        writer.name("price_amount")
        doubleAdapter.toJson(writer, value.priceAmount)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): Plan {
        // These start as null, so absent keys yield null fields; a repeated key keeps its last
        // value.
        var chatChannelId: Long? = null
        var createdAt: String? = null
        var currency: String? = null
        var id: Long? = null
        var periodAmount: Int? = null
        var priceAmount: Double? = null
        var unit: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chatChannelId = longAdapter.fromJson(reader)
                1 -> createdAt = stringAdapter.fromJson(reader)
                2 -> currency = stringAdapter.fromJson(reader)
                3 -> id = longAdapter.fromJson(reader)
                4 -> periodAmount = integerAdapter.fromJson(reader)
                5 -> priceAmount = doubleAdapter.fromJson(reader)
                6 -> unit = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key is left unread by selectName, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments must keep the parameter order of the Plan constructor.
        return Plan(
            chatChannelId,
            createdAt,
            currency,
            id,
            periodAmount,
            priceAmount,
            unit
        )
    }
    
    override fun toString() = "GeneratedJsonAdapter(MidWideChatRoomResponse.Data.Plan)"
}
