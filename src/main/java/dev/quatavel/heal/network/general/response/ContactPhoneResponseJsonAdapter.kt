/*
 * Moshi adapter for ContactPhoneResponse that passes the "data" object to the ContactPhone adapter
 * and the message to a string adapter. The JSON key "data" maps to the Kotlin property
 * customerPhone in both directions. Both properties are nullable, so fromJson never fails on a
 * missing key, and unknown keys are skipped.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactPhoneResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContactPhoneResponse>() {

    /**
     * Index 0 is "data" and 1 is "message", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    private val contactPhoneAdapter: JsonAdapter<ContactPhone> =
        moshi.adapter(ContactPhone::class.java, emptySet(), "customerPhone")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")


    override fun toJson(writer: JsonWriter, value: ContactPhoneResponse?) {
        with(value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")) {
            writer.beginObject()
            writer.name("data")
            contactPhoneAdapter.toJson(writer, customerPhone)
            writer.name("message")
            stringAdapter.toJson(writer, message)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonReader): ContactPhoneResponse {
        var customerPhone: ContactPhone? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The nested object is parsed in full by the ContactPhone adapter, which
                    // leaves the reader at this object's next key.
                    customerPhone = contactPhoneAdapter.fromJson(reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ContactPhoneResponse(
            customerPhone,
            message
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContactPhoneResponse)"
}
