/*
 * Reads and writes AddFamilyMemberResponse as a JSON object with "message" and "data" keys. The
 * string goes through Moshi's String adapter, and the nested object goes through the adapter Moshi
 * supplies for AddFamilyMemberResponse.FamilyData.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddFamilyMemberResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddFamilyMemberResponse>() {
    /**
     * "message" is index 0 and "data" is index 1, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "data",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val familyDataAdapter: JsonAdapter<AddFamilyMemberResponse.FamilyData> =
        moshi.adapter(AddFamilyMemberResponse.FamilyData::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(AddFamilyMemberResponse)"

    override fun fromJson(reader: JsonReader): AddFamilyMemberResponse {
        var _reader = reader
        _reader.beginObject()
        var message: String? = null
        var data: AddFamilyMemberResponse.FamilyData? = null
        // Keys missing from the input leave their property null. An unlisted key returns -1 and is
        // skipped along with its value, so extra fields in the body do not stop parsing.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(_reader)
                1 -> data = familyDataAdapter.fromJson(_reader)
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return AddFamilyMemberResponse(
            message = message,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: AddFamilyMemberResponse?) {
        // A null response is rejected here; callers that need to write nulls must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.name("data")
        familyDataAdapter.toJson(writer, value.data)

        writer.endObject()
    }
}
