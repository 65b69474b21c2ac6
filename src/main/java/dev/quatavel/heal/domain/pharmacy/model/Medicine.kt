/*
 * Holds one prescribed drug line, keeping every amount, quantity and date as text rather than
 * numbers.
 */
package dev.quatavel.heal.domain.pharmacy.model

import java.io.Serializable

data class Medicine(
    @JvmField val drugName: String,
    val netAmount: String,
    val prescriptionDateTime: String,
    val prescriptionNo: String,
    @JvmField val qty: String,
    val schedule: String,
    @JvmField val sellPrice: String,
    val uOM: String
) : Serializable
