/*
 * Decodes one doctor record with Moshi. generateAdapter makes an adapter for each class, and each
 * property's @Json name, not its Kotlin name, is the key that is read, so "name" lands in
 * doctorName. The nested Facility, Speciality and User classes are decoded through their own
 * adapters inside the doctor, with facilities read as a list. Properties typed Any? accept
 * whatever JSON value arrives, in Moshi's plain forms: a string stays a String, a number becomes a
 * Double, an object a Map and an array a List. Typed properties are strict, so a JSON string where
 * a Boolean is declared fails the whole parse.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A doctor a coupon can be used with. Every field is nullable and defaults to null, so an absent
 * key yields null.
 */
@JsonClass(generateAdapter = true)
data class AvailableDoctor(
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "biography") val biography: String? = null,
    @Json(name = "biography_mm") val biographyMm: Any? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "degree") val degree: String? = null,
    @Json(name = "emr_facility_id") val emrFacilityId: String? = null,
    @Json(name = "emr_id") val emrId: Int? = null,
    @Json(name = "experience") val experience: String? = null,
    @Json(name = "experience_mm") val experienceMm: Any? = null,
    @Json(name = "facilities") val facilities: List<Facility>? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "id") val id: Long? = null,
    @Json(name = "in_person_booking_available") val inPersonBookingAvailable: Boolean? = null,
    @Json(name = "language") val language: String? = null,
    @Json(name = "name") val doctorName: String? = null,
    @Json(name = "online_booking_available") val onlineBookingAvailable: Boolean? = null,
    @Json(name = "online_booking_fee") val onlineBookingFee: String? = null,
    @Json(name = "online_ondemand_available") val onlineOndemandAvailable: Boolean? = null,
    @Json(name = "online_ondemand_fee") val onlineOndemandFee: String? = null,
    @Json(name = "online_timeslot_display") val onlineTimeslotDisplay: Boolean? = null,
    @Json(name = "speciality") val speciality: Speciality? = null,
    @Json(name = "speciality_id") val specialityId: Int? = null,
    @Json(name = "stand_by") val standBy: Int? = null,
    @Json(name = "start_date") val startDate: String? = null,
    @Json(name = "support_chat_enable") val supportChatEnable: Boolean? = null,
    @Json(name = "user") val user: User? = null,
    @Json(name = "user_id") val userId: Long? = null,
    @Json(name = "video_chat_enable") val videoChatEnable: Boolean? = null
) {
    // One element of the doctor's facilities list. Here "id" and "name" decode into facilityId and
    // facilityName. latitude, longitude and location are Any?, so a coordinate sent as 16.8 reads
    // as the Double 16.8, and one sent as "16.8" reads as the String "16.8".
    @JsonClass(generateAdapter = true)
    data class Facility(
        @Json(name = "address") val address: String? = null,
        @Json(name = "address_mm") val addressMm: String? = null,
        @Json(name = "ambulance_phone") val ambulancePhone: String? = null,
        @Json(name = "bank_id") val bankId: Int? = null,
        @Json(name = "branch_id") val branchId: Long? = null,
        @Json(name = "branch_name") val branchName: String? = null,
        @Json(name = "branch_name_mm") val branchNameMm: String? = null,
        @Json(name = "created_at") val createdAt: String? = null,
        @Json(name = "email") val email: String? = null,
        @Json(name = "emr_id") val emrId: Int? = null,
        @Json(name = "facility_type") val facilityType: String? = null,
        @Json(name = "facility_type_id") val facilityTypeId: Long? = null,
        @Json(name = "id") val facilityId: Long? = null,
        @Json(name = "latitude") val latitude: Any? = null,
        @Json(name = "location") val location: Any? = null,
        @Json(name = "longitude") val longitude: Any? = null,
        @Json(name = "name") val facilityName: String? = null,
        @Json(name = "name_mm") val nameMm: String? = null,
        @Json(name = "phone") val phone: String? = null,
        @Json(name = "photo") val photo: String? = null,
        @Json(name = "website") val website: String? = null
    )

    // The doctor's speciality, whose "name" key decodes into specialityName. active is a Boolean
    // but ondemandAvailable is an Int, so that key must arrive as a whole number such as 0 or 1,
    // not as true or false.
    @JsonClass(generateAdapter = true)
    data class Speciality(
        @Json(name = "active") val active: Boolean? = null,
        @Json(name = "created_at") val createdAt: String? = null,
        @Json(name = "emr_speciality_id") val emrSpecialityId: Int? = null,
        @Json(name = "id") val id: Long? = null,
        @Json(name = "name") val specialityName: String? = null,
        @Json(name = "name_mm") val nameMm: String? = null,
        @Json(name = "ondemand_available") val ondemandAvailable: Int? = null,
        @Json(name = "photo") val photo: String? = null,
        @Json(name = "updated_at") val updatedAt: String? = null
    )

    // The account behind the doctor. "id" decodes into userId and "name" into userName, beside the
    // separate username key. emrIds is a List<Any>, so a numeric id 12 arrives as the Double 12.0.
    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "avatar") val avatar: String? = null,
        @Json(name = "created_at") val createdAt: String? = null,
        @Json(name = "device_token") val deviceToken: String? = null,
        @Json(name = "email") val email: String? = null,
        @Json(name = "emr_ids") val emrIds: List<Any>? = null,
        @Json(name = "fullname") val fullname: String? = null,
        @Json(name = "fullnumber") val fullnumber: String? = null,
        @Json(name = "id") val userId: Long? = null,
        @Json(name = "last_active") val lastActive: Any? = null,
        @Json(name = "marital_status") val maritalStatus: String? = null,
        @Json(name = "mobile_country_code") val mobileCountryCode: String? = null,
        @Json(name = "mobile_number") val mobileNumber: String? = null,
        @Json(name = "name") val userName: String? = null,
        @Json(name = "name_mm") val nameMm: String? = null,
        @Json(name = "role") val role: String? = null,
        @Json(name = "status") val status: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "username") val username: String? = null
    )
}
