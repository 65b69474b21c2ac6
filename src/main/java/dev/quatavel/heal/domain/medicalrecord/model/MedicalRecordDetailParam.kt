/*
 * Serializable parameters for a medical record detail; only facilityId and encounterId are
 * non-null, and the rest may be null.
 */
package dev.quatavel.heal.domain.medicalrecord.model

import java.io.Serializable

data class MedicalRecordDetailParam(
    val facilityId: String,
    val encounterId: String,
    val doctorName: String?,
    val encounterDate: String?,
    val registrationId: String?,
    val encounterType: String?,
    val hri: Long?,
) : Serializable
