/*
 * Describes one doctor in a search result, including booking availability, fees, and nested user
 * and speciality objects.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and has no default, and both fees are typed as strings, so any
 * arithmetic on them needs parsing first.
 */
@JsonClass(generateAdapter = true)
data class SearchDoctor(
    @Json(name = "id") val id: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "degree") val degree: String?,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "user_id") val userId: Long?,
    @Json(name = "status") val status: String?,
    @Json(name = "in_person_booking_available") val inPersonBookingAvailable: Boolean?,
    @Json(name = "online_booking_available") val onlineBookingAvailable: Boolean?,
    @Json(name = "online_booking_fee") val onlineBookingFee: String?,
    @Json(name = "online_ondemand_available") val onlineOnDemandAvailable: Boolean?,
    @Json(name = "online_ondemand_fee") val onlineOnDemandFee: String?,
    @Json(name = "user") val user: SearchUser?,
    @Json(name = "speciality") val speciality: SearchSpeciality?,
)
