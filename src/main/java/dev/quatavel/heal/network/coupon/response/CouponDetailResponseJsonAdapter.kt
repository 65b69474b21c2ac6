/*
 * Converts CouponDetailResponse, a pair of a nested data object and a message string, to and from
 * JSON. Either key may be absent or null. fromJson records the keys it actually saw in a bitmask.
 * If both were seen it calls the constructor directly; otherwise it uses Kotlin's default-argument
 * constructor, so that absent keys take the class's declared defaults.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CouponDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponDetailResponse>() {

    /**
     * Caches the default-argument constructor after its first reflective lookup. It is volatile so
     * that other threads see the cached value; concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CouponDetailResponse>? = null

    private val options = JsonReader.Options.of(
        "data",
        "message"
    )

    private val dataAdapter: JsonAdapter<CouponDetailResponse.Data> = moshi.adapter(
        CouponDetailResponse.Data::class.java,
        emptySet(),
        "data"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toJson(writer: JsonWriter, value_: CouponDetailResponse?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        // data is written through the adapter Moshi supplies for the nested Data type.
        dataAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * Neither property is required and neither is null-checked, so any combination of present,
     * absent and null keys produces an object.
     */
    override fun fromJson(reader: JsonReader): CouponDetailResponse {
        reader.beginObject()
        // All 32 bits start set, and reading key i clears bit i. A bit still set later means "use
        // this parameter's default". A key holding JSON null still clears its bit, so that
        // property gets null rather than its default.
        var mask0 = -0x1
        var data: CouponDetailResponse.Data? = null
        var message: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property was read, so the constructor defaults are not needed.
        if (mask0 == ((1 shl 2) - 1).inv()) {
            // Both keys were seen: bits 0 and 1 are cleared and the upper 30 bits are untouched,
            // which gives ~0b11 = -4.
            return CouponDetailResponse(
                data = data,
                message = message
            )
        } else {
            // Reached only when a key was absent. The extra primitive Int parameter carries the
            // mask, and the trailing marker parameter receives null.
            val localConstructor: Constructor<CouponDetailResponse> = constructorRef
                ?: CouponDetailResponse::class.java
                    .getDeclaredConstructor(
                        CouponDetailResponse.Data::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { constructorRef = it }
            // Example: if only "message" was read, mask0 is -1 with bit 1 cleared, which is -3.
            // Bit 0 is still set, so data takes its default while message uses the value read.
            return localConstructor.newInstance(data, message, mask0, null)
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CouponDetailResponse)"
    }
}
