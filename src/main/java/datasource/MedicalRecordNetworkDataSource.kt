/*
 * Declares only suspending reads. The detail, investigation and billing calls take facility,
 * registration, encounter or invoice ids instead of a date range, so a caller needs those ids
 * before it can make them.
 */
package datasource

import app.billing.BillingDataEntity
import app.billing.BillingDetailEntity
import app.billing.InvestigationDetailEntity
import app.billing.InvestigationEntity
import app.billing.MedicalRecordDetailEntity
import app.billing.MedicalRecordEntity

/**
 * The patient's hospital record as the medical history service returns it: visits, one visit's
 * detail, lab investigations and bills.
 */
interface MedicalRecordNetworkDataSource {

    /**
     * name is nullable. from and to are plain strings, so their format is up to the
     * implementation.
     */
    suspend fun getMedicalRecord(patientId: Long, from: String, to: String, name: String?): List<MedicalRecordEntity>

    /**
     * hri is nullable, unlike the two string ids beside it.
     */
    suspend fun getMedicalRecordDetail(facilityId: String, encounterId: String, hri: Long?): MedicalRecordDetailEntity

    suspend fun getInvestigation(patientId: Long, facilityId: String, registrationId: String, encounterId: String): List<InvestigationEntity>

    /**
     * This is the only call that takes an Int department id and an opip string along with the
     * sample and service ids.
     */
    suspend fun getInvestigationDetail(
        facilityId: String, registrationId: String, diagSampleId: String, serviceId: String, opip: String, departmentId: Int
    ): InvestigationDetailEntity

    suspend fun getBillingList(patientId: Long, registrationId: String, encounterId: String): List<BillingDataEntity>

    /**
     * Returns one detail entity for a single invoice, while getBillingList returns a list per
     * encounter.
     */
    suspend fun getBillingHistory(patientId: Long, invoiceId: String): BillingDetailEntity
}
