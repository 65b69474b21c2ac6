/*
 * Reads and writes Data as a JSON object with the keys current_page, per_page, total and data.
 * fromJson matches each key through the options table and decodes its value with the shared Int
 * adapter or the list adapter. For each field it sees, it clears one bit in a mask. When all four
 * fields arrive, Data is built directly; otherwise the mask is passed to Kotlin's synthetic
 * default constructor, which is found by reflection and then cached.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * The index order here is the branch order in fromJson, from 0 for current_page to 3 for data;
     * an unknown key selects -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current_page",
            "per_page", "total", "data")

    /**
     * One Int adapter serves all three counters, and a JSON null from it is rejected rather than
     * replaced by a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "currentPage")

    private val doctorSpecialityListAdapter: JsonAdapter<List<DoctorSpeciality>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DoctorSpeciality::class.java),
            emptySet(), "data")

    /**
     * Filled on the first object that lacks a field; volatile so other threads reuse it, though
     * calls that race may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }

    /**
     * All four keys are always written in a fixed order, even when the values are the defaults.
     */
    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_page")
        intAdapter.toJson(writer, value.currentPage)
        writer.name("per_page")
        intAdapter.toJson(writer, value.perPage)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("data")
        doctorSpecialityListAdapter.toJson(writer, value.`data`)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Data {
        // These zeros and the null are placeholders; for a missing key, the mask tells the
        // constructor to substitute the declared default instead.
        var currentPage: Int? = 0
        var perPage: Int? = 0
        var total: Int? = 0
        var `data`: List<DoctorSpeciality>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currentPage = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("currentPage", "current_page", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    perPage = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("perPage", "per_page", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    total = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("total", "total", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    `data` = doctorSpecialityListAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2, 4 and 8 from -1 gives -16. If only total and data arrived, mask0 is
        // -13, which leaves the bits for currentPage and perPage set.
        if (mask0 == -16) {
            return Data(
                currentPage = currentPage as Int,
                perPage = perPage as Int,
                total = total as Int,
                `data` = `data` as List<DoctorSpeciality>
            )
        } else {
            // Some properties are missing, so let the synthetic constructor apply the defaults.
            val localConstructor: Constructor<Data> = this.constructorRef
                    ?: Data::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask bits that are still set make the synthetic constructor use defaults for
            // those slots; the final null fills the marker parameter.
            return localConstructor.newInstance(
                currentPage,
                perPage,
                total,
                `data`,
                mask0,
                null
            )
        }
    }
}
