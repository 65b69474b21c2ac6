/*
 * Maps one rescheduled-history entry, RescheduledHistoryResponse.Data.EachData, to and from a flat
 * JSON object of 48 snake_case keys, several of which hold nested objects. The init block gets ten
 * adapters from the Moshi passed in. String, Boolean, Long and Int each have one shared adapter,
 * and the nested Doctor, Facility, Patient and Payment objects get one each, plus an untyped
 * adapter and a List<String> adapter. fromJson matches each key to its options index, stores the
 * decoded value in a local and builds EachData once the object ends, while toJson writes the same
 * keys in the same order. The options list, the when branches and the toJson sequence must be
 * changed together.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class RescheduledHistoryResponse_Data_EachDataJsonAdapter(moshi: Moshi) : JsonAdapter<RescheduledHistoryResponse.Data.EachData>() {

    /**
     * Each key's position is its branch number in fromJson, from appointment_date at 0 to
     * package_code at 47. attachments and package_code sit at the end, outside alphabetical order,
     * so a new key goes after them as branch 48; inserting it earlier shifts every later number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appointment_date", "book_date", "book_time", "chat_activate", "chat_id", "consultation_fees", "doctor", "doctor_id", "doctor_name", "dr_call_count", "emr_appointment_id", "emr_facility_id", "emr_speciality_id", "facility", "facility_name", "follow_up", "from_time", "has_pharmacy", "health_problem", "health_problem_detail", "id", "invoice_number", "is_refund", "late_time", "paid_amount", "parent_id", "patient", "patient_hrn", "patient_id", "patient_name", "patient_ph", "payment", "payment_type", "penalty_fees", "reason", "reason_for_visit", "reason_message", "reschedule_count", "rescheduled", "room_name", "speciality_name", "status", "teleconsultation_session", "to_time", "transaction_id", "type", "attachments", "package_code")

    /**
     * Every String property shares this adapter. A JSON number given where a String is expected is
     * read as its text, so a consultation_fees of 5000 becomes "5000" and is written back as the
     * string "5000".
     */
    private val stringAdapter: JsonAdapter<String?>

    private val booleanAdapter: JsonAdapter<Boolean?>

    /**
     * This adapter comes from the Moshi instance, so the doctor object is decoded by whatever
     * adapter that instance supplies for Doctor.
     */
    private val doctorAdapter: JsonAdapter<RescheduledHistoryResponse.Data.EachData.Doctor?>

    private val longAdapter: JsonAdapter<Long?>

    private val intAdapter: JsonAdapter<Int?>

    private val facilityAdapter: JsonAdapter<RescheduledHistoryResponse.Data.EachData.Facility?>

    private val patientAdapter: JsonAdapter<RescheduledHistoryResponse.Data.EachData.Patient?>

    private val paymentAdapter: JsonAdapter<RescheduledHistoryResponse.Data.EachData.Payment?>

    /**
     * Used only for teleconsultation_session. Moshi's built-in adapter for Object returns maps,
     * lists, strings, Double numbers, booleans or null, so no shape is required of that value.
     */
    private val objectAdapter: JsonAdapter<Any?>

    private val listOfStringAdapter: JsonAdapter<List<String>?>

    init {
        val moshi = moshi
        // With an empty annotation set, each lookup asks Moshi for the plain, unqualified adapter
        // of its type.
        val types = emptySet<Annotation>()
        this.stringAdapter = moshi.adapter(String::class.java, types, "appointmentDate")
        // chat_activate is the only Boolean property here; it needs JSON true or false, and a 0 or
        // 1 there fails with JsonDataException.
        this.booleanAdapter = moshi.adapter(Boolean::class.javaObjectType, types, "chatActivate")
        this.doctorAdapter = moshi.adapter(RescheduledHistoryResponse.Data.EachData.Doctor::class.java, types, "doctor")
        // A boxed Long serves doctor_id, id, parent_id and patient_id, so ids outside the Int
        // range still decode.
        this.longAdapter = moshi.adapter(Long::class.javaObjectType, types, "doctorId")
        // One Int adapter serves all nine Int properties. has_pharmacy, is_refund and follow_up
        // are read as numbers, not booleans, so a true in any of those keys fails with
        // JsonDataException.
        this.intAdapter = moshi.adapter(Int::class.javaObjectType, types, "emrAppointmentId")
        this.facilityAdapter = moshi.adapter(RescheduledHistoryResponse.Data.EachData.Facility::class.java, types, "facility")
        this.patientAdapter = moshi.adapter(RescheduledHistoryResponse.Data.EachData.Patient::class.java, types, "patient")
        this.paymentAdapter = moshi.adapter(RescheduledHistoryResponse.Data.EachData.Payment::class.java, types, "payment")
        this.objectAdapter = moshi.adapter(Any::class.java, types, "teleconsultationSession")
        this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), types, "attachments")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RescheduledHistoryResponse.Data.EachData?) {
        // As in the other adapters, a null EachData is rejected instead of written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, even when null; with JsonWriter's default of serializeNulls
        // off, a null value is left out together with its name.
        writer.beginObject()
        writer.name("appointment_date")
        stringAdapter.toJson(writer, value.appointmentDate)
        writer.name("book_date")
        stringAdapter.toJson(writer, value.bookDate)
        writer.name("book_time")
        stringAdapter.toJson(writer, value.bookTime)
        writer.name("chat_activate")
        booleanAdapter.toJson(writer, value.chatActivate)
        writer.name("chat_id")
        stringAdapter.toJson(writer, value.chatId)
        writer.name("consultation_fees")
        stringAdapter.toJson(writer, value.consultationFees)
        writer.name("doctor")
        doctorAdapter.toJson(writer, value.doctor)
        writer.name("doctor_id")
        longAdapter.toJson(writer, value.doctorId)
        writer.name("doctor_name")
        stringAdapter.toJson(writer, value.doctorName)
        writer.name("dr_call_count")
        stringAdapter.toJson(writer, value.drCallCount)
        writer.name("emr_appointment_id")
        intAdapter.toJson(writer, value.emrAppointmentId)
        writer.name("emr_facility_id")
        intAdapter.toJson(writer, value.emrFacilityId)
        writer.name("emr_speciality_id")
        intAdapter.toJson(writer, value.emrSpecialityId)
        writer.name("facility")
        facilityAdapter.toJson(writer, value.facility)
        writer.name("facility_name")
        stringAdapter.toJson(writer, value.facilityName)
        writer.name("follow_up")
        intAdapter.toJson(writer, value.followUp)
        writer.name("from_time")
        stringAdapter.toJson(writer, value.fromTime)
        writer.name("has_pharmacy")
        intAdapter.toJson(writer, value.hasPharmacy)
        writer.name("health_problem")
        // The health_problem key is stored in norneVia and health_problem_detail in
        // norneViaDetail. These are the only keys whose property names do not follow their JSON
        // names.
        stringAdapter.toJson(writer, value.norneVia)
        writer.name("health_problem_detail")
        stringAdapter.toJson(writer, value.norneViaDetail)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("invoice_number")
        stringAdapter.toJson(writer, value.invoiceNumber)
        writer.name("is_refund")
        intAdapter.toJson(writer, value.isRefund)
        writer.name("late_time")
        stringAdapter.toJson(writer, value.lateTime)
        writer.name("paid_amount")
        stringAdapter.toJson(writer, value.paidAmount)
        writer.name("parent_id")
        longAdapter.toJson(writer, value.parentId)
        writer.name("patient")
        patientAdapter.toJson(writer, value.patient)
        writer.name("patient_hrn")
        stringAdapter.toJson(writer, value.patientHrn)
        writer.name("patient_id")
        longAdapter.toJson(writer, value.patientId)
        writer.name("patient_name")
        stringAdapter.toJson(writer, value.patientName)
        writer.name("patient_ph")
        stringAdapter.toJson(writer, value.patientPh)
        writer.name("payment")
        paymentAdapter.toJson(writer, value.payment)
        writer.name("payment_type")
        stringAdapter.toJson(writer, value.paymentType)
        writer.name("penalty_fees")
        intAdapter.toJson(writer, value.penaltyFees)
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.name("reason_for_visit")
        stringAdapter.toJson(writer, value.reasonForVisit)
        writer.name("reason_message")
        stringAdapter.toJson(writer, value.reasonMessage)
        writer.name("reschedule_count")
        intAdapter.toJson(writer, value.rescheduleCount)
        writer.name("rescheduled")
        intAdapter.toJson(writer, value.rescheduled)
        writer.name("room_name")
        stringAdapter.toJson(writer, value.roomName)
        writer.name("speciality_name")
        stringAdapter.toJson(writer, value.specialityName)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("teleconsultation_session")
        // Whatever structure was read into teleconsultationSession is written back through the
        // same untyped adapter.
        objectAdapter.toJson(writer, value.teleconsultationSession)
        writer.name("to_time")
        stringAdapter.toJson(writer, value.toTime)
        writer.name("transaction_id")
        stringAdapter.toJson(writer, value.transactionId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("attachments")
        listOfStringAdapter.toJson(writer, value.attachments)
        writer.name("package_code")
        stringAdapter.toJson(writer, value.packageCode)
        writer.endObject()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RescheduledHistoryResponse.Data.EachData {
        // Every local starts null, so a missing key leaves its property null and no key is
        // required.
        reader.beginObject()
        var appointmentDate: String? = null
        var bookDate: String? = null
        var bookTime: String? = null
        var chatActivate: Boolean? = null
        var chatId: String? = null
        var consultationFees: String? = null
        var doctor: RescheduledHistoryResponse.Data.EachData.Doctor? = null
        var doctorId: Long? = null
        var doctorName: String? = null
        var drCallCount: String? = null
        var emrAppointmentId: Int? = null
        var emrFacilityId: Int? = null
        var emrSpecialityId: Int? = null
        var facility: RescheduledHistoryResponse.Data.EachData.Facility? = null
        var facilityName: String? = null
        var followUp: Int? = null
        var fromTime: String? = null
        var hasPharmacy: Int? = null
        var norneVia: String? = null
        var norneViaDetail: String? = null
        var id: Long? = null
        var invoiceNumber: String? = null
        var isRefund: Int? = null
        var lateTime: String? = null
        var paidAmount: String? = null
        var parentId: Long? = null
        var patient: RescheduledHistoryResponse.Data.EachData.Patient? = null
        var patientHrn: String? = null
        var patientId: Long? = null
        var patientName: String? = null
        var patientPh: String? = null
        var payment: RescheduledHistoryResponse.Data.EachData.Payment? = null
        var paymentType: String? = null
        var penaltyFees: Int? = null
        var reason: String? = null
        var reasonForVisit: String? = null
        var reasonMessage: String? = null
        var rescheduleCount: Int? = null
        var rescheduled: Int? = null
        var roomName: String? = null
        var specialityName: String? = null
        var status: String? = null
        var teleconsultationSession: Any? = null
        var toTime: String? = null
        var transactionId: String? = null
        var type: String? = null
        var attachments: List<String>? = null
        var packageCode: String? = null
        while (reader.hasNext()) {
            // selectName compares the next key with options and returns its index, or -1 when the
            // key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, however deeply nested,
                    // before the loop goes on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> appointmentDate = stringAdapter.fromJson(reader)
                1 -> bookDate = stringAdapter.fromJson(reader)
                2 -> bookTime = stringAdapter.fromJson(reader)
                3 -> chatActivate = booleanAdapter.fromJson(reader)
                4 -> chatId = stringAdapter.fromJson(reader)
                5 -> consultationFees = stringAdapter.fromJson(reader)
                6 -> doctor = doctorAdapter.fromJson(reader)
                7 -> doctorId = longAdapter.fromJson(reader)
                8 -> doctorName = stringAdapter.fromJson(reader)
                9 -> drCallCount = stringAdapter.fromJson(reader)
                10 -> emrAppointmentId = intAdapter.fromJson(reader)
                11 -> emrFacilityId = intAdapter.fromJson(reader)
                12 -> emrSpecialityId = intAdapter.fromJson(reader)
                13 -> facility = facilityAdapter.fromJson(reader)
                14 -> facilityName = stringAdapter.fromJson(reader)
                15 -> followUp = intAdapter.fromJson(reader)
                16 -> fromTime = stringAdapter.fromJson(reader)
                17 -> hasPharmacy = intAdapter.fromJson(reader)
                18 -> norneVia = stringAdapter.fromJson(reader)
                19 -> norneViaDetail = stringAdapter.fromJson(reader)
                20 -> id = longAdapter.fromJson(reader)
                21 -> invoiceNumber = stringAdapter.fromJson(reader)
                22 -> isRefund = intAdapter.fromJson(reader)
                23 -> lateTime = stringAdapter.fromJson(reader)
                24 -> paidAmount = stringAdapter.fromJson(reader)
                25 -> parentId = longAdapter.fromJson(reader)
                26 -> patient = patientAdapter.fromJson(reader)
                27 -> patientHrn = stringAdapter.fromJson(reader)
                28 -> patientId = longAdapter.fromJson(reader)
                29 -> patientName = stringAdapter.fromJson(reader)
                30 -> patientPh = stringAdapter.fromJson(reader)
                31 -> payment = paymentAdapter.fromJson(reader)
                32 -> paymentType = stringAdapter.fromJson(reader)
                33 -> penaltyFees = intAdapter.fromJson(reader)
                34 -> reason = stringAdapter.fromJson(reader)
                35 -> reasonForVisit = stringAdapter.fromJson(reader)
                36 -> reasonMessage = stringAdapter.fromJson(reader)
                37 -> rescheduleCount = intAdapter.fromJson(reader)
                38 -> rescheduled = intAdapter.fromJson(reader)
                39 -> roomName = stringAdapter.fromJson(reader)
                40 -> specialityName = stringAdapter.fromJson(reader)
                41 -> status = stringAdapter.fromJson(reader)
                42 -> teleconsultationSession = objectAdapter.fromJson(reader)
                43 -> toTime = stringAdapter.fromJson(reader)
                44 -> transactionId = stringAdapter.fromJson(reader)
                45 -> type = stringAdapter.fromJson(reader)
                // A JSON null gives a null list, and an empty array gives an empty list, not null.
                46 -> attachments = listOfStringAdapter.fromJson(reader)
                47 -> packageCode = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"id":12,"health_problem":"fever","foo":[1,2],"id":13} runs branches 20, 18, -1
        // and 20 again. The result has id 13 as a Long, norneVia "fever" and every other property
        // null.
        return RescheduledHistoryResponse.Data.EachData(
                appointmentDate = appointmentDate,
                bookDate = bookDate,
                bookTime = bookTime,
                chatActivate = chatActivate,
                chatId = chatId,
                consultationFees = consultationFees,
                doctor = doctor,
                doctorId = doctorId,
                doctorName = doctorName,
                drCallCount = drCallCount,
                emrAppointmentId = emrAppointmentId,
                emrFacilityId = emrFacilityId,
                emrSpecialityId = emrSpecialityId,
                facility = facility,
                facilityName = facilityName,
                followUp = followUp,
                fromTime = fromTime,
                hasPharmacy = hasPharmacy,
                norneVia = norneVia,
                norneViaDetail = norneViaDetail,
                id = id,
                invoiceNumber = invoiceNumber,
                isRefund = isRefund,
                lateTime = lateTime,
                paidAmount = paidAmount,
                parentId = parentId,
                patient = patient,
                patientHrn = patientHrn,
                patientId = patientId,
                patientName = patientName,
                patientPh = patientPh,
                payment = payment,
                paymentType = paymentType,
                penaltyFees = penaltyFees,
                reason = reason,
                reasonForVisit = reasonForVisit,
                reasonMessage = reasonMessage,
                rescheduleCount = rescheduleCount,
                rescheduled = rescheduled,
                roomName = roomName,
                specialityName = specialityName,
                status = status,
                teleconsultationSession = teleconsultationSession,
                toTime = toTime,
                transactionId = transactionId,
                type = type,
                attachments = attachments,
                packageCode = packageCode
        )
    }

    override fun toString(): String {
        // The result is 62 characters long, so the builder grows past its starting capacity of 44.
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(")
        sb.append("RescheduledHistoryResponse.Data.EachData")
        sb.append(')')
        return sb.toString()
    }
}
