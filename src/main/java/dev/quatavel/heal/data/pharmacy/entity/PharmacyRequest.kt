package dev.quatavel.heal.data.pharmacy.entity

/**
 * Which pharmacy orders a list asks for: the patient's, in a date range when given, of one order
 * type, and by status ("ALL" for the delivered list, "HISTORY" for the order history).
 */
data class PharmacyRequest(
    val patientId: Long,
    val from: String?,
    val to: String?,
    val type: String,
    val status: String
)
