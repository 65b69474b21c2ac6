/*
 * Implements the medical-record data source over MedicalRecordApi. Each override calls one
 * endpoint, unwraps the reply and copies the DTO fields positionally into entity constructors.
 * Null lists become empty, and the visit-detail lists also drop null elements. The three download
 * methods are extra public members, not overrides. Each one reads the whole reply body into memory
 * inside use, which closes the body even when reading throws.
 */
package dev.quatavel.heal.network.medicalrecord.datasource_impl

import app.billing.BillingDataEntity
import app.billing.BillingDetailDataEntity
import app.billing.BillingDetailEntity
import app.billing.DescriptionEntity
import app.billing.DetailEntity
import app.billing.InvestigationDetailEntity
import app.billing.InvestigationEntity
import app.billing.MedicalRecordDetailDataEntity
import app.billing.MedicalRecordDetailEntity
import app.billing.MedicalRecordEntity
import app.billing.PatientChiefComplaintEntity
import app.billing.PatientOrderEntity
import app.billing.PatientPrescriptionEntity
import app.billing.PatientProvisionalDiagnosisEntity
import app.billing.PatientSybeTroEntity
import app.model2.HealthCareInfo
import datasource.MedicalRecordNetworkDataSource
import network.medicalrecord.MedicalRecordApi
import util.unwrap

/**
 * Turns MedicalRecordApi replies into entities. An error status throws NetworkException (unwrap);
 * missing strings become "" and missing numbers 0. Downloads hand back the body's bytes or text.
 */
class MedicalRecordNetworkDataSourceImpl(
    private val medicalRecordApi: MedicalRecordApi,
) : MedicalRecordNetworkDataSource {

    /**
     * A null record list yields an empty list. Each record's fields go to MedicalRecordEntity by
     * position, so the argument order must match that constructor.
     */
    override suspend fun getMedicalRecord(patientId: Long, from: String, to: String, name: String?): List<MedicalRecordEntity> =
        medicalRecordApi.getVisitSummary(patientId, from, to, name).unwrap().medicalRecords.orEmpty().map {
            MedicalRecordEntity(
                it.doctorName ?: "", it.encounterDate ?: "", it.encounterId ?: 0L, it.encounterNo ?: "", it.encounterType ?: "",
                it.facilityId ?: 0L, it.facilityName ?: "", it.registrationId ?: 0L, it.registrationNo ?: "", it.specialisation ?: ""
            )
        }

    override suspend fun getMedicalRecordDetail(facilityId: String, encounterId: String, hri: Long?): MedicalRecordDetailEntity {
        val response = medicalRecordApi.getVisitDetails(facilityId, encounterId, hri).unwrap()
        // A null data object still yields a detail entity, with invoiceId 0 and every list empty.
        // Each list drops null elements first, so [null, x] maps to one entry.
        val data = response.data
        // Vital values are the one list copied without "" defaults: name, data, unit and abnormal
        // reach HealthCareInfo exactly as received.
        return MedicalRecordDetailEntity(
            response.message ?: "",
            MedicalRecordDetailDataEntity(
                data?.invoiceId ?: 0L,
                data?.patientChiefComplaint.orEmpty().filterNotNull()
                    .map { PatientChiefComplaintEntity(it.duration ?: "", it.encodedDate ?: "", it.location ?: "", it.problemDescription ?: "") },
                data?.patientOrder.orEmpty().filterNotNull().map {
                    PatientOrderEntity(it.departmentName ?: "", it.enteredBy ?: "", it.orderDate ?: "", it.serviceCode ?: "",
                        it.serviceName ?: "", it.subDepartmentName ?: "")
                },
                data?.patientSybeTro.orEmpty().filterNotNull().map { PatientSybeTroEntity(it.encodedDate ?: "", it.enteredBy ?: "", it.sybeTro ?: "") },
                data?.patientPrescription.orEmpty().filterNotNull().map {
                    PatientPrescriptionEntity(it.duration ?: "", it.genericName ?: "", it.indentBy ?: "", it.indentDate ?: "", it.indentNo ?: "",
                        it.indentType ?: "", it.itemId ?: "", it.itemName ?: "", it.prescriptionDetails ?: "", it.startDate ?: "")
                },
                data?.patientProvisionalDiagnosis.orEmpty().filterNotNull()
                    .map { PatientProvisionalDiagnosisEntity(it.encodedBy ?: "", it.encodedDate ?: "", it.provisionalDiagnosis ?: "") },
                data?.patientVitalValue.orEmpty().filterNotNull().map { HealthCareInfo(it.name, it.data, it.unit, it.abnormal) }
            )
        )
    }

    /**
     * The three String ids are converted to Int with toInt() before the request. A non-numeric or
     * out-of-range id such as "" or "12a" throws NumberFormatException and no call is made, while
     * "42" becomes 42.
     */
    override suspend fun getInvestigation(
        patientId: Long, facilityId: String, registrationId: String, encounterId: String
    ): List<InvestigationEntity> =
        medicalRecordApi.getInvestigationList(patientId, facilityId.toInt(), registrationId.toInt(), encounterId.toInt()).unwrap()
            .data?.diagnosticInfoArray.orEmpty().map {
                // Missing numeric fields default to the Int 0, and missing text defaults to "".
                InvestigationEntity(it.accessionNo ?: 0, it.departmentId ?: 0, it.diagSampleId ?: 0, it.encodedDate ?: "", it.labNo ?: 0,
                    it.oPIP ?: "", it.serviceId ?: 0, it.serviceName ?: "", it.stationId ?: 0, it.status ?: "")
            }

    /** The first description row carries the sample's own fields; the detail lists hold every result line. */
    override suspend fun getInvestigationDetail(
        facilityId: String, registrationId: String, diagSampleId: String, serviceId: String, opip: String, departmentId: Int
    ): InvestigationDetailEntity {
        val data = medicalRecordApi.getInvestigationDetail(facilityId, registrationId, diagSampleId, serviceId, opip, departmentId).unwrap().data
        // An absent, empty or all-null description list leaves d null. Every description field
        // then falls back to "" or 0L, while the title still comes from data.
        val d = data?.description?.firstOrNull { it != null }
        // Each detail list defaults to empty on its own. A detail holding only result and testName
        // keeps those two and has the other six empty.
        val detail = data?.detail
        return InvestigationDetailEntity(
            DescriptionEntity(
                data?.title ?: "", d?.abnormalValue ?: "", d?.comments ?: "", d?.criticalValue ?: "", d?.diagSampleId ?: 0L,
                d?.documentName ?: "", d?.encodedDate ?: "", d?.errorMessage ?: "", d?.fieldId ?: 0L, d?.fieldName ?: "", d?.labNo ?: 0L,
                d?.methodName ?: "", d?.orderDate ?: "", d?.provider ?: "", d?.result ?: "", d?.resultId ?: 0L, d?.serviceId ?: 0L,
                d?.serviceName ?: "", d?.serviceRemarks ?: "", d?.source ?: "", d?.statusCode ?: "", d?.statusColor ?: "", d?.statusId ?: 0L,
                d?.unitName ?: ""
            ),
            DetailEntity(
                detail?.biologicalRefRange.orEmpty(), detail?.result.orEmpty(), detail?.testName.orEmpty(), detail?.unit.orEmpty(),
                detail?.comment.orEmpty(), detail?.abnormal.orEmpty(), detail?.condition.orEmpty(), detail?.colorCondition.orEmpty()
            )
        )
    }

    override suspend fun getBillingList(patientId: Long, registrationId: String, encounterId: String): List<BillingDataEntity> =
        medicalRecordApi.getBillingList(patientId, registrationId, encounterId).unwrap().data.orEmpty().map {
            // These fields are passed exactly as received, with no defaults, unlike the other
            // mappings here.
            BillingDataEntity(it.encounterId, it.encounterNo, it.encounterType, it.facilityId, it.facilityName, it.invoiceDate, it.invoiceId,
                it.invoiceNo, it.netAmount, it.registrationId, it.registrationNo)
        }

    override suspend fun getBillingHistory(patientId: Long, invoiceId: String): BillingDetailEntity {
        val response = medicalRecordApi.getBillingHistory(patientId, invoiceId).unwrap()
        val data = response.data
        // A null data object passes null as the detail rather than an entity of defaults; only the
        // message falls back to "".
        return BillingDetailEntity(
            response.message ?: "",
            data?.let {
                // Every missing amount defaults to 0.0, so a missing balance reads as zero rather
                // than as unknown.
                BillingDetailDataEntity(it.name ?: "", it.hrn ?: "", it.billNumber ?: "", it.date ?: "", it.invoiceDetailUrl ?: "",
                    it.downloadPdfUrl ?: "", it.grossAmount ?: 0.0, it.discountAmount ?: 0.0, it.netAmount ?: 0.0, it.payerAmount ?: 0.0,
                    it.patientAmount ?: 0.0, it.receivedAmount ?: 0.0, it.balanceAmount ?: 0.0)
            }
        )
    }

    /** The bill as a PDF. */
    suspend fun downloadBill(invoiceId: String, referredBy: String): ByteArray =
        medicalRecordApi.downloadBillingHistory(invoiceId, referredBy).unwrap().use { it.bytes() }

    /** The bill's HTML page. */
    suspend fun downloadReport(invoiceId: String): String =
        medicalRecordApi.viewBillingHistory(invoiceId).unwrap().use { it.string() }

    /** The lab report as a PDF. */
    suspend fun downloadInvestigation(
        facilityId: String, registrationId: String, diagSampleId: String, serviceId: String, opip: String, departmentId: Int, referredBy: String
    ): ByteArray =
        medicalRecordApi.downloadInvestigation(facilityId, registrationId, diagSampleId, serviceId, opip, departmentId, referredBy).unwrap()
            .use { it.bytes() }
}
