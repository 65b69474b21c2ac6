/*
 * Serializable payment option: display icon and label, optional package and discount details, a
 * noCharge count, and the services it covers.
 */
package dev.quatavel.heal.domain.appointment.model

import java.io.Serializable

data class PaymentMethod(
    val icon: String,
    val label: String,
    val type: String,
    val value: Long?,
    val packageId: Long?,
    val discountType: String?,
    val discount: Double?,
    val packageCode: String?,
    val paymentType: String?,
    val noCharge: Int,
    val services: List<Service>
) : Serializable
