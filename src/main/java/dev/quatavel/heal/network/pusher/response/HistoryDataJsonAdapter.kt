/*
 * Converts HistoryData to and from JSON. toJson writes all nine snake_case keys in a fixed order.
 * fromJson reads the keys into locals and records in a bit mask which keys appeared. When every
 * key appeared, fromJson calls the normal constructor; otherwise it calls the Kotlin defaults
 * constructor through reflection and passes the mask, so absent properties take their declared
 * defaults. That constructor is looked up once and then kept in constructorRef for later calls.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class HistoryDataJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<HistoryData>() {
    // Cached defaults constructor, used when some properties are absent from the JSON.
    @Volatile
    private var constructorRef: Constructor<HistoryData>? = null

    /**
     * Index order matters: bit 1 shl i in fromJson marks name i, so "price" at index 6 clears
     * 0x40.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("chat_channel", "chat_channel_id", "created_at", "currency", "id", "patient_id", "price", "start_date", "end_date")

    private val nullableChatChannelAdapter: JsonAdapter<ChatChannel?> =
            moshi.adapter(ChatChannel::class.java, emptySet(), "chatChannel")

    /**
     * Shared by chatChannelId, id and patientId; the string adapter below likewise serves
     * createdAt, currency, startDate and endDate.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "chatChannelId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "createdAt")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "price")

    override fun toJson(writer: JsonWriter, value: HistoryData?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("chat_channel")
        nullableChatChannelAdapter.toJson(writer, value.chatChannel)
        writer.name("chat_channel_id")
        nullableLongAdapter.toJson(writer, value.chatChannelId)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("patient_id")
        nullableLongAdapter.toJson(writer, value.patientId)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value.price)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value.startDate)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value.endDate)
        writer.endObject()
    }

    /**
     * Unknown names are skipped together with their values, and a key repeated later overwrites
     * its earlier value.
     */
    override fun fromJson(reader: JsonReader): HistoryData {
        // Starts with every bit set. Reading name i clears bit i, so a low bit that stays set
        // means that key was absent and its default is wanted.
        var maskApplied1: Int = -1
        var chatChannel: ChatChannel? = null
        var chatChannelId: Long? = null
        var createdAt: String? = null
        var currency: String? = null
        var id: Long? = null
        var patientId: Long? = null
        var price: Int? = null
        var startDate: String? = null
        var endDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatChannel = nullableChatChannelAdapter.fromJson(reader)
                    // Clears bit 0 whenever the key appears, whatever its value, so the value read
                    // here is used instead of the default.
                    maskApplied1 = maskApplied1 and 0x1.inv()
                }
                1 -> {
                    chatChannelId = nullableLongAdapter.fromJson(reader)
                    maskApplied1 = maskApplied1 and 0x2.inv()
                }
                2 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    maskApplied1 = maskApplied1 and 0x4.inv()
                }
                3 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    maskApplied1 = maskApplied1 and 0x8.inv()
                }
                4 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    maskApplied1 = maskApplied1 and 0x10.inv()
                }
                5 -> {
                    patientId = nullableLongAdapter.fromJson(reader)
                    maskApplied1 = maskApplied1 and 0x20.inv()
                }
                6 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    maskApplied1 = maskApplied1 and 0x40.inv()
                }
                7 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    maskApplied1 = maskApplied1 and 0x80.inv()
                }
                8 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    maskApplied1 = maskApplied1 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the nine low bits cleared, meaning all nine keys were read.
        // Example: JSON with only "id" and "price" clears 0x10 and 0x40, giving 0xffffffaf, so the
        // else branch runs.
        return if (maskApplied1 == 0xfffffe00.toInt()) {
            HistoryData(
                    chatChannel = chatChannel,
                    chatChannelId = chatChannelId,
                    createdAt = createdAt,
                    currency = currency,
                    id = id,
                    patientId = patientId,
                    price = price,
                    startDate = startDate,
                    endDate = endDate,
            )
        } else {
            // The defaults constructor takes the nine properties, then the mask as a primitive
            // int, then a DefaultConstructorMarker, matching the argument list given to
            // newInstance below.
            val localConstructor: Constructor<HistoryData> =
                    this.constructorRef ?:
                    HistoryData::class.java.getDeclaredConstructor(ChatChannel::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        // Cached after the first lookup. Two threads may both look it up, and
                        // whichever result is stored refers to the same constructor.
                        this.constructorRef = it
                    }
            // For each set bit in the mask, the constructor ignores the value passed and uses the
            // default instead; the trailing null fills the marker slot.
            localConstructor.newInstance(
                    chatChannel,
                    chatChannelId,
                    createdAt,
                    currency,
                    id,
                    patientId,
                    price,
                    startDate,
                    endDate,
                    maskApplied1,
                    null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(HistoryData)"
}
