/*
 * Converts VerifyOtpRegisterResponse to and from a JSON object holding a DataRegister under "data"
 * and a "message" string. Each value is handed to an adapter from Moshi that is set up once per
 * adapter instance. fromJson fails on a null or absent value for either key and skips every other
 * key.
 */
package dev.quatavel.heal.network.authentication.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyOtpRegisterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyOtpRegisterResponse>() {
    /**
     * Index order "data" then "message" must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    private val dataAdapter: JsonAdapter<DataRegister> = moshi.adapter<DataRegister>(DataRegister::class.java,
            emptySet(), "data")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "message")

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("VerifyOtpRegisterResponse").append(')') }

    override fun toJson(writer: JsonWriter, value_: VerifyOtpRegisterResponse?) {
        // Fails with IllegalArgumentException for a null response, then writes "data" before
        // "message".
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * The local data_ carries a trailing underscore, and that name is what the error messages
     * below report for the "data" key.
     */
    override fun fromJson(reader: JsonReader): VerifyOtpRegisterResponse {
        var data_: DataRegister? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under "data" fails at once instead of being stored.
                    val data_Identity = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                    data_ = data_Identity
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
        // Presence is checked only once the whole object has been read; an absent data key is
        // reported before an absent message.
        val data_Nonnull = data_ ?: throw Util.missingProperty("data_", "data", reader)
        val messageNonnull = message ?: throw Util.missingProperty("message", "message", reader)
        return VerifyOtpRegisterResponse(
            data = data_Nonnull,
            message = messageNonnull
        )
    }
}
