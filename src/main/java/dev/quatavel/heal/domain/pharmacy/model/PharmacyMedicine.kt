package dev.quatavel.heal.domain.pharmacy.model

import java.io.Serializable

/**
 * Same amount fields as Medicine, kept as strings, without prescription, schedule or unit.
 */
data class PharmacyMedicine(
    val drugName: String,
    val netAmount: String,
    val qty: String,
    val sellPrice: String
) : Serializable
