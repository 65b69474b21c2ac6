/*
 * Converts NewCouponDetailResponse.Data.ChatData.Plan to and from JSON with Moshi, mapping seven
 * snake_case keys onto nullable constructor parameters. Four adapters are obtained once per
 * adapter instance and shared. Long serves chat_channel_id and id, and String serves created_at,
 * currency and unit. Int serves period_amount and Double serves price_amount. fromJson fills
 * locals key by key and constructs the Plan after the closing brace, and toJson writes all seven
 * keys in options order.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewCouponDetailResponse_Data_ChatData_PlanJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewCouponDetailResponse.Data.ChatData.Plan>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chat_channel_id", "created_at",
        "currency", "id", "period_amount", "price_amount", "unit")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "chatChannelId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "createdAt")

    /**
     * period_amount uses this Int adapter, while price_amount uses the Double adapter below, so
     * prices may carry fractions such as 4.5 and periods are read as whole numbers.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "periodAmount")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "priceAmount")

    override fun toString(): String =
        "GeneratedJsonAdapter(NewCouponDetailResponse.Data.ChatData.Plan)"

    override fun fromJson(reader: JsonReader): NewCouponDetailResponse.Data.ChatData.Plan {
        var chatChannelId: Long? = null
        var createdAt: String? = null
        var currency: String? = null
        var id: Long? = null
        var periodAmount: Int? = null
        var priceAmount: Double? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"price_amount":4.5,"period_amount":30,"unit":"day"} gives priceAmount 4.5,
            // periodAmount 30 and unit "day", and leaves the other four fields null.
            when (reader.selectName(options)) {
                0 -> chatChannelId = longAdapter.fromJson(reader)
                1 -> createdAt = stringAdapter.fromJson(reader)
                2 -> currency = stringAdapter.fromJson(reader)
                3 -> id = longAdapter.fromJson(reader)
                4 -> periodAmount = intAdapter.fromJson(reader)
                5 -> priceAmount = doubleAdapter.fromJson(reader)
                6 -> unit = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewCouponDetailResponse.Data.ChatData.Plan(
            chatChannelId = chatChannelId,
            createdAt = createdAt,
            currency = currency,
            id = id,
            periodAmount = periodAmount,
            priceAmount = priceAmount,
            unit = unit
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewCouponDetailResponse.Data.ChatData.Plan?) {
        // A null Plan throws instead of becoming JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order and use the same adapters as fromJson, so a Plan written
        // here reads back with the same field values.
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
        intAdapter.toJson(writer, value_.periodAmount)
        writer.name("price_amount")
        doubleAdapter.toJson(writer, value_.priceAmount)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }
}
