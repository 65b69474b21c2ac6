/*
 * Serializable doctor profile with fees kept as strings, optional gender and avatar, its
 * facilities and an optional DoctorUser.
 */
package dev.quatavel.heal.domain.doctor.model

import dev.quatavel.heal.domain.profile.model.Facility
import java.io.Serializable

data class DoctorDetail(
    val biography: String,
    val degree: String,
    val experience: String,
    val gender: String?,
    @JvmField val inPersonBookingAvailable: Boolean,
    val language: String,
    val name: String,
    @JvmField val onlineBookingAvailable: Boolean,
    val onlineBookingFee: String,
    val onlineOnDemandAvailable: Boolean,
    val onlineOnDemandFee: String,
    val specialityName: String,
    val specialityId: String,
    val userId: String,
    val avatar: String?,
    val facilities: List<Facility>,
    val user: DoctorUser?,
): Serializable {}
