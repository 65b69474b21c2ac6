/*
 * Converts an appointment detail JSON object to and from AppointmentDetailData by hand, using a
 * fixed key list and ten delegate adapters obtained once from the Moshi instance passed in.
 * Reading walks the object's keys, and each key's position in options decides which local variable
 * is filled and which delegate parses it. The data object is then built from all thirty-nine
 * locals at once. Writing emits the same thirty-nine keys in the same order, each through the
 * delegate of matching type. The key list, the when branches, the constructor argument order and
 * the write sequence must all be kept in step.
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

class AppointmentDetailDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentDetailData>() {

    /**
     * A key's position in this list is the index selectName returns, so it must equal that key's
     * branch number in fromJson. Inserting a key mid-list shifts every later index. Options
     * prepares the names ahead of time, so selectName can match them without building a String for
     * each key read.
     */
    private val options = JsonReader.Options.of(
        "id", "doctor_id", "patient_id", "health_problem", "appointment_date",
        "from_time", "to_time", "emr_appointment_id", "emr_facility_id", "emr_speciality_id",
        "health_problem_detail", "reason_for_visit", "attachments", "doctor_name", "facility_name",
        "patient_name", "speciality_name", "type", "chat_id", "room_name", "reason",
        "reason_message", "remark", "chat_activate", "room_activate", "status", "doctor",
        "follow_up", "has_pharmacy", "rescheduled", "payment", "patient", "facility",
        "attachments_data", "has_order", "dr_call_count", "reschedulable", "has_rescheduled",
        "package_code"
    )

    /**
     * Shared by all six Long fields: id, doctor_id, patient_id and the three emr_* ids. Using the
     * boxed javaObjectType gets Moshi's built-in Long adapter, which reads JSON null as a null
     * value.
     */
    private val idAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")
    /**
     * This one adapter serves every string field. Its "norneVia" label has no effect on which
     * keys it reads.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "norneVia")
    /**
     * Used for chat_activate, room_activate, reschedulable and has_rescheduled. These values must
     * be JSON true, false or null, because a numeric 0 or 1 makes the standard Boolean adapter
     * throw.
     */
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "chatActivate")
    /**
     * Used for follow_up, has_pharmacy, rescheduled, has_order and dr_call_count, so those flags
     * arrive as numbers rather than booleans. A value outside Int range, such as 3000000000, makes
     * the read fail instead of wrapping.
     */
    private val intAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "followUp")
    /**
     * Parses attachments as a flat array of strings. The attachments_data key uses the separate
     * AttachmentData list adapter below.
     */
    private val stringListAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "attachments")
    /**
     * The nested objects doctor, payment, patient and facility each get their own adapter from the
     * same Moshi instance, so their JSON shape is whatever that instance resolves for those types.
     */
    private val doctorDetailDataSourceAdapter = moshi.adapter<DoctorDetailDataSource?>(DoctorDetailDataSource::class.java, emptySet(), "doctor")
    private val paymentDataAdapter = moshi.adapter<PaymentData?>(PaymentData::class.java, emptySet(), "payment")
    private val patientAdapter = moshi.adapter<Patient?>(Patient::class.java, emptySet(), "patient")
    private val facilityAdapter = moshi.adapter<FacilitySource?>(FacilitySource::class.java, emptySet(), "facility")
    private val attachmentDataListAdapter = moshi.adapter<List<AttachmentData>>(
        Types.newParameterizedType(List::class.java, AttachmentData::class.java),
        emptySet(), "attachmentData"
    )

    /**
     * Reads exactly one JSON object. The reader must be positioned at its opening brace, otherwise
     * beginObject throws.
     */
    override fun fromJson(reader: JsonReader): AppointmentDetailData {
        // Every field starts as null, so a key missing from the JSON reaches the constructor as
        // null rather than causing a failure. A key that appears twice keeps its last value,
        // because each branch simply reassigns.
        var id: Long? = null
        var doctorId: Long? = null
        var patientId: Long? = null
        var norneVia: String? = null
        var appointmentDate: String? = null
        var fromTime: String? = null
        var toTime: String? = null
        var emrAppointmentId: Long? = null
        var emrFacilityId: Long? = null
        var emrSpecialityId: Long? = null
        var norneViaDetail: String? = null
        var reasonForVisit: String? = null
        var attachments: List<String>? = null
        var doctorName: String? = null
        var facilityName: String? = null
        var patientName: String? = null
        var specialityName: String? = null
        var appointmentType: String? = null
        var chatId: String? = null
        var roomName: String? = null
        var reason: String? = null
        var reasonMessage: String? = null
        var remark: String? = null
        var chatActivate: Boolean? = null
        var roomActivate: Boolean? = null
        var status: String? = null
        var doctor: DoctorDetailDataSource? = null
        var followUp: Int? = null
        var hasPharmacy: Int? = null
        var rescheduled: Int? = null
        var payment: PaymentData? = null
        var patient: Patient? = null
        var facility: FacilitySource? = null
        var attachmentData: List<AttachmentData>? = null
        var hasOrder: Int? = null
        var doctorCallCount: Int? = null
        var reschedulable: Boolean? = null
        var hasRescheduled: Boolean? = null
        var packageCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // This returns the key's index in options, or -1 for an unrecognised name. Names are
            // matched whole, not by prefix: for example, "reason" yields 20 and "reason_message"
            // yields 21.
            val selectedIndex = reader.selectName(options)
            when (selectedIndex) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> doctorId = idAdapter.fromJson(reader)
                2 -> patientId = idAdapter.fromJson(reader)
                // The health_problem key is stored in norneVia, and toJson writes norneVia back
                // under the same key.
                3 -> norneVia = stringAdapter.fromJson(reader)
                4 -> appointmentDate = stringAdapter.fromJson(reader)
                5 -> fromTime = stringAdapter.fromJson(reader)
                6 -> toTime = stringAdapter.fromJson(reader)
                7 -> emrAppointmentId = idAdapter.fromJson(reader)
                8 -> emrFacilityId = idAdapter.fromJson(reader)
                9 -> emrSpecialityId = idAdapter.fromJson(reader)
                10 -> norneViaDetail = stringAdapter.fromJson(reader)
                11 -> reasonForVisit = stringAdapter.fromJson(reader)
                12 -> attachments = stringListAdapter.fromJson(reader)
                13 -> doctorName = stringAdapter.fromJson(reader)
                14 -> facilityName = stringAdapter.fromJson(reader)
                15 -> patientName = stringAdapter.fromJson(reader)
                16 -> specialityName = stringAdapter.fromJson(reader)
                17 -> appointmentType = stringAdapter.fromJson(reader)
                18 -> chatId = stringAdapter.fromJson(reader)
                19 -> roomName = stringAdapter.fromJson(reader)
                20 -> reason = stringAdapter.fromJson(reader)
                21 -> reasonMessage = stringAdapter.fromJson(reader)
                22 -> remark = stringAdapter.fromJson(reader)
                23 -> chatActivate = booleanAdapter.fromJson(reader)
                24 -> roomActivate = booleanAdapter.fromJson(reader)
                25 -> status = stringAdapter.fromJson(reader)
                26 -> doctor = doctorDetailDataSourceAdapter.fromJson(reader)
                27 -> followUp = intAdapter.fromJson(reader)
                28 -> hasPharmacy = intAdapter.fromJson(reader)
                29 -> rescheduled = intAdapter.fromJson(reader)
                30 -> payment = paymentDataAdapter.fromJson(reader)
                31 -> patient = patientAdapter.fromJson(reader)
                32 -> facility = facilityAdapter.fromJson(reader)
                33 -> attachmentData = attachmentDataListAdapter.fromJson(reader)
                34 -> hasOrder = intAdapter.fromJson(reader)
                35 -> doctorCallCount = intAdapter.fromJson(reader)
                36 -> reschedulable = booleanAdapter.fromJson(reader)
                37 -> hasRescheduled = booleanAdapter.fromJson(reader)
                38 -> packageCode = stringAdapter.fromJson(reader)
                -1 -> {
                    // At this point the unknown key has been matched but not consumed, so its name
                    // and then its whole value, including any nested object or array, are skipped.
                    // Without skipValue, the next loop pass would try to read the value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader just past this object for any
        // enclosing adapter.
        reader.endObject()
        // These arguments are positional, so their order must match AppointmentDetailData's
        // constructor parameters exactly. Swapping two entries of the same type, such as fromTime
        // and toTime, would still compile but would silently exchange the values.
        return AppointmentDetailData(
            id, doctorId, patientId, norneVia, appointmentDate, fromTime, toTime,
            emrAppointmentId, emrFacilityId, emrSpecialityId, norneViaDetail,
            reasonForVisit, attachments, doctorName, facilityName, patientName,
            specialityName, appointmentType, chatId, roomName, reason, reasonMessage,
            remark, chatActivate, roomActivate, status, doctor, followUp, hasPharmacy,
            rescheduled, payment, patient, facility, attachmentData, hasOrder,
            doctorCallCount, reschedulable, hasRescheduled, packageCode
        )
    }

    override fun toJson(writer: JsonWriter, value: AppointmentDetailData?) {
        // A null top-level value is rejected here. Callers who need null output wrap this adapter
        // with nullSafe(), which writes JSON null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call is followed by exactly one value write, in the same order as options.
        // Whether a null value and its name appear in the output depends on the writer's
        // serializeNulls setting.
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("doctor_id")
        idAdapter.toJson(writer, value.doctorId)
        writer.name("patient_id")
        idAdapter.toJson(writer, value.patientId)
        writer.name("health_problem")
        stringAdapter.toJson(writer, value.norneVia)
        writer.name("appointment_date")
        stringAdapter.toJson(writer, value.appointmentDate)
        writer.name("from_time")
        stringAdapter.toJson(writer, value.fromTime)
        writer.name("to_time")
        stringAdapter.toJson(writer, value.toTime)
        writer.name("emr_appointment_id")
        idAdapter.toJson(writer, value.emrAppointmentId)
        writer.name("emr_facility_id")
        idAdapter.toJson(writer, value.emrFacilityId)
        writer.name("emr_speciality_id")
        idAdapter.toJson(writer, value.emrSpecialityId)
        writer.name("health_problem_detail")
        stringAdapter.toJson(writer, value.norneViaDetail)
        writer.name("reason_for_visit")
        stringAdapter.toJson(writer, value.reasonForVisit)
        writer.name("attachments")
        stringListAdapter.toJson(writer, value.attachments)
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
        writer.name("remark")
        stringAdapter.toJson(writer, value.remark)
        writer.name("chat_activate")
        booleanAdapter.toJson(writer, value.chatActivate)
        writer.name("room_activate")
        booleanAdapter.toJson(writer, value.roomActivate)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("doctor")
        doctorDetailDataSourceAdapter.toJson(writer, value.doctor)
        writer.name("follow_up")
        intAdapter.toJson(writer, value.followUp)
        writer.name("has_pharmacy")
        intAdapter.toJson(writer, value.hasPharmacy)
        writer.name("rescheduled")
        intAdapter.toJson(writer, value.rescheduled)
        writer.name("payment")
        paymentDataAdapter.toJson(writer, value.payment)
        writer.name("patient")
        patientAdapter.toJson(writer, value.patient)
        writer.name("facility")
        facilityAdapter.toJson(writer, value.facility)
        writer.name("attachments_data")
        attachmentDataListAdapter.toJson(writer, value.attachmentData)
        writer.name("has_order")
        intAdapter.toJson(writer, value.hasOrder)
        writer.name("dr_call_count")
        intAdapter.toJson(writer, value.doctorCallCount)
        writer.name("reschedulable")
        booleanAdapter.toJson(writer, value.reschedulable)
        writer.name("has_rescheduled")
        booleanAdapter.toJson(writer, value.hasRescheduled)
        writer.name("package_code")
        stringAdapter.toJson(writer, value.packageCode)
        writer.endObject()
    }

    /**
     * Gives a readable label when the adapter is printed, for example when checking which adapter
     * Moshi resolved.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AppointmentDetailData)"
}
