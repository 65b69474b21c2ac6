/*
 * Carries one service's display data as a navigation argument, and Serializable lets it travel in
 * the argument bundle. Its doctors list decides whether a doctor tab exists, and several fields
 * decide the flag text.
 */
package dev.quatavel.heal.features.mypackage.detail

import java.io.Serializable

data class ServiceDetailUiData(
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
    val isBackgroundTintYellow: Boolean,
) : Serializable
