/*
 * Serializable record of one service, as listed in PaymentMethod.services, carrying its package
 * sale id, duration, discount, payment type, image, and total and remaining frequency counts.
 */
package dev.quatavel.heal.domain.appointment.model

import java.io.Serializable

data class Service(
    val id: Long,
    val packageSaleId: Long,
    val serviceId: Long,
    val serviceName: String,
    val duration: Int,
    val durationType: String,
    val discountAmount: Double,
    val discountType: String,
    val noCharge: Int,
    val paymentType: String,
    val frequency: Int,
    val serviceImage: String,
    val remainingFrequency: Int,
    val type: String,
) : Serializable
