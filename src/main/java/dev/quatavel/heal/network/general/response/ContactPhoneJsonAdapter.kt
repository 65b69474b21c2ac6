/*
 * Moshi adapter that writes a ContactPhone as an object with description, name and value keys and
 * reads such an object back. One string adapter serves all three properties. fromJson accepts keys
 * in any order, skips unknown ones and leaves absent keys null, so no key is required.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactPhoneJsonAdapter(moshi: Moshi) : JsonAdapter<ContactPhone>() {

    /**
     * selectName returns the position in this list, so branches 0, 1 and 2 in fromJson must follow
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "name", "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")


    override fun toJson(writer: JsonWriter, value: ContactPhone?) {
        with(value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")) {
            writer.beginObject()
            writer.name("description")
            stringAdapter.toJson(writer, this@with.description)
            writer.name("name")
            stringAdapter.toJson(writer, this@with.name)
            writer.name("value")
            stringAdapter.toJson(writer, this@with.value)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonReader): ContactPhone {
        var description: String? = null
        var name: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are consumed so the reader stays positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; the last one read wins.
                    description = stringAdapter.fromJson(reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                }
                2 -> {
                    value = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ContactPhone(
            description,
            name,
            value
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContactPhone)"
}
