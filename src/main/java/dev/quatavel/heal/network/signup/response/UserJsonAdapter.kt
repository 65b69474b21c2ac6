/*
 * Converts User to and from JSON with Moshi, which looks up this class for User by its name and
 * Moshi constructor. One shared adapter each for String, boxed Int and boxed Boolean serves all
 * properties of that type. Reading walks the object key by key, maps each key to a local through
 * its index in options, skips unknown keys and builds the User at the end, with no key required.
 * Writing goes through all 23 properties in the same order as options.
 */
package dev.quatavel.heal.network.signup.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * The position in this list is what selectName returns, and fromJson's branches 0 to 22 rely
     * on it: "HospitalLocationId" is 2 and "registered" is 22. Inserting or moving a name shifts
     * every later branch. Matching is exact and case-sensitive, so a key "Registered" is skipped
     * as unknown.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "RegistrationId", "RegistrationNo", "HospitalLocationId",
        "FacilityId", "FacilityName", "TitleId",
        "Title", "FirstName", "LastName",
        "MiddleName", "Gender", "GenderName",
        "DOB", "Email", "MobileNo",
        "Address", "Sponsor", "Payer",
        "FatherName", "IdentityNumber",
        "Msg", "Status", "registered"
    )

    /**
     * Shared by all 17 String properties; the field name given to Moshi here does not limit which
     * properties use it.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "RegistrationId")

    /**
     * javaObjectType asks for boxed Integer instead of primitive int, matching the Int?
     * properties; serves all 5 of them.
     */
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "HospitalLocationId")

    /**
     * Boxed for the same reason as intAdapter; used only for registered.
     */
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "registered")

    /**
     * Unlike CheckUserResponse, no key is checked for presence, so {} yields a User whose
     * properties are all null.
     */
    override fun fromJson(reader: JsonReader): User {
        reader.beginObject()
        // Each local starts null and keeps the last value read for its key, so a repeated key
        // overwrites the earlier one.
        var registrationId: String? = null
        var registrationNo: String? = null
        var hospitalLocationId: Int? = null
        var facilityId: Int? = null
        var facilityName: String? = null
        var titleId: Int? = null
        var title: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var gender: Int? = null
        var genderName: String? = null
        var dob: String? = null
        var email: String? = null
        var mobileNo: String? = null
        var address: String? = null
        var sponsor: String? = null
        var payer: String? = null
        var fatherName: String? = null
        var identityNumber: String? = null
        var msg: String? = null
        var status: Int? = null
        var registered: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    registrationId = stringAdapter.fromJson(reader)
                }
                1 -> {
                    registrationNo = stringAdapter.fromJson(reader)
                }
                2 -> {
                    hospitalLocationId = intAdapter.fromJson(reader)

                }
                3 -> {
                    facilityId = intAdapter.fromJson(reader)
                }
                4 -> {
                    facilityName = stringAdapter.fromJson(reader)
                }
                5 -> {
                    titleId = intAdapter.fromJson(reader)
                }
                6 -> {
                    title = stringAdapter.fromJson(reader)
                }
                7 -> {
                    firstName = stringAdapter.fromJson(reader)
                }
                8 -> {
                    lastName = stringAdapter.fromJson(reader)
                }
                9 -> {
                    middleName = stringAdapter.fromJson(reader)
                }
                10 -> {
                    gender = intAdapter.fromJson(reader)
                }
                11 -> {
                    genderName = stringAdapter.fromJson(reader)
                }
                12 -> {
                    dob = stringAdapter.fromJson(reader)
                }
                13 -> {
                    email = stringAdapter.fromJson(reader)
                }
                14 -> {
                    mobileNo = stringAdapter.fromJson(reader)
                }
                15 -> {
                    address = stringAdapter.fromJson(reader)
                }
                16 -> {
                    sponsor = stringAdapter.fromJson(reader)
                }
                17 -> {
                    payer = stringAdapter.fromJson(reader)
                }
                18 -> {
                    fatherName = stringAdapter.fromJson(reader)
                }
                19 -> {
                    identityNumber = stringAdapter.fromJson(reader)
                }
                20 -> {
                    msg = stringAdapter.fromJson(reader)
                }
                21 -> {
                    status = intAdapter.fromJson(reader)
                }
                22 -> {
                    registered = booleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped after the name, nested content included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Reached only once hasNext is false; closing the object lets an enclosing reader, such as
        // CheckUserResponse's, continue with its next key.
        reader.endObject()
        // Arguments are positional and must follow User's constructor order; swapping two of the
        // same type, such as firstName and lastName, still compiles but mixes the fields.
        return User(
            registrationId,
            registrationNo,
            hospitalLocationId,
            facilityId,
            facilityName,
            titleId,
            title,
            firstName,
            lastName,
            middleName,
            gender,
            genderName,
            dob,
            email,
            mobileNo,
            address,
            sponsor,
            payer,
            fatherName,
            identityNumber,
            msg,
            status,
            registered
        )
    }

    /**
     * Calls name and the matching adapter for every property, null or not; what a null value
     * becomes is left to the writer and adapter.
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        // A null User is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RegistrationId")
        stringAdapter.toJson(writer, value.RegistrationId)

        writer.name("RegistrationNo")
        stringAdapter.toJson(writer, value.RegistrationNo)

        writer.name("HospitalLocationId")
        intAdapter.toJson(writer, value.HospitalLocationId)

        writer.name("FacilityId")
        intAdapter.toJson(writer, value.FacilityId)

        writer.name("FacilityName")
        stringAdapter.toJson(writer, value.FacilityName)

        writer.name("TitleId")
        intAdapter.toJson(writer, value.TitleId)

        writer.name("Title")
        stringAdapter.toJson(writer, value.Title)

        writer.name("FirstName")
        stringAdapter.toJson(writer, value.FirstName)

        writer.name("LastName")
        stringAdapter.toJson(writer, value.LastName)

        writer.name("MiddleName")
        stringAdapter.toJson(writer, value.MiddleName)

        writer.name("Gender")
        intAdapter.toJson(writer, value.Gender)

        writer.name("GenderName")
        stringAdapter.toJson(writer, value.GenderName)

        writer.name("DOB")
        stringAdapter.toJson(writer, value.DOB)

        writer.name("Email")
        stringAdapter.toJson(writer, value.Email)

        writer.name("MobileNo")
        stringAdapter.toJson(writer, value.MobileNo)

        writer.name("Address")
        stringAdapter.toJson(writer, value.Address)

        writer.name("Sponsor")
        stringAdapter.toJson(writer, value.Sponsor)

        writer.name("Payer")
        stringAdapter.toJson(writer, value.Payer)

        writer.name("FatherName")
        stringAdapter.toJson(writer, value.FatherName)

        writer.name("IdentityNumber")
        stringAdapter.toJson(writer, value.IdentityNumber)

        writer.name("Msg")
        stringAdapter.toJson(writer, value.Msg)

        writer.name("Status")
        intAdapter.toJson(writer, value.Status)

        writer.name("registered")
        booleanAdapter.toJson(writer, value.registered)

        writer.endObject()
    }

    /**
     * The 40 is only an initial buffer capacity; the result is "GeneratedJsonAdapter(User)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("User")
        append(')')
    }

}
