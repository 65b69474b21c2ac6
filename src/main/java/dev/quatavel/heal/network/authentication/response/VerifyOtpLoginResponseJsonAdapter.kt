/*
 * Converts VerifyOtpLoginResponse to and from a JSON object with a "data" key holding a DataLogin
 * and a "message" string. Both values go through adapters fetched from Moshi when the adapter is
 * built. Reading requires both keys with non-null values, and any other key is skipped.
 */
package dev.quatavel.heal.network.authentication.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyOtpLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyOtpLoginResponse>() {
    /**
     * Index 0 is "data" and index 1 is "message"; the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    private val dataLoginAdapter: JsonAdapter<DataLogin> = moshi.adapter<DataLogin>(DataLogin::class.java,
            emptySet(), "dataLogin")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "message")

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("VerifyOtpLoginResponse").append(')') }

    override fun toJson(writer: JsonWriter, value_: VerifyOtpLoginResponse?) {
        // A null response is rejected with IllegalArgumentException; the data object is written
        // before the message.
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("data")
        dataLoginAdapter.toJson(writer, value_.dataLogin)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * Collects both values in one pass over the object; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): VerifyOtpLoginResponse {
        var dataLogin: DataLogin? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The error names the Kotlin property dataLogin together with the JSON key
                    // "data", because the two names differ.
                    val dataLoginIdentity = dataLoginAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataLogin", "data", reader)
                    dataLogin = dataLoginIdentity
                }
                1 -> {
                    val messageIdentity = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    message = messageIdentity
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only after the closing brace has been read, checking data
        // before message.
        val dataLoginNonnull = dataLogin ?: throw Util.missingProperty("dataLogin", "data", reader)
        val messageNonnull = message ?: throw Util.missingProperty("message", "message", reader)
        return VerifyOtpLoginResponse(
            dataLogin = dataLoginNonnull,
            message = messageNonnull
        )
    }
}
