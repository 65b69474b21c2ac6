/*
 * Converts TimeslotData to and from a JSON object with keys "date" and "timeslots". The
 * constructor asks Moshi once for a String adapter and a List<Timeslot> adapter, and both are
 * reused on every call. Reading collects fields into nullable locals in any key order and builds
 * the object only after the closing brace.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimeslotDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimeslotData>() {
  /**
   * selectName returns the index in this list, so 0 is "date" and 1 is "timeslots"; the when
   * branches rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "timeslots")

  private val dateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val timeslotsAdapter: JsonAdapter<List<Timeslot>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Timeslot::class.java), emptySet(),
      "timeslots")

  /**
   * A null value throws before anything is written, so a nullable TimeslotData needs a nullSafe()
   * wrapper.
   */
  public override fun toJson(writer: JsonWriter, value: TimeslotData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("timeslots")
    timeslotsAdapter.toJson(writer, value.timeslots)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): TimeslotData {
    var date: String? = null
    var timeslots: List<Timeslot>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while an absent key is caught
        // later by missingProperty.
        0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> timeslots = timeslotsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeslots",
            "timeslots", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"date":"d"} leaves timeslots null, so construction throws missingProperty for
    // "timeslots".
    return TimeslotData(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        timeslots = timeslots ?: throw Util.missingProperty("timeslots", "timeslots", reader)
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TimeslotData)"
}
