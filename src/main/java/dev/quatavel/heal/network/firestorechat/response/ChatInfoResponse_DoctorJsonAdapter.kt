/*
 * Converts the doctor part of a chat-info payload between JSON and ChatInfoResponse.Doctor using
 * Moshi's streaming reader and writer. The constructor asks Moshi once for one adapter per value
 * type, and both directions share those adapters. fromJson matches each incoming key against the
 * precomputed options table, routes its value into a local variable, and then builds the Doctor
 * from all 24 locals. toJson writes the same 24 keys back in table order. The nested "user" object
 * is handed to whatever adapter Moshi supplies for ChatInfoResponse.Doctor.User.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only while fields initialize; only the adapters fetched from it are
 * kept.
 */
class ChatInfoResponse_DoctorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatInfoResponse.Doctor>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson: "user" is the 24th name and so lands in branch 23. Inserting or
     * removing a name shifts every later index and routes values into the wrong fields without any
     * error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id",
        "speciality_id", "emr_id", "gender", "biography", "biography_mm", "experience_mm",
        "degree", "language", "experience", "online_ondemand_available",
        "online_ondemand_fee", "online_booking_available", "online_booking_fee",
        "in_person_booking_available", "video_chat_enable", "support_chat_enable",
        "online_timeslot_display", "stand_by", "created_at", "name", "avatar", "user")

    /**
     * Uses the boxed java.lang.Long, so a JSON null reads as Kotlin null instead of failing. It is
     * shared by id and user_id, and the trailing string only labels the request in Moshi's error
     * messages.
     */
    private val idAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * The boxed Integer adapter is reused for speciality_id, emr_id and stand_by. A number with a
     * fraction or outside Int range makes Moshi throw JsonDataException.
     */
    private val specialityIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType,
        emptySet(), "specialityId")

    /**
     * One String adapter serves every text field, not just gender.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "gender")

    /**
     * Untyped adapter for biography, biography_mm and avatar. It keeps whatever JSON shape
     * arrives: strings, Double for any number, Boolean, List for arrays and Map for objects.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(),
        "biography")

    /**
     * Shared by the six availability, enable and display flags at indices 11, 13 and 15 to 18.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "onlineOndemandAvailable")

    /**
     * The nested user object is delegated here, so how a JSON null or a malformed user is treated
     * depends on the adapter Moshi returns.
     */
    private val userAdapter: JsonAdapter<ChatInfoResponse.Doctor.User?> = moshi.adapter<ChatInfoResponse.Doctor.User?>(ChatInfoResponse.Doctor.User::class.java,
        emptySet(), "user")


    /**
     * A fixed label for logs and debugging that does not vary per instance.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"ChatInfoResponse.Doctor"})"

    /**
     * Never returns null itself: beginObject throws unless the next token opens an object, so a
     * JSON null in this position needs a nullSafe() wrapper. Keys may arrive in any order.
     */
    override fun fromJson(reader: JsonReader): ChatInfoResponse.Doctor? = reader.run {
        beginObject()
        // Every field starts null, so a key absent from the JSON stays null in the built Doctor.
        var id: Long? = null
        var userId: Long? = null
        var specialityId: Int? = null
        var emrId: Int? = null
        var gender: String? = null
        var biography: Any? = null
        var biographyMm: Any? = null
        var experienceMm: String? = null
        var degree: String? = null
        var language: String? = null
        var experience: String? = null
        var onlineOndemandAvailable: Boolean? = null
        var onlineOndemandFee: String? = null
        var onlineBookingAvailable: Boolean? = null
        var onlineBookingFee: String? = null
        var inPersonBookingAvailable: Boolean? = null
        var videoChatEnable: Boolean? = null
        var supportChatEnable: Boolean? = null
        var onlineTimeslotDisplay: Boolean? = null
        var standBy: Int? = null
        var createdAt: String? = null
        var name: String? = null
        var avatar: Any? = null
        var user: ChatInfoResponse.Doctor.User? = null

        // Runs until the object's keys are exhausted; a key that appears twice overwrites its
        // earlier value, so the last occurrence wins.
        while (hasNext()) {
            // selectName consumes a matching name and returns its index; for an unlisted name it
            // returns -1 and leaves the name unread.
            when (selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> userId = idAdapter.fromJson(reader)
                2 -> specialityId = specialityIdAdapter.fromJson(reader)
                3 -> emrId = specialityIdAdapter.fromJson(reader)
                4 -> gender = stringAdapter.fromJson(reader)
                5 -> biography = anyAdapter.fromJson(reader)
                6 -> biographyMm = anyAdapter.fromJson(reader)
                7 -> experienceMm = stringAdapter.fromJson(reader)
                8 -> degree = stringAdapter.fromJson(reader)
                9 -> language = stringAdapter.fromJson(reader)
                10 -> experience = stringAdapter.fromJson(reader)
                11 -> onlineOndemandAvailable = booleanAdapter.fromJson(reader)
                12 -> onlineOndemandFee = stringAdapter.fromJson(reader)
                13 -> onlineBookingAvailable = booleanAdapter.fromJson(reader)
                14 -> onlineBookingFee = stringAdapter.fromJson(reader)
                15 -> inPersonBookingAvailable = booleanAdapter.fromJson(reader)
                16 -> videoChatEnable = booleanAdapter.fromJson(reader)
                17 -> supportChatEnable = booleanAdapter.fromJson(reader)
                18 -> onlineTimeslotDisplay = booleanAdapter.fromJson(reader)
                19 -> standBy = specialityIdAdapter.fromJson(reader)
                20 -> createdAt = stringAdapter.fromJson(reader)
                21 -> name = stringAdapter.fromJson(reader)
                22 -> avatar = anyAdapter.fromJson(reader)
                23 -> user = userAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // Both skips are needed: skipName consumes the key that selectName left in
                    // place, and skipValue discards its whole value, nested objects included, so
                    // the loop resumes at the next key.
                    skipValue()
                }
            }
        }
        // Consumes the closing brace, which the loop has reached once hasNext returned false.
        endObject()
        // Every argument comes from a nullable local, so each Doctor constructor parameter must
        // accept null for this call to compile.
        ChatInfoResponse.Doctor(
            id = id,
            userId = userId,
            specialityId = specialityId,
            emrId = emrId,
            gender = gender,
            biography = biography,
            biographyMm = biographyMm,
            experienceMm = experienceMm,
            degree = degree,
            language = language,
            experience = experience,
            onlineOndemandAvailable = onlineOndemandAvailable,
            onlineOndemandFee = onlineOndemandFee,
            onlineBookingAvailable = onlineBookingAvailable,
            onlineBookingFee = onlineBookingFee,
            inPersonBookingAvailable = inPersonBookingAvailable,
            videoChatEnable = videoChatEnable,
            supportChatEnable = supportChatEnable,
            onlineTimeslotDisplay = onlineTimeslotDisplay,
            standBy = standBy,
            createdAt = createdAt,
            name = name,
            avatar = avatar,
            user = user,
        )
    }

    /**
     * Emits the keys spelled exactly as in options and in the same order, one per Doctor field.
     */
    override fun toJson(writer: JsonWriter, value: ChatInfoResponse.Doctor?): Unit {
        // Throws instead of writing JSON null; callers that may pass null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            // Each field is written even when null; with the writer's default serializeNulls off,
            // Moshi drops a name whose value is null, so such keys are absent from the output.
            name("id")
            idAdapter.toJson(writer, value.id)
            name("user_id")
            idAdapter.toJson(writer, value.userId)
            name("speciality_id")
            specialityIdAdapter.toJson(writer, value.specialityId)
            name("emr_id")
            specialityIdAdapter.toJson(writer, value.emrId)
            name("gender")
            stringAdapter.toJson(writer, value.gender)
            name("biography")
            anyAdapter.toJson(writer, value.biography)
            name("biography_mm")
            anyAdapter.toJson(writer, value.biographyMm)
            name("experience_mm")
            stringAdapter.toJson(writer, value.experienceMm)
            name("degree")
            stringAdapter.toJson(writer, value.degree)
            name("language")
            stringAdapter.toJson(writer, value.language)
            name("experience")
            stringAdapter.toJson(writer, value.experience)
            name("online_ondemand_available")
            booleanAdapter.toJson(writer, value.onlineOndemandAvailable)
            name("online_ondemand_fee")
            stringAdapter.toJson(writer, value.onlineOndemandFee)
            name("online_booking_available")
            booleanAdapter.toJson(writer, value.onlineBookingAvailable)
            name("online_booking_fee")
            stringAdapter.toJson(writer, value.onlineBookingFee)
            name("in_person_booking_available")
            booleanAdapter.toJson(writer, value.inPersonBookingAvailable)
            name("video_chat_enable")
            booleanAdapter.toJson(writer, value.videoChatEnable)
            name("support_chat_enable")
            booleanAdapter.toJson(writer, value.supportChatEnable)
            name("online_timeslot_display")
            booleanAdapter.toJson(writer, value.onlineTimeslotDisplay)
            name("stand_by")
            specialityIdAdapter.toJson(writer, value.standBy)
            name("created_at")
            stringAdapter.toJson(writer, value.createdAt)
            name("name")
            stringAdapter.toJson(writer, value.name)
            name("avatar")
            anyAdapter.toJson(writer, value.avatar)
            name("user")
            // The nested user is written by the same adapter that reads it in fromJson, keeping
            // the two directions symmetric.
            userAdapter.toJson(writer, value.user)
            endObject()
        }
    }
}
