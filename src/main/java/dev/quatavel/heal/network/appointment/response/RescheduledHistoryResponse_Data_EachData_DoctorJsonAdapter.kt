/*
 * Converts RescheduledHistoryResponse.Data.EachData.Doctor to and from a JSON object with 25 keys.
 * The init block gets seven adapters from the Moshi passed in: five shared by the scalar
 * properties, plus one each for the nested Speciality and User objects. fromJson sends each key by
 * its options index into a local and builds Doctor at the end, while toJson writes the keys in the
 * same order. The key-to-property mapping stays correct only while options, the when branches and
 * toJson are kept aligned.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class RescheduledHistoryResponse_Data_EachData_DoctorJsonAdapter(moshi: Moshi) : JsonAdapter<RescheduledHistoryResponse.Data.EachData.Doctor>() {

    /**
     * Each position is its fromJson branch number, from avatar at 0 to video_chat_enable at 24.
     * Inserting a key mid-list shifts every later branch, so append it and add branch 25.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "biography", "biography_mm", "created_at", "degree", "emr_id", "experience", "experience_mm", "gender", "id", "in_person_booking_available", "language", "name", "online_booking_available", "online_booking_fee", "online_ondemand_available", "online_ondemand_fee", "online_timeslot_display", "speciality", "speciality_id", "stand_by", "support_chat_enable", "user", "user_id", "video_chat_enable")

    private val stringAdapter: JsonAdapter<String?>

    /**
     * This untyped adapter is used only for biography and biography_mm, so those accept a string,
     * object, array or number, while experience and experience_mm go through the String adapter.
     */
    private val objectAdapter: JsonAdapter<Any?>

    /**
     * Serves emr_id, speciality_id and stand_by; stand_by is read as a number, unlike the flags
     * read as Boolean.
     */
    private val intAdapter: JsonAdapter<Int?>

    /**
     * Serves id and user_id.
     */
    private val longAdapter: JsonAdapter<Long?>

    /**
     * Serves the six flags from in_person_booking_available to video_chat_enable. They need JSON
     * true or false, and a 0 or 1 in any of them fails with JsonDataException.
     */
    private val booleanAdapter: JsonAdapter<Boolean?>

    private val specialityAdapter: JsonAdapter<RescheduledHistoryResponse.Data.EachData.Doctor.Speciality?>

    private val userAdapter: JsonAdapter<RescheduledHistoryResponse.Data.EachData.Doctor.User?>

    init {
        val moshi = moshi
        val types = emptySet<Annotation>()
        this.stringAdapter = moshi.adapter(String::class.java, types, "avatar")
        this.objectAdapter = moshi.adapter(Any::class.java, types, "biography")
        this.intAdapter = moshi.adapter(Int::class.javaObjectType, types, "emrId")
        this.longAdapter = moshi.adapter(Long::class.javaObjectType, types, "id")
        this.booleanAdapter = moshi.adapter(Boolean::class.javaObjectType, types, "inPersonBookingAvailable")
        this.specialityAdapter = moshi.adapter(RescheduledHistoryResponse.Data.EachData.Doctor.Speciality::class.java, types, "speciality")
        this.userAdapter = moshi.adapter(RescheduledHistoryResponse.Data.EachData.Doctor.User::class.java, types, "user")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RescheduledHistoryResponse.Data.EachData.Doctor?) {
        // A null Doctor is rejected; write nullable values through nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // speciality and user are written as nested objects by their own adapters, inside this
        // object.
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("biography")
        objectAdapter.toJson(writer, value.biography)
        writer.name("biography_mm")
        objectAdapter.toJson(writer, value.biographyMm)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("degree")
        stringAdapter.toJson(writer, value.degree)
        writer.name("emr_id")
        intAdapter.toJson(writer, value.emrId)
        writer.name("experience")
        stringAdapter.toJson(writer, value.experience)
        writer.name("experience_mm")
        stringAdapter.toJson(writer, value.experienceMm)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("in_person_booking_available")
        booleanAdapter.toJson(writer, value.inPersonBookingAvailable)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("online_booking_available")
        booleanAdapter.toJson(writer, value.onlineBookingAvailable)
        writer.name("online_booking_fee")
        // The fees are Strings, so a JSON number such as 5000 read in here comes back out as the
        // string "5000".
        stringAdapter.toJson(writer, value.onlineBookingFee)
        writer.name("online_ondemand_available")
        booleanAdapter.toJson(writer, value.onlineOndemandAvailable)
        writer.name("online_ondemand_fee")
        stringAdapter.toJson(writer, value.onlineOndemandFee)
        writer.name("online_timeslot_display")
        booleanAdapter.toJson(writer, value.onlineTimeslotDisplay)
        writer.name("speciality")
        specialityAdapter.toJson(writer, value.speciality)
        writer.name("speciality_id")
        intAdapter.toJson(writer, value.specialityId)
        writer.name("stand_by")
        intAdapter.toJson(writer, value.standBy)
        writer.name("support_chat_enable")
        booleanAdapter.toJson(writer, value.supportChatEnable)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.name("video_chat_enable")
        booleanAdapter.toJson(writer, value.videoChatEnable)
        writer.endObject()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RescheduledHistoryResponse.Data.EachData.Doctor {
        // All 25 locals start null, so the empty object {} yields a Doctor whose every property is
        // null.
        reader.beginObject()
        var avatar: String? = null
        var biography: Any? = null
        var biographyMm: Any? = null
        var createdAt: String? = null
        var degree: String? = null
        var emrId: Int? = null
        var experience: String? = null
        var experienceMm: String? = null
        var gender: String? = null
        var id: Long? = null
        var inPersonBookingAvailable: Boolean? = null
        var language: String? = null
        var name: String? = null
        var onlineBookingAvailable: Boolean? = null
        var onlineBookingFee: String? = null
        var onlineOndemandAvailable: Boolean? = null
        var onlineOndemandFee: String? = null
        var onlineTimeslotDisplay: Boolean? = null
        var speciality: RescheduledHistoryResponse.Data.EachData.Doctor.Speciality? = null
        var specialityId: Int? = null
        var standBy: Int? = null
        var supportChatEnable: Boolean? = null
        var user: RescheduledHistoryResponse.Data.EachData.Doctor.User? = null
        var userId: Long? = null
        var videoChatEnable: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value are skipped, so the reader stays on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> avatar = stringAdapter.fromJson(reader)
                // A biography given as a string stays a String; a number arrives as a Double from
                // Moshi's built-in Object adapter.
                1 -> biography = objectAdapter.fromJson(reader)
                2 -> biographyMm = objectAdapter.fromJson(reader)
                3 -> createdAt = stringAdapter.fromJson(reader)
                4 -> degree = stringAdapter.fromJson(reader)
                5 -> emrId = intAdapter.fromJson(reader)
                6 -> experience = stringAdapter.fromJson(reader)
                7 -> experienceMm = stringAdapter.fromJson(reader)
                8 -> gender = stringAdapter.fromJson(reader)
                9 -> id = longAdapter.fromJson(reader)
                10 -> inPersonBookingAvailable = booleanAdapter.fromJson(reader)
                11 -> language = stringAdapter.fromJson(reader)
                12 -> name = stringAdapter.fromJson(reader)
                13 -> onlineBookingAvailable = booleanAdapter.fromJson(reader)
                14 -> onlineBookingFee = stringAdapter.fromJson(reader)
                15 -> onlineOndemandAvailable = booleanAdapter.fromJson(reader)
                16 -> onlineOndemandFee = stringAdapter.fromJson(reader)
                17 -> onlineTimeslotDisplay = booleanAdapter.fromJson(reader)
                // The nested speciality is fully decoded here, including its closing brace, before
                // the loop reads the next key.
                18 -> speciality = specialityAdapter.fromJson(reader)
                19 -> specialityId = intAdapter.fromJson(reader)
                20 -> standBy = intAdapter.fromJson(reader)
                21 -> supportChatEnable = booleanAdapter.fromJson(reader)
                22 -> user = userAdapter.fromJson(reader)
                23 -> userId = longAdapter.fromJson(reader)
                24 -> videoChatEnable = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"id":7,"online_booking_fee":5000,"speciality":null} gives id 7 as a Long,
        // onlineBookingFee "5000" and speciality null, with the rest null too.
        return RescheduledHistoryResponse.Data.EachData.Doctor(
                avatar = avatar,
                biography = biography,
                biographyMm = biographyMm,
                createdAt = createdAt,
                degree = degree,
                emrId = emrId,
                experience = experience,
                experienceMm = experienceMm,
                gender = gender,
                id = id,
                inPersonBookingAvailable = inPersonBookingAvailable,
                language = language,
                name = name,
                onlineBookingAvailable = onlineBookingAvailable,
                onlineBookingFee = onlineBookingFee,
                onlineOndemandAvailable = onlineOndemandAvailable,
                onlineOndemandFee = onlineOndemandFee,
                onlineTimeslotDisplay = onlineTimeslotDisplay,
                speciality = speciality,
                specialityId = specialityId,
                standBy = standBy,
                supportChatEnable = supportChatEnable,
                user = user,
                userId = userId,
                videoChatEnable = videoChatEnable
        )
    }

    override fun toString(): String {
        // The result is 69 characters long, so the builder grows past its starting capacity of 44.
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(")
        sb.append("RescheduledHistoryResponse.Data.EachData.Doctor")
        sb.append(')')
        return sb.toString()
    }
}
