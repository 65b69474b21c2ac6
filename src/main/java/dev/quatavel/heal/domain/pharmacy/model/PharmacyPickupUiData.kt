/*
 * Carries a pickup order's patient, bill, chosen facility id and name and Medicine lines, plus a
 * separate Facility list.
 */
package dev.quatavel.heal.domain.pharmacy.model

import dev.quatavel.heal.domain.profile.model.Facility
import java.io.Serializable

data class PharmacyPickupUiData(
    val pharmacyId: Long,
    val patientName: String,
    val patientPhoneNumber: String,
    val pharmacyBill: String,
    val facilityId: Long,
    val facilityName: String,
    val medicineList: List<Medicine>,
    val totalAmount: String,
    val facilityList: List<Facility>
) : Serializable
