package dev.quatavel.heal.domain.pharmacy.model

import java.io.Serializable

/**
 * Prices, quantities and dates stay strings, so parse them before doing arithmetic.
 */
data class Medicine(
    val drugName: String,
    val netAmount: String,
    val prescriptionDateTime: String,
    val prescriptionNo: String,
    val qty: String,
    val schedule: String,
    val sellPrice: String,
    val uOM: String
) : Serializable
