/*
 * Converts DoctorDetailDataSource to and from a JSON object with 29 snake_case keys using Moshi.
 * The constructor resolves one adapter per value type, and fields of the same type share that
 * adapter. toJson writes every key in a fixed order. fromJson collects values into locals indexed
 * by each key's position in options, then builds the object. If "avatar" was read, it calls the
 * constructor directly with all 29 values; otherwise it calls a default-argument constructor found
 * by reflection and cached in constructorRef.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * The Moshi instance is used only while the fields below are initialised, so any adapter lookup
 * error appears when this adapter is built rather than on the first parse.
 */
class DoctorDetailDataSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DoctorDetailDataSource>() {
    /**
     * A key's index here is its branch number in fromJson, and positions 0 to 28 follow the
     * constructor's parameter order. Inserting a key means renumbering the branches and the avatar
     * mask bit, which is 26.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "name",
        "name_mm", "title", "email", "mobile_country_code", "mobile_number", "status",
        "speciality_id", "speciality_name", "emr_id", "gender", "biography", "biography_mm",
        "experience", "experience_mm", "degree", "language", "online_ondemand_available",
        "online_ondemand_fee", "online_booking_available", "online_booking_fee",
        "in_person_booking_available", "video_chat_enable", "support_chat_enable",
        "online_timeslot_display", "avatar", "facilities", "user")

    /**
     * Uses the boxed Long so a missing or null user_id can be held as null; the last argument only
     * labels the field in lookup errors.
     */
    private val userIdAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "userId")

    /**
     * One adapter serves all 18 String fields, not just name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name")

    /**
     * Shared by speciality_id and emr_id, since both are nullable Int.
     */
    private val specialityIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "specialityId")

    /**
     * Shared by all six availability and enable flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "onlineOnDemandAvailable")

    /**
     * The parameterized List type keeps the element type, so each array entry is decoded with
     * Moshi's adapter for Facility.
     */
    private val listOfFacilityAdapter: JsonAdapter<List<Facility>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Facility::class.java),
        emptySet(), "facilities")

    private val nullableSearchUserAdapter: JsonAdapter<SearchUser?> = moshi.adapter(
        SearchUser::class.java, emptySet(), "userData")

    /**
     * Filled lazily on the first parse that lacks "avatar". Concurrent first calls may each look
     * up an equivalent constructor, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<DoctorDetailDataSource>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DoctorDetailDataSource").append(')') }

    override fun toJson(
        writer: JsonWriter,
        value: DoctorDetailDataSource?
    ) {
        // This adapter cannot write a null top-level value; only a nullSafe() wrapper turns null
        // into a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The order of these name/value pairs fixes the key order of the output. Each name must
        // match its entry in options so that output can be read back.
        writer.beginObject()
        writer.name("user_id")
        // With Moshi's default writer settings, a null value also drops its pending name, so null
        // fields are left out unless serializeNulls is enabled.
        userIdAdapter.toJson(writer, value.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("name_mm")
        stringAdapter.toJson(writer, value.nameMm)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("mobile_country_code")
        stringAdapter.toJson(writer, value.mobileCountryCode)
        writer.name("mobile_number")
        stringAdapter.toJson(writer, value.mobileNumber)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("speciality_id")
        specialityIdAdapter.toJson(writer, value.specialityId)
        writer.name("speciality_name")
        stringAdapter.toJson(writer, value.specialityName)
        writer.name("emr_id")
        // emr_id goes through the Int adapter named for speciality_id because both fields share
        // the Int? type.
        specialityIdAdapter.toJson(writer, value.emrId)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("biography")
        stringAdapter.toJson(writer, value.biography)
        writer.name("biography_mm")
        stringAdapter.toJson(writer, value.biographyMm)
        writer.name("experience")
        stringAdapter.toJson(writer, value.experience)
        writer.name("experience_mm")
        stringAdapter.toJson(writer, value.experienceMm)
        writer.name("degree")
        stringAdapter.toJson(writer, value.degree)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("online_ondemand_available")
        booleanAdapter.toJson(writer, value.onlineOnDemandAvailable)
        writer.name("online_ondemand_fee")
        stringAdapter.toJson(writer, value.onlineOnDemandFee)
        writer.name("online_booking_available")
        booleanAdapter.toJson(writer, value.onlineBookingAvailable)
        writer.name("online_booking_fee")
        stringAdapter.toJson(writer, value.onlineBookingFee)
        writer.name("in_person_booking_available")
        booleanAdapter.toJson(writer, value.inPersonBookingAvailable)
        writer.name("video_chat_enable")
        booleanAdapter.toJson(writer, value.videoChatEnable)
        writer.name("support_chat_enable")
        booleanAdapter.toJson(writer, value.supportChatEnable)
        writer.name("online_timeslot_display")
        booleanAdapter.toJson(writer, value.onlineTimeslotDisplay)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("facilities")
        listOfFacilityAdapter.toJson(writer, value.facilities)
        writer.name("user")
        nullableSearchUserAdapter.toJson(writer, value.userData)
        writer.endObject()
    }

    /**
     * Reads a single JSON object. A top-level JSON null makes beginObject throw unless the adapter
     * is wrapped in nullSafe().
     */
    override fun fromJson(reader: JsonReader): DoctorDetailDataSource? {
        // Every local starts as null, so a key missing from the input reaches the constructor as
        // null. The one exception is avatar, which falls back to its declared default.
        var userId: Long? = null

        var name: String? = null
        var nameMm: String? = null
        var title: String? = null
        var email: String? = null
        var mobileCountryCode: String? = null
        var mobileNumber: String? = null
        var status: String? = null
        var specialityId: Int? = null
        var specialityName: String? = null
        var emrId: Int? = null
        var gender: String? = null
        var biography: String? = null
        var biographyMm: String? = null
        var experience: String? = null
        var experienceMm: String? = null
        var degree: String? = null
        var language: String? = null
        var onlineOnDemandAvailable: Boolean? = null
        var onlineOnDemandFee: String? = null
        var onlineBookingAvailable: Boolean? = null
        var onlineBookingFee: String? = null
        var inPersonBookingAvailable: Boolean? = null
        var videoChatEnable: Boolean? = null
        var supportChatEnable: Boolean? = null
        var onlineTimeslotDisplay: Boolean? = null
        var avatar: String? = null
        var facilities: List<Facility>? = null

        var userData: SearchUser? = null

        // Bit 26 is cleared when "avatar" is present; otherwise the default-arguments constructor is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown name without
            // consuming it. A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> userId = userIdAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> nameMm = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> email = stringAdapter.fromJson(reader)
                5 -> mobileCountryCode = stringAdapter.fromJson(reader)
                6 -> mobileNumber = stringAdapter.fromJson(reader)
                7 -> status = stringAdapter.fromJson(reader)
                8 -> specialityId = specialityIdAdapter.fromJson(reader)
                9 -> specialityName = stringAdapter.fromJson(reader)
                10 -> emrId = specialityIdAdapter.fromJson(reader)
                11 -> gender = stringAdapter.fromJson(reader)
                12 -> biography = stringAdapter.fromJson(reader)
                13 -> biographyMm = stringAdapter.fromJson(reader)
                14 -> experience = stringAdapter.fromJson(reader)
                15 -> experienceMm = stringAdapter.fromJson(reader)
                16 -> degree = stringAdapter.fromJson(reader)
                17 -> language = stringAdapter.fromJson(reader)
                18 -> onlineOnDemandAvailable = booleanAdapter.fromJson(reader)
                19 -> onlineOnDemandFee = stringAdapter.fromJson(reader)
                20 -> onlineBookingAvailable = booleanAdapter.fromJson(reader)
                21 -> onlineBookingFee = stringAdapter.fromJson(reader)
                22 -> inPersonBookingAvailable = booleanAdapter.fromJson(reader)
                23 -> videoChatEnable = booleanAdapter.fromJson(reader)
                24 -> supportChatEnable = booleanAdapter.fromJson(reader)
                25 -> onlineTimeslotDisplay = booleanAdapter.fromJson(reader)
                26 -> {
                    avatar = stringAdapter.fromJson(reader)
                    // 0xfbffffff is -1 with 1 shl 26 (0x04000000) cleared. A second "avatar" key
                    // leaves the mask unchanged.
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> facilities = listOfFacilityAdapter.fromJson(reader)
                28 -> userData = nullableSearchUserAdapter.fromJson(reader)
                -1 -> {
                    // skipName is needed because selectName left the unknown name unread;
                    // skipValue then discards any nested value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must come after the loop so the reader is positioned past the object before it returns.
        reader.endObject()
        // For {"avatar":null}, mask0 equals 0xfbffffff, so null is passed explicitly. If no avatar
        // key is present, mask0 stays -1 and the else branch applies the declared default.
        return if (mask0 == 0xfbffffff.toInt()) {
            DoctorDetailDataSource(
                userId, name, nameMm, title, email, mobileCountryCode,
                mobileNumber, status, specialityId, specialityName,
                emrId, gender, biography, biographyMm,
                experience, experienceMm, degree, language,
                onlineOnDemandAvailable, onlineOnDemandFee,
                onlineBookingAvailable, onlineBookingFee,
                inPersonBookingAvailable, videoChatEnable,
                supportChatEnable, onlineTimeslotDisplay,
                avatar, facilities, userData
            )
        } else {
            // The parameter types must follow the declaration order exactly: the 29 field types,
            // then a primitive int mask and the marker type used by Kotlin's default-argument
            // constructor. One int covers up to 32 parameters, so 29 fit.
            val localConstructor: Constructor<DoctorDetailDataSource> = this.constructorRef
                ?: DoctorDetailDataSource::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType,
                    String::class.java, Boolean::class.javaObjectType, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, List::class.java, SearchUser::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 is always -1 here, because the only change to it puts control in the branch
            // above. Bit 26 is therefore set, telling the constructor to use avatar's default, and
            // the trailing null fills the marker slot.
            localConstructor.newInstance(
                userId, name, nameMm, title, email,
                mobileCountryCode, mobileNumber, status, specialityId, specialityName, emrId,
                gender, biography, biographyMm, experience, experienceMm, degree,
                language, onlineOnDemandAvailable, onlineOnDemandFee, onlineBookingAvailable, onlineBookingFee,
                inPersonBookingAvailable, videoChatEnable, supportChatEnable, onlineTimeslotDisplay, avatar,
                facilities, userData, mask0, null
            )
        }
    }
}
