/*
 * Describes one service within a package, with its discount, usage limits and doctors, as a
 * serializable value.
 */
package dev.quatavel.heal.domain.belmedex.model

import java.io.Serializable

/**
 * doctors holds Long IDs and serviceDoctors holds strings; nothing here keeps the two lists the
 * same length or order.
 */
data class Service(
    val discount: Int,
    val discountType: String,
    val displayLabelMobile: String,
    val doctors: List<Long>,
    val serviceDoctors: List<String>,
    val duration: Int,
    val durationType: String,
    val frequency: Int,
    val noCharge: Int,
    val noLimit: Int,
    val packageId: Long,
    val serviceId: Long,
    val specialityId: Int,
    val serviceImage: String,
    val serviceName: String,
    val serviceDescription: String,
    val packageServiceId: Long,
    val remainingFrequency: Int,
):Serializable {

}
