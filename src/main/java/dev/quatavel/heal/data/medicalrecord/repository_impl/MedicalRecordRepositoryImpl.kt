/*
 * Turns medical-record network responses into domain objects for the medical-record repository
 * interface. Each method first calls the matching method on networkDataSource. It then either
 * copies the response fields by hand into domain constructors or hands the whole response to an
 * injected mapper's mapItems. No state is kept between calls, so the methods can be called in any
 * order.
 */
package dev.quatavel.heal.data.medicalrecord.repository_impl

import config.ApiConfig
import datasource.MedicalRecordNetworkDataSource
import dispatch.AdsMapper
import app.medical.Billing
import app.medical.BillingDetail
import app.medical.BillingDetailData
import app.medical.ChiefComplaint
import app.medical.Diagnosis
import app.medical.Investigation
import app.medical.InvestigationDetail
import app.medical.MedicalRecord
import app.medical.MedicalRecordDetail
import app.medical.Order
import app.medical.SybeTro
import app.medical.Prescription
import app.family.model.HealthCareData
import app.medical.History
import dev.quatavel.heal.domain.medicalrecord.repository.MedicalRecordRepository
import shape.DataMapper

class MedicalRecordRepositoryImpl(
    @JvmField val networkDataSource: MedicalRecordNetworkDataSource,
    private val medicalRecordMapper: DataMapper,
    private val medicalRecordDetailMapper: Any,
    private val billingMapper: DataMapper,
    private val billingHistoryMapper: Any,
    private val investigationMapper: ApiConfig,
    private val investigationDetailMapper: AdsMapper
) : MedicalRecordRepository {
    /**
     * Fetches one billing record and copies its thirteen fields, by position, into
     * BillingDetailData. If a field is added or reordered in BillingDetailData, this argument list
     * must change to match.
     */
    override suspend fun getBillingHistory(encounterId: Long, encounterNo: String): BillingDetail {
        val entity = networkDataSource.getBillingHistory(encounterId, encounterNo)
        val data = entity.data
        // A response without data still gives a BillingDetail rather than failing. For example, a
        // null data with message "x" returns BillingDetail("x", null), so callers must handle the
        // null detail.
        val billingData = if (data != null) {
            BillingDetailData(
                data.name, data.hrn, data.billNumber, data.date, data.invoiceDetailUrl,
                data.downloadPdfUrl, data.grossAmount, data.discountAmount, data.netAmount, data.payerAmount,
                data.patientAmount, data.receivedAmount, data.balanceAmount
            )
        } else {
            null
        }
        // The response message is passed through whether or not data was present.
        return BillingDetail(entity.message, billingData)
    }

    /**
     * Builds one InvestigationDetail from two optional parts of the response. One part supplies
     * the scalar header fields and the other supplies the result lists. The thirty-two arguments
     * are positional, so their order must follow the InvestigationDetail constructor exactly.
     */
    override suspend fun getInvestigationDetail(
        departmentId: String, labNo: String, accessionNo: String, sampleId: String, serviceId: String,
        page: Int
    ): InvestigationDetail {
        val entity = networkDataSource.getInvestigationDetail(
            departmentId, labNo, accessionNo, sampleId, serviceId, page
        )
        // Here detail is taken from descriptionEntity and supplies the scalar fields, while
        // description is taken from details and supplies the lists. Either one may be null
        // independently of the other.
        val detail = entity.descriptionEntity
        val description = entity.details
        // Missing values fall back to "", 0 and empty lists
        return InvestigationDetail(
            detail?.title ?: "",
            detail?.abnormalValue ?: "",
            detail?.comments ?: "",
            detail?.criticalValue ?: "",
            detail?.diagSampleId ?: 0L,
            detail?.documentName ?: "",
            detail?.encodedDate ?: "",
            detail?.errorMessage ?: "",
            detail?.fieldId ?: 0L,
            detail?.fieldName ?: "",
            detail?.labNo ?: 0L,
            detail?.methodName ?: "",
            detail?.orderDate ?: "",
            detail?.provider ?: "",
            detail?.result ?: "",
            detail?.resultId ?: 0L,
            detail?.serviceId ?: 0L,
            detail?.serviceName ?: "",
            detail?.serviceRemarks ?: "",
            detail?.source ?: "",
            detail?.statusCode ?: "",
            detail?.statusColor ?: "",
            detail?.statusId ?: 0L,
            detail?.unitName ?: "",
            description?.biologicalRefRange ?: ArrayList(),
            description?.result ?: ArrayList(),
            description?.testName ?: ArrayList(),
            description?.unit ?: ArrayList(),
            description?.comment ?: ArrayList(),
            description?.abnormal ?: ArrayList(),
            description?.condition ?: ArrayList(),
            description?.colorCondition ?: ArrayList()
        )
    }

    /**
     * Assembles a MedicalRecordDetail from the sections of entity.mDataEntity, one section at a
     * time. A section that is null or empty becomes an empty list, never null, and each list keeps
     * the order of its source entries.
     */
    override suspend fun getMedicalRecordDetail(
        registrationNo: String, encounterNo: String, invoiceId: Long?
    ): MedicalRecordDetail {
        val entity = networkDataSource.getMedicalRecordDetail(registrationNo, encounterNo, invoiceId)

        // Chief complaints are copied field by field without null defaults, so null fields in the
        // response stay null in the domain object.
        val chiefComplaints = ArrayList<ChiefComplaint>()
        val chiefComplaintEntities = entity.mDataEntity.patientChiefComplaint
        if (!chiefComplaintEntities.isNullOrEmpty()) {
            for (item in chiefComplaintEntities) {
                chiefComplaints.add(ChiefComplaint(item.duration, item.encodedDate, item.location, item.problemDescription))
            }
        }

        val diagnoses = ArrayList<Diagnosis>()
        val diagnosisEntities = entity.mDataEntity.patientProvisionalDiagnosis
        if (!diagnosisEntities.isNullOrEmpty()) {
            for (item in diagnosisEntities) {
                diagnoses.add(
                    Diagnosis(
                        item.encodedBy, item.encodedDate,
                        item.provisionalDiagnosis
                    )
                )
            }
        }

        // Entries of patientSybeTro become the planOfCares list, with one SybeTro per entry.
        val planOfCares = ArrayList<SybeTro>()
        val sybeTroEntities = entity.mDataEntity.patientSybeTro
        if (!sybeTroEntities.isNullOrEmpty()) {
            for (item in sybeTroEntities) {
                planOfCares.add(SybeTro(item.encodedDate, item.enteredBy, item.sybeTro))
            }
        }

        val orders = ArrayList<Order>()
        val orderEntities = entity.mDataEntity.patientOrder
        if (!orderEntities.isNullOrEmpty()) {
            for (item in orderEntities) {
                orders.add(
                    Order(
                        item.departmentName, item.enteredBy, item.orderDate, item.serviceCode, item.serviceName,
                        item.subDepartmentName
                    )
                )
            }
        }

        val prescriptions = ArrayList<Prescription>()
        val prescriptionEntities = entity.mDataEntity.patientPrescription
        if (!prescriptionEntities.isNullOrEmpty()) {
            for (item in prescriptionEntities) {
                prescriptions.add(Prescription(item.duration, item.genericName, item.indentBy, item.indentDate, item.indentNo, item.indentType, item.itemId, item.itemName, item.prescriptionDetails, item.startDate))
            }
        }

        // Vitals are the only section whose null fields are replaced, each one separately, with an
        // empty string. For example, an entry with a null unit still produces a HealthCareData
        // whose unit is "".
        val healthCareInfos = ArrayList<HealthCareData>()
        val healthCareEntities = entity.mDataEntity.patientVitalValue
        if (!healthCareEntities.isNullOrEmpty()) {
            for (item in healthCareEntities) {
                healthCareInfos.add(
                    HealthCareData(item.name ?: "", item.value ?: "", item.unit ?: "", item.abnormal ?: "")
                )
            }
        }

        val histories = ArrayList<History>()
        val historyEntities = entity.mDataEntity.patientHistory
        if (!historyEntities.isNullOrEmpty()) {
            // History entries have no mapping; any entry fails on a null history
            throw NullPointerException("history")
        }

        // The constructor arguments are positional, and their order differs from the order in
        // which the lists were built above. Diagnoses and vitals come last, after prescriptions,
        // so any reordering must follow the MedicalRecordDetail constructor.
        return MedicalRecordDetail(
            entity.mDataEntity.invoiceId, chiefComplaints, histories, orders, planOfCares, prescriptions, diagnoses,
            healthCareInfos
        )
    }

    /**
     * Returns billingMapper's conversion of the whole billing list response. That result is cast
     * unchecked to List<Billing>, so a mismatched element type would only surface when an element
     * is read.
     */
    override suspend fun getBillingList(
        encounterId: Long, encounterNo: String, encounterType: String
    ): List<Billing> {
        @Suppress("UNCHECKED_CAST")
        return billingMapper.mapItems(networkDataSource.getBillingList(encounterId, encounterNo, encounterType)) as List<Billing>
    }

    /**
     * Returns investigationMapper's conversion of the investigation response directly, with no
     * cast and no per-item handling here.
     */
    override suspend fun getInvestigation(
        facilityId: Long,
        registrationNo: String,
        encounterNo: String,
        encounterType: String
    ): List<Investigation> {
        return investigationMapper.mapItems(
            networkDataSource.getInvestigation(facilityId, registrationNo, encounterNo, encounterType)
        )
    }

    /**
     * Returns medicalRecordMapper's conversion of the record list response, cast unchecked to
     * List<MedicalRecord> in the same way as the billing list.
     */
    override suspend fun getMedicalRecord(
        facilityId: Long,
        registrationNo: String,
        encounterNo: String,
        encounterType: String
    ): List<MedicalRecord>  {
        @Suppress("UNCHECKED_CAST")
        return medicalRecordMapper.mapItems(
            networkDataSource.getMedicalRecord(facilityId, registrationNo, encounterNo, encounterType)
        ) as List<MedicalRecord>
    }
}
