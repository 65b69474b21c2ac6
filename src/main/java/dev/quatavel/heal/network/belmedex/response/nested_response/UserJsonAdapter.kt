/*
 * Reads and writes User JSON by hand through Moshi. fromJson matches each key against a fixed
 * options table, keeps the latest value per field, and builds User only after the whole object has
 * been read and every required field has been checked. toJson writes the same six keys back in a
 * fixed order. The adapters built in the constructor are shared by both directions.
 */
package dev.quatavel.heal.network.belmedex.response.nested_response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "name", "name_mm",
        "mobile_number", "mobile_country_code"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * One String adapter serves title, name, phone and countryCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nameMMAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nameMM")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"User"})"
    }


    /**
     * Consumes exactly one JSON object. If a key repeats, the later value overwrites the earlier
     * one. For example,
     * {"id":1,"title":"Dr","name":"A","mobile_number":"9","mobile_country_code":"95"} yields a
     * User whose nameMM is null.
     */
    override fun fromJson(reader: JsonReader): User {
        var id: Long? = null
        var title: String? = null
        var name: String? = null
        var nameMM: String? = null
        var phone: String? = null
        var countryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once with unexpectedNull,
                // while a key that is absent is caught later by missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader
                )
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> {
                    // No null check here, because both a null value and a missing name_mm leave
                    // nameMM as null.
                    nameMM = nameMMAdapter.fromJson(reader)
                }
                4 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "mobile_number", reader)
                }
                5 -> {
                    countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "mobile_country_code", reader)
                }
                -1 -> {
                    // A key that is not in options gives -1, and both its name and its value must
                    // be skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run after endObject, so a missing required field is reported only once the
        // object has been fully consumed.
        return User(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            nameMM,
            phone ?: throw Util.missingProperty("phone", "mobile_number", reader),
            countryCode ?: throw Util.missingProperty("countryCode", "mobile_country_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            // A null User is refused, so a nullable value has to go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("name_mm")
        nameMMAdapter.toJson(writer, value.nameMM)
        writer.name("mobile_number")
        stringAdapter.toJson(writer, value.phone)
        writer.name("mobile_country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

}
