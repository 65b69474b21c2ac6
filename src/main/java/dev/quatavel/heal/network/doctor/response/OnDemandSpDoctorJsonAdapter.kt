/*
 * Converts OnDemandSpDoctor to and from JSON, mapping six keys through per-type Moshi adapters.
 * Reading collects each value into a nullable local and then calls the constructor directly,
 * because no parameter needs a defaults mask. id is the only value it insists on. Writing emits
 * all six keys in a fixed order.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OnDemandSpDoctorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnDemandSpDoctor>() {
  /**
   * Indices 0 to 5 of this list select the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "emr_speciality_id", "name",
      "name_mm", "photo", "active")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * The boxed Integer type lets this adapter carry null for emrSpecialityId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "emrSpecialityId")

  /**
   * This adapter is shared by name, name_mm and photo, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  override fun toJson(writer: JsonWriter, value: OnDemandSpDoctor?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("emr_speciality_id")
    nullableIntAdapter.toJson(writer, value.emrSpecialityId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("name_mm")
    stringAdapter.toJson(writer, value.nameMm)
    writer.name("photo")
    stringAdapter.toJson(writer, value.photo)
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OnDemandSpDoctor {
    var id: Long? = null
    var emrSpecialityId: Int? = null
    var name: String? = null
    var nameMm: String? = null
    var photo: String? = null
    var active: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id throws here, while an absent id only fails after the whole object has
        // been read.
        0 -> {
          // @Json(name = "id") val id: Long
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // @Json(name = "emr_speciality_id") val emrSpecialityId: Int?
          emrSpecialityId = nullableIntAdapter.fromJson(reader)
        }
        // Unlike id, the string and boolean reads are stored without a null check, and a repeated
        // key overwrites the earlier value.
        2 -> {
          // @Json(name = "name") val name: String?
          name = stringAdapter.fromJson(reader)
        }
        3 -> {
          // @Json(name = "name_mm") val nameMm: String?
          nameMm = stringAdapter.fromJson(reader)
        }
        4 -> {
          // @Json(name = "photo") val photo: String?
          photo = stringAdapter.fromJson(reader)
        }
        5 -> {
          // @Json(name = "active") val active: Boolean?
          active = booleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed in full so the loop stays on name boundaries.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys other than id leave their locals null, and that null goes straight to the
    // constructor; a missing id throws missingProperty naming both the property and the JSON key.
    return OnDemandSpDoctor(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        emrSpecialityId = emrSpecialityId,
        name = name,
        nameMm = nameMm,
        photo = photo,
        active = active
    )
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OnDemandSpDoctor").append(')') }
}
