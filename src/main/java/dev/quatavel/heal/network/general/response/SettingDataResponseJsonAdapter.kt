/*
 * Converts SettingDataResponse to and from a JSON object whose only key, data, is required and
 * must be a non-null array. The list adapter is requested as a MutableList of
 * MobileSettingSourceData, so parsing of each element is delegated to whatever adapter Moshi
 * supplies for that type. Unknown keys are skipped. A missing or null data key fails the parse
 * instead of yielding an empty list.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SettingDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfMobileSettingSourceDataAdapter: JsonAdapter<List<MobileSettingSourceData>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            MobileSettingSourceData::class.java), emptySet(), "data")

    override fun toJson(writer: JsonWriter, value_: SettingDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.listOfMobileSettingSourceDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SettingDataResponse {
        var data_: List<MobileSettingSourceData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // If the data key appears more than once, the last array read is kept.
                    data_ = this.listOfMobileSettingSourceDataAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only when no data key appeared, since a null value already threw inside
        // the loop.
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        } else {
            return SettingDataResponse(data_)
        }
    }

    /**
     * This fixed label is used when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SettingDataResponse)"
    }
}
