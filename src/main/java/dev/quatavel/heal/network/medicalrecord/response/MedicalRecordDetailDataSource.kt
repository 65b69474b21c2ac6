/*
 * Holds the detail response for one medical record: a Status and Msg pair, an invoice id and lists
 * of complaints, history, orders, prescriptions, diagnoses and vitals, each nullable and each list
 * allowed to hold null items. PatientFinalDiagnosis is typed Any?, so its shape is left to
 * whatever JSON arrives.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dev.quatavel.heal.network.profile.response.HealthCareInfoData

@JsonClass(generateAdapter = true)
data class MedicalRecordDetailDataSource(
    @Json(name = "Status")
    val status: Int?,
    @Json(name = "Msg")
    val msg: String?,

    @Json(name = "InvoiceId")
    val invoiceId: Long?,
    @Json(name = "PatientChiefComplaint")
    val patientChiefComplaint: List<PatientChiefComplaint?>?,
    @Json(name = "PatientFinalDiagnosis")
    val patientFinalDiagnosis: Any?,
    @Json(name = "PatientHistory")
    val patientHistory: List<PatientHistory?>?,
    @Json(name = "PatientOrder")
    val patientOrder: List<PatientOrder?>?,
    @Json(name = "PatientSybeTro")
    val patientSybeTro: List<PatientSybeTro?>?,
    @Json(name = "PatientPrescription")
    val patientPrescription: List<PatientPrescription?>?,
    @Json(name = "PatientProvisionalDiagnosis")
    val patientProvisionalDiagnosis: List<PatientProvisionalDiagnosis?>?,
    @Json(name = "PatientVitalValue")
    val patientVitalValue: List<HealthCareInfoData?>?
)
