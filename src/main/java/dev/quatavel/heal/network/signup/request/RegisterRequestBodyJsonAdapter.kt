/*
 * Converts RegisterRequestBody to and from JSON field by field, using one shared String adapter
 * for all twenty-three values. toJson writes every property under its fixed key in declaration
 * order. fromJson matches incoming keys against the options table by index and collects each value
 * into a nullable local. Only after the object closes does it build the data class, failing on any
 * key that never appeared. Both directions throw rather than write or accept a null field.
 */
package dev.quatavel.heal.network.signup.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi constructs this with its Moshi instance as the only argument when it resolves the
 * JsonClass annotation on RegisterRequestBody; the instance is used once, to obtain stringAdapter.
 */
class RegisterRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequestBody>() {

    /**
     * Key order here fixes the indices that selectName returns: name is 0, email is 1 and
     * father_name is 22, and the when branches in fromJson rely on exactly that order. Adding or
     * reordering a key means renumbering those branches. A key missing from this list reads as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "mobile_country_code", "mobile_number",
            "date_of_birth", "identity_type", "identity_number", "title", "gender", "country", "nationality",
            "state", "city", "township", "address", "contact_person", "contact_number", "hospital_registration_number",
            "hospital_registration_id", "marital_status", "register_code", "referral_code", "father_name")

    /**
     * The "name" argument only labels this lookup in Moshi's error messages; the same adapter
     * serves all twenty-three fields. Moshi's built-in String adapter returns null for a JSON
     * null, and fromJson turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Writes one JSON object with all twenty-three keys in constructor order; no key is ever left
     * out, because no property may be null.
     */
    override fun toJson(writer: JsonWriter, value: RegisterRequestBody?) {
        // A null body is rejected; callers who must write null have to wrap this adapter with
        // nullSafe(), which writes JSON null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name call must be followed by exactly one value before the next name, or the writer
        // throws; the key strings must match the @Json names and the options table.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("mobile_country_code")
        stringAdapter.toJson(writer, value.mobileCountryCode)
        writer.name("mobile_number")
        stringAdapter.toJson(writer, value.mobileNumber)
        writer.name("date_of_birth")
        stringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("identity_type")
        stringAdapter.toJson(writer, value.identityType)
        writer.name("identity_number")
        stringAdapter.toJson(writer, value.identityNumber)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("nationality")
        stringAdapter.toJson(writer, value.nationality)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("township")
        stringAdapter.toJson(writer, value.township)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("contact_person")
        stringAdapter.toJson(writer, value.contactPerson)
        writer.name("contact_number")
        stringAdapter.toJson(writer, value.contactNumber)
        writer.name("hospital_registration_number")
        stringAdapter.toJson(writer, value.hrnNo)
        writer.name("hospital_registration_id")
        stringAdapter.toJson(writer, value.hrnId)
        writer.name("marital_status")
        stringAdapter.toJson(writer, value.maritalStatus)
        writer.name("register_code")
        stringAdapter.toJson(writer, value.registerCode)
        writer.name("referral_code")
        stringAdapter.toJson(writer, value.referralCode)
        writer.name("father_name")
        stringAdapter.toJson(writer, value.fatherName)
        writer.endObject()
    }

    /**
     * Keys may arrive in any order, a repeated key keeps its last value, and unknown keys are
     * dropped. For example, with {"email":"a@x","extra":1,...} the reader sets email through index
     * 1 and discards extra through the -1 branch.
     */
    override fun fromJson(reader: JsonReader): RegisterRequestBody {
        // Every local starts as null, so after the loop null means the key never appeared; an
        // explicit JSON null is caught earlier, inside the loop.
        var name: String? = null
        var email: String? = null
        var mobileCountryCode: String? = null
        var mobileNumber: String? = null
        var dateOfBirth: String? = null
        var identityType: String? = null
        var identityNumber: String? = null
        var title: String? = null
        var gender: String? = null
        var country: String? = null
        var nationality: String? = null
        var state: String? = null
        var city: String? = null
        var township: String? = null
        var address: String? = null
        var contactPerson: String? = null
        var contactNumber: String? = null
        var hrnNo: String? = null
        var hrnId: String? = null
        var maritalStatus: String? = null
        var registerCode: String? = null
        var referralCode: String? = null
        var fatherName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // On a match selectName consumes the key and returns its index; on no match it returns
            // -1 and leaves the key unread, which is why the -1 branch calls skipName before
            // skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a null value throws the JsonDataException built by
                    // Util.unexpectedNull, naming both the Kotlin property and the JSON key; every
                    // branch below follows the same pattern.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                }
                2 -> {
                    mobileCountryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileCountryCode", "mobile_country_code", reader)
                }
                3 -> {
                    mobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNumber", "mobile_number", reader)
                }
                4 -> {
                    dateOfBirth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth", "date_of_birth", reader)
                }
                5 -> {
                    identityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identityType", "identity_type", reader)
                }
                6 -> {
                    identityNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identityNumber", "identity_number", reader)
                }
                7 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                8 -> {
                    gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                }
                9 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                }
                10 -> {
                    nationality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationality", "nationality", reader)
                }
                11 -> {
                    state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                }
                12 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                }
                13 -> {
                    township = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("township", "township", reader)
                }
                14 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                }
                15 -> {
                    contactPerson = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactPerson", "contact_person", reader)
                }
                16 -> {
                    contactNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactNumber", "contact_number", reader)
                }
                17 -> {
                    hrnNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrnNo", "hospital_registration_number", reader)
                }
                18 -> {
                    hrnId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrnId", "hospital_registration_id", reader)
                }
                19 -> {
                    maritalStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maritalStatus", "marital_status", reader)
                }
                20 -> {
                    registerCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registerCode", "register_code", reader)
                }
                21 -> {
                    referralCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referralCode", "referral_code", reader)
                }
                22 -> {
                    fatherName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fatherName", "father_name", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including a nested object or array, so
                    // an unknown key of any shape leaves the loop in step.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace before the missing-key checks leaves the reader past this
        // object whether or not construction then fails.
        reader.endObject()

        // Arguments are evaluated top to bottom, so when several keys are absent the error names
        // the first one in this order; an empty object {} fails on name. Util.missingProperty
        // builds a JsonDataException that includes the reader's path.
        return RegisterRequestBody(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                mobileCountryCode = mobileCountryCode ?: throw Util.missingProperty("mobileCountryCode", "mobile_country_code", reader),
                mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber", "mobile_number", reader),
                dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "date_of_birth", reader),
                identityType = identityType ?: throw Util.missingProperty("identityType", "identity_type", reader),
                identityNumber = identityNumber ?: throw Util.missingProperty("identityNumber", "identity_number", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                country = country ?: throw Util.missingProperty("country", "country", reader),
                nationality = nationality ?: throw Util.missingProperty("nationality", "nationality", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                township = township ?: throw Util.missingProperty("township", "township", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                contactPerson = contactPerson ?: throw Util.missingProperty("contactPerson", "contact_person", reader),
                contactNumber = contactNumber ?: throw Util.missingProperty("contactNumber", "contact_number", reader),
                hrnNo = hrnNo ?: throw Util.missingProperty("hrnNo", "hospital_registration_number", reader),
                hrnId = hrnId ?: throw Util.missingProperty("hrnId", "hospital_registration_id", reader),
                maritalStatus = maritalStatus ?: throw Util.missingProperty("maritalStatus", "marital_status", reader),
                registerCode = registerCode ?: throw Util.missingProperty("registerCode", "register_code", reader),
                referralCode = referralCode ?: throw Util.missingProperty("referralCode", "referral_code", reader),
                fatherName = fatherName ?: throw Util.missingProperty("fatherName", "father_name", reader),
        )
    }

    /**
     * Gives this adapter a fixed label wherever it is printed, such as in logs or debugging
     * output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "RegisterRequestBody" + ")"
}
