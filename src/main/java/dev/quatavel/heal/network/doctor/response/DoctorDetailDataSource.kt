/*
 * Maps the JSON profile of one doctor to a Kotlin object. It covers identity and contact fields,
 * the speciality, biography and experience text alongside their _mm counterparts, and booking and
 * chat availability flags. Fees are kept as strings, and the profile also holds a facility list
 * and a nested SearchUser. Every property has a nullable type, so a JSON null decodes to null
 * rather than failing.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only avatar declares a default, an empty string, so it is the one parameter that a Kotlin caller
 * may omit when constructing this class directly; every other argument must be passed, even if it
 * is null.
 */
@JsonClass(generateAdapter = true)
data class DoctorDetailDataSource(
    @Json(name = "user_id")
    val userId: Long?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "name_mm")
    val nameMm: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "mobile_country_code")
    val mobileCountryCode: String?,
    @Json(name = "mobile_number")
    val mobileNumber: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "speciality_id")
    val specialityId: Int?,
    @Json(name = "speciality_name")
    val specialityName: String?,
    @Json(name = "emr_id")
    val emrId: Int?,
    @Json(name = "gender")
    val gender: String?,
    @Json(name = "biography")
    val biography: String?,
    @Json(name = "biography_mm")
    val biographyMm: String?,
    @Json(name = "experience")
    val experience: String?,
    @Json(name = "experience_mm")
    val experienceMm: String?,
    @Json(name = "degree")
    val degree: String?,
    @Json(name = "language")
    val language: String?,
    @Json(name = "online_ondemand_available")
    val onlineOnDemandAvailable: Boolean?,
    @Json(name = "online_ondemand_fee")
    val onlineOnDemandFee: String?,
    @Json(name = "online_booking_available")
    val onlineBookingAvailable: Boolean?,
    @Json(name = "online_booking_fee")
    val onlineBookingFee: String?,
    @Json(name = "in_person_booking_available")
    val inPersonBookingAvailable: Boolean?,
    @Json(name = "video_chat_enable")
    val videoChatEnable: Boolean?,
    @Json(name = "support_chat_enable")
    val supportChatEnable: Boolean?,
    @Json(name = "online_timeslot_display")
    val onlineTimeslotDisplay: Boolean?,
    @Json(name = "avatar")
    val avatar: String? = "",
    @Json(name = "facilities")
    val facilities: List<Facility>?,
    @Json(name = "user")
    val userData: SearchUser?

)
