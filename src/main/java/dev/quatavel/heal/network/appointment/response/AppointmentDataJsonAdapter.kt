/*
 * Converts AppointmentData to and from a JSON object with fixed snake_case keys. The adapter gets
 * one child adapter per value type from the Moshi instance when it is built, and reuses it for
 * every field of that type. toJson writes the fields in declaration order. fromJson accepts keys
 * in any order, matching each one by its index in options and collecting values in nullable
 * locals, and builds the data class only after the whole object is read. Required fields fail on
 * an explicit null or when absent, and unknown keys are skipped.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.di2.BuilderHelpers

public class AppointmentDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppointmentData>() {
  /**
   * The position in this list is the number selectName returns, so the when branches in fromJson
   * depend on it: "id" is 0 and "doctor_id" is 11. Inserting or reordering a name here means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "emr_speciality_id", "health_problem", "health_problem_detail", "reason_for_visit",
      "appointment_date", "from_time", "to_time", "type", "status", "patient_id", "doctor_id",
      "emr_appointment_id", "emr_facility_id", "patient_name", "doctor_name", "attachments",
      "speciality_name", "doctor", "payment")

  /**
   * The last argument names the property in error messages if Moshi has no adapter for the type.
   * Both id and doctorId are read and written through this one adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emrSpecialityId")

  /**
   * This is the same String lookup as stringAdapter, and only the declared nullability differs, so
   * required fields are checked by the ?: throw in fromJson, not by the adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "norneVia")

  /**
   * javaObjectType requests the boxed Integer, so a JSON null can be carried for emrAppointmentId
   * and emrFacilityId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "emrAppointmentId")

  /**
   * A parameterized List<String> type makes Moshi return a collection adapter whose elements go
   * through its String adapter.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "attachments")

  /**
   * Doctor and PaymentData come from the same Moshi instance, so whatever adapter is registered
   * there for those types handles the nested objects.
   */
  private val doctorAdapter: JsonAdapter<Doctor?> = moshi.adapter(Doctor::class.java, emptySet(), "doctor")

  private val paymentDataAdapter: JsonAdapter<PaymentData?> = moshi.adapter(PaymentData::class.java, emptySet(),
      "payment")

  public override fun toJson(writer: JsonWriter, `value`: AppointmentData?) {
    // Only the top-level object is rejected when null; nullable fields inside it are passed to
    // their adapters unchanged.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Writes the long value, then the name of the following field.
    BuilderHelpers.writeLongJsonField(
      `value`.id,
      longAdapter,
      writer,
      "emr_speciality_id"
    )
    // No writer.name call comes before this value because the helper call above was given
    // "emr_speciality_id". Changing that argument, or moving this line, puts the value under the
    // wrong key.
    stringAdapter.toJson(writer, `value`.emrSpecialityId)
    writer.name("health_problem")
    nullableStringAdapter.toJson(writer, `value`.norneVia)
    writer.name("health_problem_detail")
    nullableStringAdapter.toJson(writer, `value`.norneViaDetail)
    writer.name("reason_for_visit")
    nullableStringAdapter.toJson(writer, `value`.reasonForVisit)
    writer.name("appointment_date")
    stringAdapter.toJson(writer, `value`.appointmentDate)
    writer.name("from_time")
    stringAdapter.toJson(writer, `value`.fromTime)
    writer.name("to_time")
    stringAdapter.toJson(writer, `value`.toTime)
    writer.name("type")
    nullableStringAdapter.toJson(writer, `value`.type)
    writer.name("status")
    nullableStringAdapter.toJson(writer, `value`.status)
    writer.name("patient_id")
    stringAdapter.toJson(writer, `value`.patientId)
    writer.name("doctor_id")
    BuilderHelpers.writeLongJsonField(
      `value`.doctorId,
      longAdapter,
      writer,
      "emr_appointment_id"
    )
    // The key "emr_appointment_id" was passed to the helper above for the same reason, so this
    // value follows it directly.
    nullableIntAdapter.toJson(writer, `value`.emrAppointmentId)
    writer.name("emr_facility_id")
    nullableIntAdapter.toJson(writer, `value`.emrFacilityId)
    writer.name("patient_name")
    stringAdapter.toJson(writer, `value`.patientName)
    writer.name("doctor_name")
    stringAdapter.toJson(writer, `value`.doctorName)
    writer.name("attachments")
    stringListAdapter.toJson(writer, `value`.attachments)
    writer.name("speciality_name")
    nullableStringAdapter.toJson(writer, `value`.specialityName)
    writer.name("doctor")
    doctorAdapter.toJson(writer, `value`.doctor)
    writer.name("payment")
    paymentDataAdapter.toJson(writer, `value`.payment)
    writer.endObject()
  }

  /**
   * Every local starts as null, so after the loop a null means the key never appeared or, for
   * optional fields, held null. A repeated key simply overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): AppointmentData {
    var id: Long? = null
    var emrSpecialityId: String? = null
    var norneVia: String? = null
    var norneViaDetail: String? = null
    var reasonForVisit: String? = null
    var appointmentDate: String? = null
    var fromTime: String? = null
    var toTime: String? = null
    var type: String? = null
    var status: String? = null
    var patientId: String? = null
    var doctorId: Long? = null
    var emrAppointmentId: Int? = null
    var emrFacilityId: Int? = null
    var patientName: String? = null
    var doctorName: String? = null
    var attachments: List<String>? = null
    var specialityName: String? = null
    var doctor: Doctor? = null
    var payment: PaymentData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For a required field, an explicit null such as {"id": null} makes Util.unexpectedNull
        // throw a JsonDataException naming both the property and the JSON key.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)

        1 -> emrSpecialityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emrSpecialityId",
            "emr_speciality_id", reader)

        // Optional strings accept either a string or null, and an absent key leaves the local at
        // null.
        2 -> norneVia = nullableStringAdapter.fromJson(reader)
        3 -> norneViaDetail = nullableStringAdapter.fromJson(reader)
        4 -> reasonForVisit = nullableStringAdapter.fromJson(reader)
        5 -> appointmentDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appointmentDate",
            "appointment_date", reader)

        6 -> fromTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromTime", "from_time", reader)
        7 -> toTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toTime", "to_time", reader)
        8 -> type = nullableStringAdapter.fromJson(reader)
        9 -> status = nullableStringAdapter.fromJson(reader)
        10 -> patientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId", "patient_id",
            reader)

        11 -> doctorId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doctorId", "doctor_id", reader)
        12 -> emrAppointmentId = nullableIntAdapter.fromJson(reader)
        13 -> emrFacilityId = nullableIntAdapter.fromJson(reader)
        14 -> patientName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientName", "patient_name",
            reader)

        15 -> doctorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doctorName", "doctor_name",
            reader)

        16 -> attachments = stringListAdapter.fromJson(reader)
        17 -> specialityName = nullableStringAdapter.fromJson(reader)
        18 -> doctor = doctorAdapter.fromJson(reader)
        19 -> payment = paymentDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested arrays or objects, so the next
          // hasNext check lands on the following key.
          reader.skipValue()
        }
      }
    }
    // The loop must end with endObject so the reader sits just past this object for any enclosing
    // adapter.
    reader.endObject()
    // Missing required keys are caught only here, after the whole object has been read.
    // Util.missingProperty throws for the first absent one in argument order, so {} fails on "id",
    // while absent optional keys become null.
    return AppointmentData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        emrSpecialityId = emrSpecialityId ?: throw Util.missingProperty("emrSpecialityId", "emr_speciality_id",
            reader),
        norneVia = norneVia,
        norneViaDetail = norneViaDetail,
        reasonForVisit = reasonForVisit,
        appointmentDate = appointmentDate ?: throw Util.missingProperty("appointmentDate", "appointment_date",
            reader),
        fromTime = fromTime ?: throw Util.missingProperty("fromTime", "from_time", reader),
        toTime = toTime ?: throw Util.missingProperty("toTime", "to_time", reader),
        type = type,
        status = status,
        patientId = patientId ?: throw Util.missingProperty("patientId", "patient_id", reader),
        doctorId = doctorId ?: throw Util.missingProperty("doctorId", "doctor_id", reader),
        emrAppointmentId = emrAppointmentId,
        emrFacilityId = emrFacilityId,
        patientName = patientName ?: throw Util.missingProperty("patientName", "patient_name", reader),
        doctorName = doctorName ?: throw Util.missingProperty("doctorName", "doctor_name", reader),
        attachments = attachments,
        specialityName = specialityName,
        doctor = doctor,
        payment = payment
    )
  }

  /**
   * This fixed label is what appears when the adapter itself is printed or logged.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(AppointmentData)"
}
