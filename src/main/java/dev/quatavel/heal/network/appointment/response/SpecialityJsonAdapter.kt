/*
 * Reads and writes Speciality objects with Moshi. It requires id to be present and not null, and
 * leaves the other seven properties optional. The constructor gets delegate adapters from Moshi
 * once and shares each between the properties of its type. fromJson collects values into locals
 * using the index that selectName returns from options, and checks id only after the object
 * closes. toJson writes the eight keys in a fixed order.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpecialityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Speciality>() {
  /**
   * This order fixes the indices in the when of fromJson: "id" is 0 and "photo" is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "active", "created_at",
      "emr_speciality_id", "name", "name_mm", "ondemand_available", "photo")

  /**
   * Uses the primitive Long class rather than javaObjectType, which matches the non-null id
   * property. fromJson still guards its result with unexpectedNull.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  /**
   * Also used for onDemandAvailable, the other Int? property.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "emrSpecialityId")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Speciality").append(')') }

  override fun fromJson(reader: JsonReader): Speciality {
    var id: Long? = null
    var active: Boolean? = null
    var createdAt: String? = null
    var emrSpecialityId: Int? = null
    var name: String? = null
    var nameMm: String? = null
    var onDemandAvailable: Int? = null
    var photo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id fails here at once, and the error carries the reader's
        // path. The other properties all accept null.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> active = booleanAdapter.fromJson(reader)
        2 -> createdAt = stringAdapter.fromJson(reader)
        3 -> emrSpecialityId = integerAdapter.fromJson(reader)
        4 -> name = stringAdapter.fromJson(reader)
        5 -> nameMm = stringAdapter.fromJson(reader)
        6 -> onDemandAvailable = integerAdapter.fromJson(reader)
        7 -> photo = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id can still be null here only if its key never appeared, and missingProperty reports that
    // case. For example, {"name":"X"} is read to the end and then fails here.
    return Speciality(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        active = active,
        createdAt = createdAt,
        emrSpecialityId = emrSpecialityId,
        name = name,
        nameMm = nameMm,
        onDemandAvailable = onDemandAvailable,
        photo = photo,
    )
  }

  /**
   * Unlike fromJson, this needs no id check, because the Kotlin type already guarantees that
   * value.id is set.
   */
  override fun toJson(writer: JsonWriter, value: Speciality?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("emr_speciality_id")
    integerAdapter.toJson(writer, value.emrSpecialityId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("name_mm")
    stringAdapter.toJson(writer, value.nameMm)
    writer.name("ondemand_available")
    integerAdapter.toJson(writer, value.onDemandAvailable)
    writer.name("photo")
    stringAdapter.toJson(writer, value.photo)
    writer.endObject()
  }
}
