/*
 * Converts CouponListResponse to and from JSON with Moshi's streaming API, passing the list and
 * string fields to adapters taken from the supplied Moshi instance. Reading matches keys against a
 * prepared name table and records in a bit mask which properties appeared. It then calls either
 * the primary constructor or the reflective defaults constructor, which is cached after its first
 * use.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponListResponse>() {

    /**
     * The first reflective lookup sets this field; if two threads race, the lookup only runs twice
     * and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CouponListResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    private val listOfDataAdapter: JsonAdapter<List<CouponListResponse.Data>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CouponListResponse.Data::class.java),
            emptySet(),
            "data"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toJson(writer: JsonWriter, value: CouponListResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        // Both names are always written, so the writer's serializeNulls setting decides whether
        // null fields are emitted or dropped.
        writer.name("data")
        listOfDataAdapter.toJson(writer, value.data)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CouponListResponse {
        var data: List<CouponListResponse.Data>? = null
        var message: String? = null
        // Bits are cleared for each property read; set bits fall back to constructor defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, 0 for data and 1 for message, or -1 for
            // any other key.
            when (reader.selectName(options)) {
                0 -> {
                    data = listOfDataAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> { // unknown name
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With both bits cleared the mask is -1 & ~1 & ~2 = -4, so both values came from JSON. If
        // only message was present, the mask is -3, bit 0 stays set, and the defaults constructor
        // gives data its null default. A JSON null still clears its bit.
        if (mask == -4) {
            return CouponListResponse(
                data = data,
                message = message
            )
        } else {
            val localConstructor: Constructor<CouponListResponse> = this.constructorRef
                ?: CouponListResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter of the synthetic
            // constructor.
            return localConstructor.newInstance(data, message, mask, null)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(CouponListResponse)"
}
