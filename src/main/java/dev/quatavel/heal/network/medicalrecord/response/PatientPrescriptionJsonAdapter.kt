/*
 * Converts a PatientPrescription to and from a JSON object whose ten keys all hold nullable
 * strings. A single shared string adapter reads and writes every field. The options table fixes
 * the key order, and fromJson uses each key's index in that table to choose which variable to
 * fill. Because toJson and fromJson each list the keys separately, adding, renaming or reordering
 * a key means changing both.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

internal class PatientPrescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<PatientPrescription>() {
  /**
   * The position of each name here is its branch number in fromJson, so inserting a name shifts
   * every later case. Matching is exact, so a key such as "duration" in lowercase counts as
   * unknown and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Duration", "GenericName", "IndentBy",
      "IndentDate", "IndentNo", "IndentType", "ItemId", "ItemName", "PrescriptionDetails", "StartDate")

  /**
   * This one adapter serves all ten properties, not only duration.
   */
  private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(String::class.java, emptySet(), "duration")

  override fun toJson(writer: JsonWriter, value_: PatientPrescription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even when its value is null, and the writer's serializeNulls setting
    // decides whether such a pair comes out as null or is dropped.
    writer.name("Duration")
    nullableStringAdapter.toJson(writer, value_.duration)
    writer.name("GenericName")
    nullableStringAdapter.toJson(writer, value_.genericName)
    writer.name("IndentBy")
    nullableStringAdapter.toJson(writer, value_.indentBy)
    writer.name("IndentDate")
    nullableStringAdapter.toJson(writer, value_.indentDate)
    writer.name("IndentNo")
    nullableStringAdapter.toJson(writer, value_.indentNo)
    writer.name("IndentType")
    nullableStringAdapter.toJson(writer, value_.indentType)
    writer.name("ItemId")
    nullableStringAdapter.toJson(writer, value_.itemId)
    writer.name("ItemName")
    nullableStringAdapter.toJson(writer, value_.itemName)
    writer.name("PrescriptionDetails")
    nullableStringAdapter.toJson(writer, value_.prescriptionDetails)
    writer.name("StartDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PatientPrescription {
    reader.beginObject()
    var duration: kotlin.String? = null
    var genericName: kotlin.String? = null
    var indentBy: kotlin.String? = null
    var indentDate: kotlin.String? = null
    var indentNo: kotlin.String? = null
    var indentType: kotlin.String? = null
    var itemId: kotlin.String? = null
    var itemName: kotlin.String? = null
    var prescriptionDetails: kotlin.String? = null
    var startDate: kotlin.String? = null
    // Keys may arrive in any order. A key missing from the input leaves its variable null, and a
    // key given twice keeps the last value, so {"ItemId":"7","ItemId":"9"} yields itemId "9".
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> duration = nullableStringAdapter.fromJson(reader)
        1 -> genericName = nullableStringAdapter.fromJson(reader)
        2 -> indentBy = nullableStringAdapter.fromJson(reader)
        3 -> indentDate = nullableStringAdapter.fromJson(reader)
        4 -> indentNo = nullableStringAdapter.fromJson(reader)
        5 -> indentType = nullableStringAdapter.fromJson(reader)
        6 -> itemId = nullableStringAdapter.fromJson(reader)
        7 -> itemName = nullableStringAdapter.fromJson(reader)
        8 -> prescriptionDetails = nullableStringAdapter.fromJson(reader)
        9 -> startDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientPrescription(
        duration = duration,
        genericName = genericName,
        indentBy = indentBy,
        indentDate = indentDate,
        indentNo = indentNo,
        indentType = indentType,
        itemId = itemId,
        itemName = itemName,
        prescriptionDetails = prescriptionDetails,
        startDate = startDate
    )
  }

  override fun toString(): kotlin.String = "GeneratedJsonAdapter(PatientPrescription)"
}
