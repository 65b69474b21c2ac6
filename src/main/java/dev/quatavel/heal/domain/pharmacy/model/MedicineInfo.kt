/*
 * Groups one appointment's patient, doctor and status with the Medicine lines prescribed for it.
 */
package dev.quatavel.heal.domain.pharmacy.model

import java.io.Serializable

data class MedicineInfo(
    val appointmentDate: String,
    val appointmentId: String,
    val doctorName: String,
    val hrn: String,
    val id: Long,
    val medicineList: List<Medicine>,
    val patientName: String,
    val patientPh: String,
    val status: String
) : Serializable
