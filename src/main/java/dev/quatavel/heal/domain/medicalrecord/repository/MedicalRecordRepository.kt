/*
 * Every lookup is a suspend function, so it must be called from a coroutine. The parameters narrow
 * step by step: a patient with a date range and a name gives visits, and a facility with an
 * encounter gives one visit. Registration and encounter ids give that visit's bills and
 * investigations, and an invoice, or a sample with its service, gives one bill or result.
 */
package dev.quatavel.heal.domain.medicalrecord.repository

import app.medical.Billing
import app.medical.BillingDetail
import app.medical.Investigation
import app.medical.InvestigationDetail
import app.medical.MedicalRecord
import app.medical.MedicalRecordDetail

/**
 * The patient's hospital record: visits (filtered by date and doctor name), one visit's detail, its
 * lab investigations and bills.
 */
interface MedicalRecordRepository {

    suspend fun getBillingHistory(patientId: Long, invoiceId: String): BillingDetail

    suspend fun getInvestigationDetail(
        facilityId: String, registrationId: String, diagSampleId: String, serviceId: String, opip: String, departmentId: Int
    ): InvestigationDetail

    /**
     * hri is nullable, so a call may leave it out.
     */
    suspend fun getMedicalRecordDetail(facilityId: String, encounterId: String, hri: Long?): MedicalRecordDetail

    suspend fun getBillingList(patientId: Long, registrationId: String, encounterId: String): List<Billing>

    suspend fun getInvestigation(patientId: Long, facilityId: String, registrationId: String, encounterId: String): List<Investigation>

    suspend fun getMedicalRecord(patientId: Long, from: String, to: String, name: String): List<MedicalRecord>
}
