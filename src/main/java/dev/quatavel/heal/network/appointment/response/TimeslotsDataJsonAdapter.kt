/*
 * Maps TimeslotsData to and from a JSON object with the same keys and rules as
 * TimeslotJsonAdapter. Four adapters, one per field type, come from Moshi at construction and are
 * reused. fromJson gathers values in nullable locals, ignores unknown keys, and builds
 * TimeslotsData only after endObject, once every field has been seen.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeslotsDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimeslotsData>() {
  /**
   * Indices 0 to 3 from selectName follow this list order and drive the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("time", "disable",
      "emr_facility_id", "interval")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "time")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "disable")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "emrFacilityId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "interval")

  /**
   * Writes keys in a fixed order no matter how they arrived when read; a null value throws before
   * anything is written.
   */
  public override fun toJson(writer: JsonWriter, value: TimeslotsData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.name("disable")
    booleanAdapter.toJson(writer, value.disable)
    writer.name("emr_facility_id")
    longAdapter.toJson(writer, value.emrFacilityId)
    writer.name("interval")
    intAdapter.toJson(writer, value.interval)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): TimeslotsData {
    var time: String? = null
    var disable: Boolean? = null
    var emrFacilityId: Long? = null
    var interval: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // JSON null throws unexpectedNull at once; only a key that never appears reaches
        // missingProperty below.
        0 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
        1 -> disable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disable", "disable",
            reader)
        2 -> emrFacilityId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emrFacilityId",
            "emr_facility_id", reader)
        // A number that does not fit an Int fails inside intAdapter before assignment.
        3 -> interval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval", "interval", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"time":"t","disable":true,"emr_facility_id":7,"interval":15,"x":1} skips "x" and
    // builds all four fields.
    return TimeslotsData(
        time = time ?: throw Util.missingProperty("time", "time", reader),
        disable = disable ?: throw Util.missingProperty("disable", "disable", reader),
        emrFacilityId = emrFacilityId ?: throw Util.missingProperty("emrFacilityId", "emr_facility_id", reader),
        interval = interval ?: throw Util.missingProperty("interval", "interval", reader)
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TimeslotsData)"
}
