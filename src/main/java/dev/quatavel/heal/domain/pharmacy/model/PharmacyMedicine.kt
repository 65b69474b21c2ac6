/*
 * A shorter drug line than Medicine, with no prescription, schedule or unit fields.
 */
package dev.quatavel.heal.domain.pharmacy.model

import java.io.Serializable

data class PharmacyMedicine(
    @JvmField val drugName: String,
    val netAmount: String,
    @JvmField val qty: String,
    @JvmField val sellPrice: String
) : Serializable
