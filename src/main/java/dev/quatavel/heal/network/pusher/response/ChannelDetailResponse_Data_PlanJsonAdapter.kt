/*
 * Converts ChannelDetailResponse.Data.Plan, the element type of Data's plans list, to and from a
 * JSON object with seven keys. Each key is found by its position in options and read with one of
 * four shared adapters: Long for the two ids, Int for period_amount, Double for price_amount and
 * String for the rest. Writing emits the same seven names in the order of options.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChannelDetailResponse_Data_PlanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChannelDetailResponse.Data.Plan>() {
    /**
     * The order here must match the indices 0 to 6 used in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "chat_channel_id",
            "created_at",
            "currency",
            "id",
            "period_amount",
            "price_amount",
            "unit",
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
     * period_amount is read as Int. A fractional value such as 1.5, or a value beyond the Int
     * range, makes the read fail rather than being rounded.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "periodAmount",
        )

    /**
     * price_amount is read as Double, so 150000 becomes 150000.0. currency and unit are kept as
     * separate strings, and nothing here combines them with the price.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "priceAmount",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: ChannelDetailResponse.Data.Plan?,
    ) {
        // Rejects a null Plan instead of writing JSON null.
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("chat_channel_id")
        longAdapter.toJson(writer, value_.chatChannelId)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("period_amount")
        integerAdapter.toJson(writer, value_.periodAmount)
        writer.name("price_amount")
        doubleAdapter.toJson(writer, value_.priceAmount)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }

    /**
     * Unset keys leave their field null, and a repeated key keeps its last value. For example,
     * {"id": 3, "period_amount": 1, "unit": "month"} gives id 3, periodAmount 1 and unit "month",
     * with the other four fields null.
     */
    override fun fromJson(reader: JsonReader): ChannelDetailResponse.Data.Plan {
        reader.beginObject()
        var chatChannelId: Long? = null
        var createdAt: String? = null
        var currency: String? = null
        var id: Long? = null
        var periodAmount: Int? = null
        var priceAmount: Double? = null
        var unit: String? = null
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
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes this element so the enclosing list reader can move on to the next Plan.
        reader.endObject()
        return ChannelDetailResponse.Data.Plan(
            chatChannelId = chatChannelId,
            createdAt = createdAt,
            currency = currency,
            id = id,
            periodAmount = periodAmount,
            priceAmount = priceAmount,
            unit = unit,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChannelDetailResponse.Data.Plan)"
}
