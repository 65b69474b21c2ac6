package dev.quatavel.heal.data.pharmacy.entity

import app.db.entities.MedicineDbEntity

/** One cached pharmacy order as the data layer hands it to the repository. */
data class PharmacyEntity(
    val id: Long,
    val orderId: String,
    val createdAt: String,
    val prescribedBy: String,
    val orderType: String,
    val status: String,
    val totalAmount: String,
    val medicineList: List<MedicineDbEntity>,
    val appointmentId: String
)
