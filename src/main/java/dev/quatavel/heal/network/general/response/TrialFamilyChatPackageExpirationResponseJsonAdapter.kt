/*
 * Serializes TrialFamilyChatPackageExpirationResponse, accepting null or a missing key for all
 * three properties. Reading tracks which keys appeared in mask0. It uses the direct constructor
 * when all three did, and otherwise the cached reflective defaults constructor. Writing handles
 * the three properties in a fixed order through two delegate adapters.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrialFamilyChatPackageExpirationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrialFamilyChatPackageExpirationResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "expire_in",
            "expired",
            "chat_package_activated",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "expireIn",
        )

    /**
     * Shared by expired and chatPackageActivated; the boxed Integer type lets a JSON null pass
     * through as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "expired",
        )

    @Volatile
    private var constructorRef: Constructor<TrialFamilyChatPackageExpirationResponse>? = null

    override fun toJson(
        writer: JsonWriter,
        value: TrialFamilyChatPackageExpirationResponse?,
    ) {
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("expire_in")
        stringAdapter.toJson(writer, value.expireIn)
        writer.name("expired")
        nullableIntAdapter.toJson(writer, value.expired)
        writer.name("chat_package_activated")
        nullableIntAdapter.toJson(writer, value.chatPackageActivated)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TrialFamilyChatPackageExpirationResponse {
        var expireIn: String? = null
        var expired: Int? = null
        var chatPackageActivated: Int? = null
        // Bits 0, 1 and 2 track expire_in, expired and chat_package_activated; a bit still set
        // when the defaults constructor runs means that property takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                0 -> {
                    // No null check here: an explicit null is stored and still clears the bit, so
                    // it counts as present.
                    expireIn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    expired = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    chatPackageActivated = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits were cleared. Example: a body holding only expired
        // leaves 0xfffffffd, so the reflective path runs with expireIn and chatPackageActivated
        // defaulted to null.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return TrialFamilyChatPackageExpirationResponse(
                expireIn = expireIn,
                expired = expired,
                chatPackageActivated = chatPackageActivated,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor:
                Constructor<TrialFamilyChatPackageExpirationResponse> =
                constructorRef ?: TrialFamilyChatPackageExpirationResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The lookup types mirror the constructor: String, two boxed Integers, the int mask
            // and the marker, which receives null. The result is kept in constructorRef for later
            // calls.
            return localConstructor.newInstance(
                expireIn, expired, chatPackageActivated,
                mask0, null,
            )
        }
    }

    /**
     * 63 is only an initial capacity for the fixed name string.
     */
    override fun toString(): String =
        buildString(63) {
            append("GeneratedJsonAdapter(")
            append("TrialFamilyChatPackageExpirationResponse")
            append(')')
        }
}
