/*
 * Carries one delivery order's patient contact, bill text, Medicine lines and total as a single
 * Serializable value.
 */
package dev.quatavel.heal.domain.pharmacy.model

import java.io.Serializable

data class PharmacyDeliveryUiData(
    val pharmacyId: Long,
    val patientName: String,
    val patientPhoneNumber: String,
    val pharmacyBill: String,
    val medicineList: List<Medicine>,
    val totalAmount: String
) : Serializable
