/*
 * Converts CityResponse values to and from JSON objects with "data" and "message" keys for Moshi.
 * fromJson reads keys in any order, skips unknown ones, rejects explicit nulls, and records which
 * keys arrived in a bit mask. With both keys present it calls the ordinary constructor. Otherwise
 * a cached reflective default-argument constructor supplies the class's defaults.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CityResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    private val listOfCityDataAdapter: JsonAdapter<List<CityData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CityData::class.java), emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")


    override fun toJson(writer: JsonWriter, value: CityResponse?) {
        with(value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")) {
            writer.beginObject()
            writer.name("data")
            listOfCityDataAdapter.toJson(writer, data)
            writer.name("message")
            stringAdapter.toJson(writer, message)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonReader): CityResponse {
        var data: List<CityData>? = null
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
                    data = listOfCityDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // A body with only "data" leaves mask0 at -2. Bit 1 is still set, so the else branch lets
        // message take its default.
        return if (mask0 == -4) {
            CityResponse(data!!, message!!)
        } else {
            val localConstructor = constructorRef ?: CityResponse::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, so a null
            // left in data or message is ignored there.
            localConstructor.newInstance(data, message, mask0, null)
        }
    }

    /**
     * Filled on the first partial object. Concurrent first calls may each look it up, and either
     * result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<CityResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CityResponse)"
}
