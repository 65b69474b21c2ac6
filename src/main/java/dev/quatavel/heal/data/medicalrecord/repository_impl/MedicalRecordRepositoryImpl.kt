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
import medical.MedicalRecord
import app.medical.MedicalRecordDetail
import app.medical.Order
import app.medical.SybeTro
import app.medical.Prescription
import app.model2.HealthCareInfo
import repository.MedicalRecordRepository
import app.device.security.MedicalRecordDetailMapper
import shape.DataMapper

class MedicalRecordRepositoryImpl(
    private val networkDataSource: MedicalRecordNetworkDataSource,
    private val medicalRecordMapper: DataMapper,
    private val medicalRecordDetailMapper: MedicalRecordDetailMapper,
    private val billingMapper: DataMapper,
    private val billingHistoryMapper: MedicalRecordDetailMapper,
    private val investigationMapper: ApiConfig,
    private val investigationDetailMapper: AdsMapper
) : MedicalRecordRepository {
    override suspend fun getBillingHistory(encounterId: Long, encounterNo: String): BillingDetail {
        val entity = networkDataSource.getBillingHistory(encounterId, encounterNo)
        val data = entity.data
        // When data is null, the result still carries the response message but has null billing
        // data. None of the fields are defaulted here, unlike in getInvestigationDetail.
        val billingData = if (data != null) {
            // Arguments are positional, so their order must match the BillingDetailData
            // constructor. Swapping two fields of the same type, such as the amount fields, would
            // still compile.
            BillingDetailData(
                data.invoiceNo, data.invoiceDate, data.patientName, data.registrationNo, data.encounterNo,
                data.totalAmount, data.discountAmount, data.taxAmount, data.netAmount, data.paidAmount,
                data.dueAmount, data.paymentMode, data.items
            )
        } else {
            null
        }
        return BillingDetail(entity.message, billingData)
    }

    override suspend fun getInvestigationDetail(
        departmentId: String, labNo: String, accessionNo: String, sampleId: String, serviceId: String,
        page: Int
    ): InvestigationDetail {
        val entity = networkDataSource.getInvestigationDetail(
            departmentId, labNo, accessionNo, sampleId, serviceId, page
        )
        // detail and description are read independently. A response with only one of them still
        // fills that side, and the other side gets the defaults.
        val detail = entity.detail
        val description = entity.description
        // Missing values fall back to "", 0 and empty lists
        return InvestigationDetail(
            detail?.patientName ?: "",
            detail?.registrationNo ?: "",
            detail?.encounterNo ?: "",
            detail?.gender ?: "",
            detail?.dateOfBirth ?: 0L,
            detail?.serviceName ?: "",
            detail?.departmentName ?: "",
            detail?.sampleType ?: "",
            detail?.collectedDate ?: 0L,
            detail?.collectedBy ?: "",
            detail?.receivedDate ?: 0L,
            detail?.receivedBy ?: "",
            detail?.accessionNo ?: "",
            detail?.labNo ?: "",
            detail?.status ?: "",
            detail?.reportedDate ?: 0L,
            detail?.verifiedDate ?: 0L,
            detail?.reportedBy ?: "",
            detail?.verifiedBy ?: "",
            detail?.doctorName ?: "",
            detail?.facilityName ?: "",
            detail?.remark ?: "",
            detail?.orderedDate ?: 0L,
            detail?.orderedBy ?: "",
            description?.testNames ?: ArrayList(),
            description?.results ?: ArrayList(),
            description?.units ?: ArrayList(),
            description?.referenceRanges ?: ArrayList(),
            description?.flags ?: ArrayList(),
            description?.methods ?: ArrayList(),
            description?.comments ?: ArrayList(),
            description?.notes ?: ArrayList()
        )
    }

    override suspend fun getMedicalRecordDetail(
        registrationNo: String, encounterNo: String, invoiceId: Long?
    ): MedicalRecordDetail {
        val entity = networkDataSource.getMedicalRecordDetail(registrationNo, encounterNo, invoiceId)

        // entity.data is dereferenced without a check, so it must be non-null. Each section starts
        // as an empty list, so a null or empty source list gives an empty list, never null.
        // Entries keep the server's order.
        val chiefComplaints = ArrayList<ChiefComplaint>()
        val chiefComplaintEntities = entity.data.chiefComplaints
        if (!chiefComplaintEntities.isNullOrEmpty()) {
            for (item in chiefComplaintEntities) {
                chiefComplaints.add(ChiefComplaint(item.id, item.complaint, item.duration, item.durationUnit))
            }
        }

        val diagnoses = ArrayList<Diagnosis>()
        val diagnosisEntities = entity.data.provisionalDiagnoses
        if (!diagnosisEntities.isNullOrEmpty()) {
            for (item in diagnosisEntities) {
                diagnoses.add(
                    Diagnosis(
                        item.id, item.diagnosisCode, item.diagnosisName, item.diagnosisType, item.remark,
                        item.createdDate
                    )
                )
            }
        }

        val planOfCares = ArrayList<SybeTro>()
        val sybeTroEntities = entity.data.planOfCares
        if (!sybeTroEntities.isNullOrEmpty()) {
            for (item in sybeTroEntities) {
                planOfCares.add(SybeTro(item.id, item.plan, item.remark))
            }
        }

        val orders = ArrayList<Order>()
        val orderEntities = entity.data.orders
        if (!orderEntities.isNullOrEmpty()) {
            for (item in orderEntities) {
                orders.add(
                    Order(
                        item.id, item.orderNo, item.orderDate, item.serviceName, item.serviceType,
                        item.quantity, item.status, item.departmentName, item.orderedBy, item.remark
                    )
                )
            }
        }

        val prescriptions = ArrayList<Prescription>()
        val prescriptionEntities = entity.data.prescriptions
        if (!prescriptionEntities.isNullOrEmpty()) {
            for (item in prescriptionEntities) {
                prescriptions.add(Prescription(item.drugName, item.dosage, item.instruction))
            }
        }

        // Only this section defaults each field to "" when it is null, so HealthCareInfo never
        // receives a null name, value, unit or recorded date.
        val healthCareInfos = ArrayList<HealthCareInfo>()
        val healthCareEntities = entity.data.healthCareData
        if (!healthCareEntities.isNullOrEmpty()) {
            for (item in healthCareEntities) {
                healthCareInfos.add(
                    HealthCareInfo(item.name ?: "", item.value ?: "", item.unit ?: "", item.recordedDate ?: "")
                )
            }
        }

        val histories = ArrayList<Nothing>()
        val historyEntities = entity.data.histories
        if (!historyEntities.isNullOrEmpty()) {
            // History entries have no mapping; any entry fails on a null history
            throw NullPointerException("history")
        }

        // Arguments are positional, with histories in third place. When this line is reached,
        // histories is always empty.
        return MedicalRecordDetail(
            entity.data.summary, chiefComplaints, histories, diagnoses, planOfCares, orders, prescriptions,
            healthCareInfos
        )
    }

    override suspend fun getBillingList(
        encounterId: Long, encounterNo: String, encounterType: String
    ): List<Billing> {
        // All mapping here is delegated to the mapper, and its result is returned as is.
        return billingMapper.mapItems(networkDataSource.getBillingList(encounterId, encounterNo, encounterType))
    }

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

    override suspend fun getMedicalRecord(
        facilityId: Long,
        registrationNo: String,
        encounterNo: String,
        encounterType: String
    ): List<MedicalRecord>  {
        return medicalRecordMapper.mapItems(
            networkDataSource.getMedicalRecord(facilityId, registrationNo, encounterNo, encounterType)
        )
    }
}
