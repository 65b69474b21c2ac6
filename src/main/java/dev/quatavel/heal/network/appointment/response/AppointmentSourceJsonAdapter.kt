/*
 * Converts AppointmentSource to and from JSON with Moshi's streaming reader and writer. The
 * constructor gets one adapter per value type from the supplied Moshi instance, and toJson and
 * fromJson reuse it for every field of that type. fromJson matches each incoming key by index
 * against a fixed options table and keeps the latest value for each field in a local. It builds
 * the object only after the closing brace is read. toJson writes the same keys in the same order
 * as that table.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dev.quatavel.heal.network.doctor.response.DoctorDetailDataSource
import dev.quatavel.heal.network.doctor.response.FacilitySource
import dev.quatavel.heal.network.user.Patient

/**
 * The adapters are resolved once, at construction. Construction fails if Moshi cannot supply an
 * adapter for any of the nested types.
 */
class AppointmentSourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppointmentSource>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson switch on
   * that position: "id" is 0 and "dr_call_count" is 34. Inserting a key anywhere but the end
   * shifts every later index, so this list and those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "doctor_id", "patient_id",
      "health_problem", "appointment_date", "from_time", "to_time", "emr_appointment_id",
      "emr_facility_id", "emr_speciality_id", "health_problem_detail", "reason_for_visit",
      "attachments", "doctor_name", "facility_name", "patient_name", "speciality_name", "type",
      "chat_id", "room_name", "reason", "reason_message", "chat_activate", "room_activate", "status",
      "doctor", "follow_up", "payment", "has_pharmacy", "rescheduled", "patient", "speciality",
      "facility", "has_order", "dr_call_count")

  /**
   * javaObjectType requests the boxed java.lang.Long, so the adapter's type is Long? and one
   * instance serves id, doctorId and patientId. The trailing string only names a property for
   * Moshi's error messages.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  /**
   * Every String property shares this adapter, not only the one named in its lookup label.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "norneVia")

  /**
   * Every Int property shares this adapter. A JSON number with a fraction, or one outside the Int
   * range, makes reading fail rather than truncate.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "emrAppointmentId")

  /**
   * Types.newParameterizedType builds List<String> at run time, because a class literal cannot
   * carry the element type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "attachments")

  /**
   * chatActivate and roomActivate expect JSON true or false. A 0 or 1 in their place makes reading
   * fail.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "chatActivate")

  private val doctorAdapter: JsonAdapter<DoctorDetailDataSource?> =
      moshi.adapter(DoctorDetailDataSource::class.java, emptySet(), "doctor")

  private val paymentAdapter: JsonAdapter<PaymentData?> = moshi.adapter(PaymentData::class.java,
      emptySet(), "payment")

  private val patientAdapter: JsonAdapter<Patient?> = moshi.adapter(Patient::class.java,
      emptySet(), "patient")

  private val specialityAdapter: JsonAdapter<Speciality?> =
      moshi.adapter(Speciality::class.java, emptySet(), "speciality")

  private val facilityNullableAdapter: JsonAdapter<FacilitySource?> =
      moshi.adapter(FacilitySource::class.java, emptySet(), "facility")

  /**
   * Emits one JSON object whose keys follow the options order. Under the writer's default of not
   * serializing nulls, a name whose value is null is dropped. A record whose only non-null
   * property is id = 7 therefore writes {"id":7}.
   */
  override fun toJson(writer: JsonWriter, value: AppointmentSource?) {
    // A null record is rejected outright. Writing null goes through the nullSafe() wrapper, which
    // emits the JSON null itself.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("doctor_id")
    longAdapter.toJson(writer, value.doctorId)
    writer.name("patient_id")
    longAdapter.toJson(writer, value.patientId)
    writer.name("health_problem")
    stringAdapter.toJson(writer, value.norneVia)
    writer.name("appointment_date")
    stringAdapter.toJson(writer, value.appointmentDate)
    writer.name("from_time")
    stringAdapter.toJson(writer, value.fromTime)
    writer.name("to_time")
    stringAdapter.toJson(writer, value.toTime)
    writer.name("emr_appointment_id")
    intAdapter.toJson(writer, value.emrAppointmentId)
    writer.name("emr_facility_id")
    intAdapter.toJson(writer, value.emrFacilityId)
    writer.name("emr_speciality_id")
    intAdapter.toJson(writer, value.emrSpecialityId)
    writer.name("health_problem_detail")
    stringAdapter.toJson(writer, value.norneViaDetail)
    writer.name("reason_for_visit")
    stringAdapter.toJson(writer, value.reasonForVisit)
    writer.name("attachments")
    nullableListOfStringAdapter.toJson(writer, value.attachments)
    writer.name("doctor_name")
    stringAdapter.toJson(writer, value.doctorName)
    writer.name("facility_name")
    stringAdapter.toJson(writer, value.facilityName)
    writer.name("patient_name")
    stringAdapter.toJson(writer, value.patientName)
    writer.name("speciality_name")
    stringAdapter.toJson(writer, value.specialityName)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("chat_id")
    stringAdapter.toJson(writer, value.chatId)
    writer.name("room_name")
    stringAdapter.toJson(writer, value.roomName)
    writer.name("reason")
    stringAdapter.toJson(writer, value.reason)
    writer.name("reason_message")
    stringAdapter.toJson(writer, value.reasonMessage)
    writer.name("chat_activate")
    booleanAdapter.toJson(writer, value.chatActivate)
    writer.name("room_activate")
    booleanAdapter.toJson(writer, value.roomActivate)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("doctor")
    doctorAdapter.toJson(writer, value.doctor)
    writer.name("follow_up")
    intAdapter.toJson(writer, value.followUp)
    writer.name("payment")
    paymentAdapter.toJson(writer, value.payment)
    writer.name("has_pharmacy")
    intAdapter.toJson(writer, value.hasPharmacy)
    writer.name("rescheduled")
    intAdapter.toJson(writer, value.rescheduled)
    writer.name("patient")
    patientAdapter.toJson(writer, value.patient)
    writer.name("speciality")
    specialityAdapter.toJson(writer, value.speciality)
    writer.name("facility")
    facilityNullableAdapter.toJson(writer, value.facility)
    writer.name("has_order")
    intAdapter.toJson(writer, value.hasOrder)
    writer.name("dr_call_count")
    intAdapter.toJson(writer, value.doctorCallCount)
    writer.endObject()
  }

  /**
   * The next JSON value must be an object, otherwise beginObject throws.
   */
  override fun fromJson(reader: JsonReader): AppointmentSource? {
    reader.beginObject()
    // Every field starts null, so a key absent from the input leaves its property null. No field
    // is required.
    var idValue: Long? = null
    var doctorIdValue: Long? = null
    var patientIdValue: Long? = null
    var norneViaValue: String? = null
    var appointmentDateValue: String? = null
    var fromTimeValue: String? = null
    var toTimeValue: String? = null
    var emrAppointmentIdValue: Int? = null
    var emrFacilityIdValue: Int? = null
    var emrSpecialityIdValue: Int? = null
    var norneViaDetailValue: String? = null
    var reasonForVisitValue: String? = null
    var attachmentsValue: List<String>? = null
    var doctorNameValue: String? = null
    var facilityNameValue: String? = null
    var patientNameValue: String? = null
    var specialityNameValue: String? = null
    var typeValue: String? = null
    var chatIdValue: String? = null
    var roomNameValue: String? = null
    var reasonValue: String? = null
    var reasonMessageValue: String? = null
    var chatActivateValue: Boolean? = null
    var roomActivateValue: Boolean? = null
    var statusValue: String? = null
    var doctorValue: DoctorDetailDataSource? = null
    var followUpValue: Int? = null
    var paymentValue: PaymentData? = null
    var hasPharmacyValue: Int? = null
    var rescheduledValue: Int? = null
    var patientValue: Patient? = null
    var specialityValue: Speciality? = null
    var facilityValue: FacilitySource? = null
    var hasOrderValue: Int? = null
    var doctorCallCountValue: Int? = null
    // Reads keys until the object's closing brace. If a key appears twice, its last value wins,
    // because each branch overwrites its local.
    while (reader.hasNext()) {
      // For {"id": 7, "extra": true}, "id" selects 0 and sets idValue to 7. "extra" matches no
      // option, so selectName returns -1.
      when (reader.selectName(options)) {
            0 ->
        idValue = longAdapter.fromJson(reader)
            1 ->
        doctorIdValue = longAdapter.fromJson(reader)
            2 ->
        patientIdValue = longAdapter.fromJson(reader)
            3 ->
        norneViaValue = stringAdapter.fromJson(reader)
            4 ->
        appointmentDateValue = stringAdapter.fromJson(reader)
            5 ->
        fromTimeValue = stringAdapter.fromJson(reader)
            6 ->
        toTimeValue = stringAdapter.fromJson(reader)
            7 ->
        emrAppointmentIdValue = intAdapter.fromJson(reader)
            8 ->
        emrFacilityIdValue = intAdapter.fromJson(reader)
            9 ->
        emrSpecialityIdValue = intAdapter.fromJson(reader)
            10 ->
        norneViaDetailValue = stringAdapter.fromJson(reader)
            11 ->
        reasonForVisitValue = stringAdapter.fromJson(reader)
            12 ->
        attachmentsValue = nullableListOfStringAdapter.fromJson(reader)
            13 ->
        doctorNameValue = stringAdapter.fromJson(reader)
            14 ->
        facilityNameValue = stringAdapter.fromJson(reader)
            15 ->
        patientNameValue = stringAdapter.fromJson(reader)
            16 ->
        specialityNameValue = stringAdapter.fromJson(reader)
            17 ->
        typeValue = stringAdapter.fromJson(reader)
            18 ->
        chatIdValue = stringAdapter.fromJson(reader)
            19 ->
        roomNameValue = stringAdapter.fromJson(reader)
            20 ->
        reasonValue = stringAdapter.fromJson(reader)
            21 ->
        reasonMessageValue = stringAdapter.fromJson(reader)
            22 ->
        chatActivateValue = booleanAdapter.fromJson(reader)
            23 ->
        roomActivateValue = booleanAdapter.fromJson(reader)
            24 ->
        statusValue = stringAdapter.fromJson(reader)
            25 ->
        doctorValue = doctorAdapter.fromJson(reader)
            26 ->
        followUpValue = intAdapter.fromJson(reader)
            27 ->
        paymentValue = paymentAdapter.fromJson(reader)
            28 ->
        hasPharmacyValue = intAdapter.fromJson(reader)
            29 ->
        rescheduledValue = intAdapter.fromJson(reader)
            30 ->
        patientValue = patientAdapter.fromJson(reader)
            31 ->
        specialityValue = specialityAdapter.fromJson(reader)
            32 ->
        facilityValue = facilityNullableAdapter.fromJson(reader)
            33 ->
        hasOrderValue = intAdapter.fromJson(reader)
            34 ->
        doctorCallCountValue = intAdapter.fromJson(reader)
            -1 -> {
        // On -1 the unmatched name is still pending. skipName consumes it before skipValue drops
        // its value, including any nested object. Without both calls, the reader would be out of
        // step with the next key.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    // Consumes the closing brace, so the reader is positioned after this object for the next read.
    reader.endObject()
    // Named arguments tie each local to its property, so the order of the constructor parameters
    // does not matter here.
    return AppointmentSource(
        id = idValue,
        doctorId = doctorIdValue,
        patientId = patientIdValue,
        norneVia = norneViaValue,
        appointmentDate = appointmentDateValue,
        fromTime = fromTimeValue,
        toTime = toTimeValue,
        emrAppointmentId = emrAppointmentIdValue,
        emrFacilityId = emrFacilityIdValue,
        emrSpecialityId = emrSpecialityIdValue,
        norneViaDetail = norneViaDetailValue,
        reasonForVisit = reasonForVisitValue,
        attachments = attachmentsValue,
        doctorName = doctorNameValue,
        facilityName = facilityNameValue,
        patientName = patientNameValue,
        specialityName = specialityNameValue,
        type = typeValue,
        chatId = chatIdValue,
        roomName = roomNameValue,
        reason = reasonValue,
        reasonMessage = reasonMessageValue,
        chatActivate = chatActivateValue,
        roomActivate = roomActivateValue,
        status = statusValue,
        doctor = doctorValue,
        followUp = followUpValue,
        payment = paymentValue,
        hasPharmacy = hasPharmacyValue,
        rescheduled = rescheduledValue,
        patient = patientValue,
        speciality = specialityValue,
        facility = facilityValue,
        hasOrder = hasOrderValue,
        doctorCallCount = doctorCallCountValue,
    )
  }

  /**
   * Gives a readable name when the adapter is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(AppointmentSource)"
}
