/*
 * Maps PrerequisiteChat to and from a JSON object with nine keys. It uses three shared adapters
 * chosen by value type: Long for the three ids, Boolean for activate and String for the rest.
 * fromJson gathers values into locals and builds the object in one constructor call after
 * endObject, and toJson emits the keys in options order.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrerequisiteChatJsonAdapter(moshi: Moshi) : JsonAdapter<PrerequisiteChat>() {
  /**
   * A key's position in this list is the index selectName returns and the branch taken in
   * fromJson; last_message_at is read as plain text and is not parsed as a time.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "activate", "doctor_avatar",
      "doctor_id", "doctor_name", "last_message_at", "patient_avatar", "patient_id",
      "patient_name")

  /**
   * Shared by id, doctorId and patientId; the boxed type lets each of them be null.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * The boxed Boolean lets activate be null, so it keeps three states: true, false and absent.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "activate")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "doctorAvatar")

  override fun fromJson(reader: JsonReader): PrerequisiteChat {
    var id: Long? = null
    var activate: Boolean? = null
    var doctorAvatar: String? = null
    var doctorId: Long? = null
    var doctorName: String? = null
    var lastMessageAt: String? = null
    var patientAvatar: String? = null
    var patientId: Long? = null
    var patientName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys fall to -1 and are skipped, name and value alike. A missing key or a JSON
      // null leaves its local null, and a repeated key keeps the last value.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
        1 -> activate = booleanAdapter.fromJson(reader)
        2 -> doctorAvatar = stringAdapter.fromJson(reader)
        3 -> doctorId = longAdapter.fromJson(reader)
        4 -> doctorName = stringAdapter.fromJson(reader)
        5 -> lastMessageAt = stringAdapter.fromJson(reader)
        6 -> patientAvatar = stringAdapter.fromJson(reader)
        7 -> patientId = longAdapter.fromJson(reader)
        8 -> patientName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrerequisiteChat(
        id = id,
        activate = activate,
        doctorAvatar = doctorAvatar,
        doctorId = doctorId,
        doctorName = doctorName,
        lastMessageAt = lastMessageAt,
        patientAvatar = patientAvatar,
        patientId = patientId,
        patientName = patientName
    )
  }

  /**
   * Throws on a null value. Null properties go to the adapters, so the writer's serializeNulls
   * setting decides whether their keys appear.
   */
  override fun toJson(writer: JsonWriter, value: PrerequisiteChat?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("activate")
    booleanAdapter.toJson(writer, value.activate)
    writer.name("doctor_avatar")
    stringAdapter.toJson(writer, value.doctorAvatar)
    writer.name("doctor_id")
    longAdapter.toJson(writer, value.doctorId)
    writer.name("doctor_name")
    stringAdapter.toJson(writer, value.doctorName)
    writer.name("last_message_at")
    stringAdapter.toJson(writer, value.lastMessageAt)
    writer.name("patient_avatar")
    stringAdapter.toJson(writer, value.patientAvatar)
    writer.name("patient_id")
    longAdapter.toJson(writer, value.patientId)
    writer.name("patient_name")
    stringAdapter.toJson(writer, value.patientName)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("PrerequisiteChat").append(')')
  }
}
