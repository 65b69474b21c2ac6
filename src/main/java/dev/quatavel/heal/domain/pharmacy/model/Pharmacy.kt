/*
 * Describes one pharmacy order with its totals, fees and PharmacyMedicine lines, keeping every
 * money value as a String.
 */
package dev.quatavel.heal.domain.pharmacy.model

import java.io.Serializable

data class Pharmacy(
    @JvmField val id: Long,
    @JvmField val orderId: String,
    @JvmField val createdAt: String,
    @JvmField val prescribedBy: String,
    @JvmField val orderType: String,
    @JvmField val status: String,
    @JvmField val totalAmount: String,
    val medicineList: List<PharmacyMedicine>,
    val appointmentId: String,
    val deliveryFee: String,
    val deliveryAddress: String
) : Serializable
