/*
 * Handles the Patient.User model, converting it to and from a fifteen-key JSON object through
 * Moshi. Only two value adapters are needed, one for the fourteen text keys and one for the
 * numeric id, both obtained once from the supplied Moshi. fromJson gathers values into nullable
 * locals as keys arrive in any order and builds the model after the closing brace. toJson writes
 * the keys in the alphabetical order of the options table.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class RescheduledHistoryResponse_Data_EachData_Patient_UserJsonAdapter(moshi: Moshi) : JsonAdapter<RescheduledHistoryResponse.Data.EachData.Patient.User>() {
    /**
     * selectName returns the position in this list, so fullname is 3 and fullnumber is 4, feeding
     * fullName and fullNumber. Keep the list and the when branches in step when editing.
     */
    val options: JsonReader.Options = JsonReader.Options.of("avatar", "created_at", "email", "fullname",
            "fullnumber", "id", "marital_status", "mobile_country_code", "mobile_number", "name", "name_mm", "role",
            "status", "title", "username")

    /**
     * One adapter serves all text keys. A bare JSON number there is read as its text, so
     * "mobile_country_code": 95 gives "95".
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatar")

    /**
     * Long keeps ids past Int range, but a fraction such as 7.5 fails the read.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    override fun toJson(writer: JsonWriter, value: RescheduledHistoryResponse.Data.EachData.Patient.User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties become JSON null, and the writer drops such keys entirely when its
        // serializeNulls setting is off.
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("fullname")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("fullnumber")
        stringAdapter.toJson(writer, value.fullNumber)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("marital_status")
        stringAdapter.toJson(writer, value.maritalStatus)
        writer.name("mobile_country_code")
        stringAdapter.toJson(writer, value.mobileCountryCode)
        writer.name("mobile_number")
        stringAdapter.toJson(writer, value.mobileNumber)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("name_mm")
        stringAdapter.toJson(writer, value.nameMm)
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RescheduledHistoryResponse.Data.EachData.Patient.User {
        reader.beginObject()
        var avatar: String? = null
        var createdAt: String? = null
        var email: String? = null
        var fullName: String? = null
        var fullNumber: String? = null
        var id: Long? = null
        var maritalStatus: String? = null
        var mobileCountryCode: String? = null
        var mobileNumber: String? = null
        var name: String? = null
        var nameMm: String? = null
        var role: String? = null
        var status: String? = null
        var title: String? = null
        var username: String? = null
        while (reader.hasNext()) {
            // -1 marks a key not in the list. It remains unread, so skipName must precede
            // skipValue to drop the pair and keep the reader aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Plain assignment means a key repeated within one object keeps its last value.
                0 -> avatar = stringAdapter.fromJson(reader)
                1 -> createdAt = stringAdapter.fromJson(reader)
                2 -> email = stringAdapter.fromJson(reader)
                3 -> fullName = stringAdapter.fromJson(reader)
                4 -> fullNumber = stringAdapter.fromJson(reader)
                5 -> id = longAdapter.fromJson(reader)
                6 -> maritalStatus = stringAdapter.fromJson(reader)
                7 -> mobileCountryCode = stringAdapter.fromJson(reader)
                8 -> mobileNumber = stringAdapter.fromJson(reader)
                9 -> name = stringAdapter.fromJson(reader)
                10 -> nameMm = stringAdapter.fromJson(reader)
                11 -> role = stringAdapter.fromJson(reader)
                12 -> status = stringAdapter.fromJson(reader)
                13 -> title = stringAdapter.fromJson(reader)
                14 -> username = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Presence is not checked, so {} produces a User with all fifteen properties null.
        return RescheduledHistoryResponse.Data.EachData.Patient.User(
                avatar = avatar,
                createdAt = createdAt,
                email = email,
                fullName = fullName,
                fullNumber = fullNumber,
                id = id,
                maritalStatus = maritalStatus,
                mobileCountryCode = mobileCountryCode,
                mobileNumber = mobileNumber,
                name = name,
                nameMm = nameMm,
                role = role,
                status = status,
                title = title,
                username = username,
        )
    }

    /**
     * Fixed label naming the target model, shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RescheduledHistoryResponse.Data.EachData.Patient.User)"
}
