/*
 * Converts ChatInfoResponse to and from a JSON object with eight keys: three ids read as Long,
 * four name or avatar fields read as String, and activate read as Boolean. All values are
 * nullable. A missing key or a JSON null leaves the field null, unknown keys are skipped, and
 * writing always names the eight keys in one fixed order. The options list and the numeric
 * branches in fromJson must stay aligned.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * class ChatInfoResponse(
 *     @Json(name = "id")
 *     val id: Long?,
 *     @Json(name = "doctor_id")
 *     val doctorId: Long?,
 *     @Json(name = "patient_id")
 *     val patientId: Long?,
 *     @Json(name = "doctor_name")
 *     val doctorName: String?,
 *     @Json(name = "doctor_avatar")
 *     val doctorAvatar: String?,
 *     @Json(name = "patient_name")
 *     val patientName: String?,
 *     @Json(name = "patient_avatar")
 *     val patientAvatar: String?,
 *     @Json(name = "activate")
 *     val activate: Boolean?
 * )
 * ```
 */
public class ChatInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatInfoResponse>() {
  /**
   * selectName yields 0 for id through 7 for activate, in this order; the when branches in
   * fromJson depend on these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "doctor_id", "patient_id",
      "doctor_name", "doctor_avatar", "patient_name", "patient_avatar", "activate")

  /**
   * The boxed Long type gives an adapter that reads and writes JSON null, and it is shared by id,
   * doctor_id and patient_id.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * One String adapter handles doctor_name, doctor_avatar, patient_name and patient_avatar.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "doctorName")

  /**
   * Reads only JSON true, false or null; a value like "true" in quotes or 1 makes reading fail.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "activate")

  /**
   * Each null property is handed to its adapter as a JSON null rather than being omitted here.
   */
  public override fun toJson(writer: JsonWriter, value_: ChatInfoResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("doctor_id")
    longAdapter.toJson(writer, value_.doctorId)
    writer.name("patient_id")
    longAdapter.toJson(writer, value_.patientId)
    writer.name("doctor_name")
    stringAdapter.toJson(writer, value_.doctorName)
    writer.name("doctor_avatar")
    stringAdapter.toJson(writer, value_.doctorAvatar)
    writer.name("patient_name")
    stringAdapter.toJson(writer, value_.patientName)
    writer.name("patient_avatar")
    stringAdapter.toJson(writer, value_.patientAvatar)
    writer.name("activate")
    booleanAdapter.toJson(writer, value_.activate)
    writer.endObject()
  }

  /**
   * Every local starts null, and any key absent from the input keeps it null in the result.
   */
  public override fun fromJson(reader: JsonReader): ChatInfoResponse? {
    var id: Long? = null
    var doctorId: Long? = null
    var patientId: Long? = null
    var doctorName: String? = null
    var doctorAvatar: String? = null
    var patientName: String? = null
    var patientAvatar: String? = null
    var activate: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"doctor_id":12,"activate":true}, branch 1 stores 12, branch 7 stores true, and the
      // other six fields remain null.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
        1 -> doctorId = longAdapter.fromJson(reader)
        2 -> patientId = longAdapter.fromJson(reader)
        3 -> doctorName = stringAdapter.fromJson(reader)
        4 -> doctorAvatar = stringAdapter.fromJson(reader)
        5 -> patientName = stringAdapter.fromJson(reader)
        6 -> patientAvatar = stringAdapter.fromJson(reader)
        7 -> activate = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned on the next name, even for nested data.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property is required, so construction cannot fail here; a key seen twice contributes only
    // its last value.
    return ChatInfoResponse(
        id = id,
        doctorId = doctorId,
        patientId = patientId,
        doctorName = doctorName,
        doctorAvatar = doctorAvatar,
        patientName = patientName,
        patientAvatar = patientAvatar,
        activate = activate
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ChatInfoResponse)"
}
