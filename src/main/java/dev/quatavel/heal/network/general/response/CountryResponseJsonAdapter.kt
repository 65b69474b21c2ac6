/*
 * Moshi adapter for CountryResponse that reads and writes the "data" list through a parameterized
 * List<CountryData> adapter and the message through a string adapter. fromJson tracks which keys
 * appeared in a bit mask. With both present it uses the plain constructor. Otherwise a cached
 * reflective default-argument constructor fills in the missing ones with an empty list or an empty
 * string.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CountryResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    /**
     * Built from a parameterized List type so each element is read by the adapter Moshi supplies
     * for CountryData.
     */
    private val listOfCountryDataAdapter: JsonAdapter<List<CountryData>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CountryData::class.java),
        emptySet(),
        "data"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")


    override fun toJson(writer: JsonWriter, value: CountryResponse?) {
        with(value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")) {
            writer.beginObject()
            writer.name("data")
            listOfCountryDataAdapter.toJson(writer, data)
            writer.name("message")
            stringAdapter.toJson(writer, message)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonReader): CountryResponse {
        var data: List<CountryData>? = null
        var message: String? = null
        // Bits still set mark parameters that take their default values
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = listOfCountryDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, meaning both keys were read. A body holding only
        // "message" leaves -3, so data becomes an empty list.
        return if (mask0 == -4) {
            CountryResponse(
                data!!,
                message!!
            )
        } else {
            val localConstructor: Constructor<CountryResponse> = constructorRef
                ?: CountryResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // data or message may still be null here. The set bit makes the constructor ignore
            // that argument and use the default.
            localConstructor.newInstance(
                data,
                message,
                mask0,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<CountryResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CountryResponse)"
}
