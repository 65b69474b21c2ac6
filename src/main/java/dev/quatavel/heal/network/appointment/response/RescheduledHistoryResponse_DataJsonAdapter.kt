/*
 * Converts the paged wrapper RescheduledHistoryResponse.Data to and from a JSON object with the
 * keys current_page, data, per_page and total. The init block gets two adapters from the Moshi
 * passed in: one nullable Int adapter and one adapter for a list of nullable EachData. Both toJson
 * and fromJson hand each value to these adapters. Each key's position in options must match its
 * branch number in fromJson.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class RescheduledHistoryResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<RescheduledHistoryResponse.Data>() {

    /**
     * Positions 0 to 3 are the branch numbers in fromJson, so a new key must be appended and given
     * branch 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data", "per_page", "total")

    private val intAdapter: JsonAdapter<Int?>

    private val listOfEachDataAdapter: JsonAdapter<List<RescheduledHistoryResponse.Data.EachData?>?>

    init {
        val moshi = moshi
        val types = emptySet<Annotation>()
        // A boxed Integer, so a JSON null reads as a null Int; current_page, per_page and total
        // all share this one adapter.
        this.intAdapter = moshi.adapter(Int::class.javaObjectType, types, "currentPage")
        this.listOfEachDataAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, RescheduledHistoryResponse.Data.EachData::class.java), types, "data")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RescheduledHistoryResponse.Data?) {
        // A null Data is rejected, so callers that write null must wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("current_page")
        intAdapter.toJson(writer, value.currentPage)
        writer.name("data")
        listOfEachDataAdapter.toJson(writer, value.data)
        writer.name("per_page")
        intAdapter.toJson(writer, value.perPage)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RescheduledHistoryResponse.Data {
        reader.beginObject()
        var currentPage: Int? = null
        var `data`: List<RescheduledHistoryResponse.Data.EachData?>? = null
        var perPage: Int? = null
        var total: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped with its value, so extra fields never stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> currentPage = intAdapter.fromJson(reader)
                1 -> `data` = listOfEachDataAdapter.fromJson(reader)
                2 -> perPage = intAdapter.fromJson(reader)
                3 -> total = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys never seen stay null, and a repeated key keeps its last value:
        // {"total":40,"x":1,"total":41} gives total 41 and the other three null.
        return RescheduledHistoryResponse.Data(
                currentPage = currentPage,
                `data` = `data`,
                perPage = perPage,
                total = total
        )
    }

    override fun toString(): String {
        // 44 is only the starting capacity; the 53-character result makes the builder grow.
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(")
        sb.append("RescheduledHistoryResponse.Data")
        sb.append(')')
        return sb.toString()
    }
}
