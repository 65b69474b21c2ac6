/*
 * Converts MedicalRecordDetailDataSource to and from JSON with Moshi's streaming reader and
 * writer, passing each nested list to a List adapter that Moshi builds around the element type's
 * own adapter. Field reads are driven by options: selectName gives a key's position and fromJson's
 * when maps that position to a field, so the two must stay in the same order. toJson writes the
 * same keys as literal strings, independent of the @Json names on the data class. All member
 * adapters are fetched once, when the class is built, from the Moshi passed in.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dev.quatavel.heal.network.profile.response.HealthCareInfoData

class MedicalRecordDetailDataSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MedicalRecordDetailDataSource>() {

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("MedicalRecordDetailDataSource)")
    }

    /**
     * Positions run from 0 for Status to 10 for PatientVitalValue; an inserted entry shifts every
     * later index in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Status",
        "Msg",
        "InvoiceId", 
        "PatientChiefComplaint", 
        "PatientFinalDiagnosis", 
        "PatientHistory", 
        "PatientOrder", 
        "PatientSybeTro", 
        "PatientPrescription", 
        "PatientProvisionalDiagnosis", 
        "PatientVitalValue"
    )

    /**
     * Boxed Integer, Long and String adapters read JSON null as null; the last argument names the
     * field in Moshi's error message if no adapter can be made.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msg")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "invoiceId")
    /**
     * Types.newParameterizedType builds the type List<PatientChiefComplaint>, so Moshi returns a
     * list adapter that reads a JSON array element by element with the PatientChiefComplaint
     * adapter; a JSON null array reads as null.
     */
    private val patientChiefComplaintListAdapter: JsonAdapter<List<PatientChiefComplaint?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PatientChiefComplaint::class.java),
        emptySet(),
        "patientChiefComplaint"
    )

    /**
     * An Any adapter keeps the value in plain form: objects become maps, arrays become lists, and
     * numbers become Double, so 3 reads back as 3.0.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "patientFinalDiagnosis")
    private val patientHistoryListAdapter: JsonAdapter<List<PatientHistory?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PatientHistory::class.java),
        emptySet(),
        "patientHistory"
    )

    private val patientOrderListAdapter: JsonAdapter<List<PatientOrder?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PatientOrder::class.java),
        emptySet(),
        "patientOrder"
    )
    private val patientSybeTroListAdapter: JsonAdapter<List<PatientSybeTro?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PatientSybeTro::class.java),
        emptySet(),
        "patientSybeTro"
    )
    private val patientPrescriptionListAdapter: JsonAdapter<List<PatientPrescription?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PatientPrescription::class.java),
        emptySet(),
        "patientPrescription"
    )
    private val patientProvisionalDiagnosisListAdapter: JsonAdapter<List<PatientProvisionalDiagnosis?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PatientProvisionalDiagnosis::class.java),
        emptySet(),
        "patientProvisionalDiagnosis"
    )
    private val patientVitalValueListAdapter: JsonAdapter<List<HealthCareInfoData?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HealthCareInfoData::class.java),
        emptySet(),
        "patientVitalValue"
    )

    override fun fromJson(reader: JsonReader): MedicalRecordDetailDataSource {
        var status: Int?
        var msg: String?
        var invoiceId: Long? 
        var patientChiefComplaint: List<PatientChiefComplaint?>? 
        var patientFinalDiagnosis: Any? 
        var patientHistory: List<PatientHistory?>? 
        var patientOrder: List<PatientOrder?>? 
        var patientSybeTro: List<PatientSybeTro?>? 
        var patientPrescription: List<PatientPrescription?>? 
        var patientProvisionalDiagnosis: List<PatientProvisionalDiagnosis?>? 
        var patientVitalValue: List<HealthCareInfoData?>?

        reader.beginObject()

        // Absent keys stay null, so {"Status":1} yields status 1 with every list null rather than
        // empty.
        status = null
        msg = null
        invoiceId = null
        patientChiefComplaint = null
        patientFinalDiagnosis = null
        patientHistory = null
        patientOrder = null
        patientSybeTro = null
        patientPrescription = null
        patientProvisionalDiagnosis = null
        patientVitalValue = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = integerAdapter.fromJson(reader)
                1 -> msg = stringAdapter.fromJson(reader)
                // "InvoiceId":"15" is read by nextLong as 15, while a fractional or non-numeric
                // value throws JsonDataException and ends the whole parse.
                2 -> invoiceId = longAdapter.fromJson(reader)
                3 -> patientChiefComplaint = patientChiefComplaintListAdapter.fromJson(reader)
                4 -> patientFinalDiagnosis = anyAdapter.fromJson(reader)
                5 -> patientHistory = patientHistoryListAdapter.fromJson(reader)
                6 -> patientOrder = patientOrderListAdapter.fromJson(reader)
                7 -> patientSybeTro = patientSybeTroListAdapter.fromJson(reader)
                8 -> patientPrescription = patientPrescriptionListAdapter.fromJson(reader)
                9 -> patientProvisionalDiagnosis = patientProvisionalDiagnosisListAdapter.fromJson(reader)
                10 -> patientVitalValue = patientVitalValueListAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped before the
                    // value; an unknown key's nested object or array is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Lists are passed on as read; an empty array gives an empty list, distinct from the null
        // left by a missing key.
        return MedicalRecordDetailDataSource(
            status = status,
            msg = msg,
            invoiceId = invoiceId,
            patientChiefComplaint = patientChiefComplaint,
            patientFinalDiagnosis = patientFinalDiagnosis,
            patientHistory = patientHistory,
            patientOrder = patientOrder,
            patientSybeTro = patientSybeTro,
            patientPrescription = patientPrescription,
            patientProvisionalDiagnosis = patientProvisionalDiagnosis,
            patientVitalValue = patientVitalValue
        )
    }

    override fun toJson(writer: JsonWriter, value: MedicalRecordDetailDataSource?) {
        // A null detail is rejected; wrap the adapter with nullSafe() to emit JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order matching options, each null property going through its
        // adapter as JSON null.
        writer.beginObject()

        writer.name("Status")
        integerAdapter.toJson(writer, value.status)

        writer.name("Msg")
        stringAdapter.toJson(writer, value.msg)

        writer.name("InvoiceId")
        longAdapter.toJson(writer, value.invoiceId)

        writer.name("PatientChiefComplaint")
        patientChiefComplaintListAdapter.toJson(writer, value.patientChiefComplaint)

        writer.name("PatientFinalDiagnosis")
        // Writing picks an adapter from the value's runtime class, so the Maps, Lists and Doubles
        // that fromJson produced are written back as JSON objects, arrays and numbers.
        anyAdapter.toJson(writer, value.patientFinalDiagnosis)

        writer.name("PatientHistory")
        patientHistoryListAdapter.toJson(writer, value.patientHistory)

        writer.name("PatientOrder")
        patientOrderListAdapter.toJson(writer, value.patientOrder)

        writer.name("PatientSybeTro")
        patientSybeTroListAdapter.toJson(writer, value.patientSybeTro)

        writer.name("PatientPrescription")
        patientPrescriptionListAdapter.toJson(writer, value.patientPrescription)

        writer.name("PatientProvisionalDiagnosis")
        patientProvisionalDiagnosisListAdapter.toJson(writer, value.patientProvisionalDiagnosis)

        writer.name("PatientVitalValue")
        patientVitalValueListAdapter.toJson(writer, value.patientVitalValue)

        writer.endObject()
    }
}
