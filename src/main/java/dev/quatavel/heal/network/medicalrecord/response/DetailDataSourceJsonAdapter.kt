/*
 * Reads and writes DetailDataSource as a JSON object whose eight keys each hold an array of
 * strings. fromJson matches keys through options into locals and builds the class after the object
 * closes, while toJson writes the eight keys in that same order. Both delegate adapters have the
 * type List<String>, so which one serves a property makes no difference.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DetailDataSourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DetailDataSource>() {
    /**
     * Keys are matched exactly as sent: "Test Name" at index 2 fills testName. The when indices
     * below must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Biological Ref. Range",
            "Result",
            "Test Name",
            "Unit",
            "Comments",
            "Abnormal",
            "Condition",
            "Color_Condition",
        )

    /**
     * Types.newParameterizedType is needed because a bare List class carries no element type; with
     * it, Moshi's collection adapter reads each array element as a String. This adapter serves the
     * first six properties.
     */
    private val biologicalRefRangeAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "biologicalRefRange",
        )

    /**
     * Same List<String> type as above, used for condition and colorCondition.
     */
    private val conditionAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "condition",
        )

    /**
     * A null list is passed to the delegate and written as null, subject to the writer's
     * serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: DetailDataSource?,
    ) {
        // A null top-level value throws; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Biological Ref. Range")
        this.biologicalRefRangeAdapter.toJson(writer, value.biologicalRefRange)

        writer.name("Result")
        this.biologicalRefRangeAdapter.toJson(writer, value.result)

        writer.name("Test Name")
        this.biologicalRefRangeAdapter.toJson(writer, value.testName)

        writer.name("Unit")
        this.biologicalRefRangeAdapter.toJson(writer, value.unit)

        writer.name("Comments")
        this.biologicalRefRangeAdapter.toJson(writer, value.comment)

        writer.name("Abnormal")
        this.biologicalRefRangeAdapter.toJson(writer, value.abnormal)

        writer.name("Condition")
        this.conditionAdapter.toJson(writer, value.condition)

        writer.name("Color_Condition")
        this.conditionAdapter.toJson(writer, value.colorCondition)

        writer.endObject()
    }

    /**
     * For example, {"Unit":["mg/dL"],"Test Name":null} yields unit ["mg/dL"] and leaves testName
     * and the other six lists null. A plain string where an array is expected fails inside the
     * list adapter.
     */
    override fun fromJson(reader: JsonReader): DetailDataSource {
        var biologicalRefRange: List<String>? = null
        var result: List<String>? = null
        var testName: List<String>? = null
        var unit: List<String>? = null
        var comment: List<String>? = null
        var abnormal: List<String>? = null
        var condition: List<String>? = null
        var colorCondition: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the list read earlier.
            when (reader.selectName(options)) {
                0 -> biologicalRefRange = this.biologicalRefRangeAdapter.fromJson(reader)
                1 -> result = this.biologicalRefRangeAdapter.fromJson(reader)
                2 -> testName = this.biologicalRefRangeAdapter.fromJson(reader)
                3 -> unit = this.biologicalRefRangeAdapter.fromJson(reader)
                4 -> comment = this.biologicalRefRangeAdapter.fromJson(reader)
                5 -> abnormal = this.biologicalRefRangeAdapter.fromJson(reader)
                6 -> condition = this.conditionAdapter.fromJson(reader)
                7 -> colorCondition = this.conditionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, first the name and then the value, so that the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DetailDataSource(
            biologicalRefRange = biologicalRefRange,
            result = result,
            testName = testName,
            unit = unit,
            comment = comment,
            abnormal = abnormal,
            condition = condition,
            colorCondition = colorCondition,
        )
    }

    /**
     * Fixed label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DetailDataSource)"
}
