package dev.quatavel.heal.domain.pharmacy.model

import java.io.Serializable

/**
 * Amounts are strings, so adding totalAmount and deliveryFee needs parsing first.
 */
data class Pharmacy(
    val id: Long,
    val orderId: String,
    val createdAt: String,
    val prescribedBy: String,
    val orderType: String,
    val status: String,
    val totalAmount: String,
    val medicineList: List<PharmacyMedicine>,
    val appointmentId: String,
    val deliveryFee: String,
    val deliveryAddress: String
) : Serializable
