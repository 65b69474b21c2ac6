/*
 * Converts between a JSON object and CheckHRNResponse.Data using Moshi's streaming reader and
 * writer. The companion's name table fixes the wire keys. fromJson maps each key's position in
 * that table to one local variable, so the table order and the when branches must stay aligned.
 * Values are decoded by two delegate adapters fetched from the Moshi instance at construction, one
 * for strings and one for boxed longs. toJson writes the same sixteen keys back in table order.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckHRNResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckHRNResponse.Data>() {

    companion object {
        /**
         * selectName returns a key's index in this array. For example "identity_number" is at 7
         * and lands in identityNumber, and "patient_id" is at 15 and goes through longAdapter.
         * Inserting a name here shifts every later branch in fromJson.
         */
        private val NAMES: Array<String> = arrayOf(
            "address", "city", "country", "dob", "gender", "hri", "hrn",
            "identity_number", "identity_type", "nationality", "state",
            "township", "name", "id", "title", "patient_id"
        )
        /**
         * Built once for the class and shared by all instances, so selectName can compare incoming
         * keys against these prepared names.
         */
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of(*NAMES)
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckHRNResponse.Data)"

    /**
     * One delegate serves all fourteen string properties and is looked up once here rather than
     * for each value.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "address")
    /**
     * Uses the boxed Long class so values decode to Long? rather than a primitive; id and
     * patient_id share it.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Every property starts as null and stays null when its key is absent, so no key is required
     * and an empty object {} yields a Data with all sixteen properties null.
     */
    override fun fromJson(reader: JsonReader): CheckHRNResponse.Data {
        var address: String? = null
        var city: String? = null
        var country: String? = null
        var dob: String? = null
        var gender: String? = null
        var hri: String? = null
        var hrn: String? = null
        var identityNumber: String? = null
        var identityType: String? = null
        var nationality: String? = null
        var state: String? = null
        var township: String? = null
        var name: String? = null
        var id: Long? = null
        var title: String? = null
        var patientId: Long? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key simply reassigns its local, so the last occurrence wins.
            when (reader.selectName(OPTIONS)) {
                0 -> address = stringAdapter.fromJson(reader)
                1 -> city = stringAdapter.fromJson(reader)
                2 -> country = stringAdapter.fromJson(reader)
                3 -> dob = stringAdapter.fromJson(reader)
                4 -> gender = stringAdapter.fromJson(reader)
                5 -> hri = stringAdapter.fromJson(reader)
                6 -> hrn = stringAdapter.fromJson(reader)
                7 -> identityNumber = stringAdapter.fromJson(reader)
                8 -> identityType = stringAdapter.fromJson(reader)
                9 -> nationality = stringAdapter.fromJson(reader)
                10 -> state = stringAdapter.fromJson(reader)
                11 -> township = stringAdapter.fromJson(reader)
                12 -> name = stringAdapter.fromJson(reader)
                13 -> id = longAdapter.fromJson(reader)
                14 -> title = stringAdapter.fromJson(reader)
                15 -> patientId = longAdapter.fromJson(reader)

                -1 -> {
                    // -1 means the key is not in OPTIONS and selectName has not consumed it, so
                    // the name must be skipped before the value; an unknown "email" key, for
                    // example, is discarded together with its whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Must come after the loop so the reader leaves this object and an enclosing adapter can
        // continue with the next token.
        reader.endObject()

        return CheckHRNResponse.Data(
            address = address,
            city = city,
            country = country,
            dob = dob,
            gender = gender,
            hri = hri,
            hrn = hrn,
            identityNumber = identityNumber,
            identityType = identityType,
            nationality = nationality,
            state = state,
            township = township,
            name = name,
            id = id,
            title = title,
            patientId = patientId
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckHRNResponse.Data?) {
        // A non-null value is a precondition; the throw happens before beginObject, so nothing is
        // written for null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as NAMES, with a name call for every property;
        // whether null entries appear in the output is left to the writer and the delegate
        // adapters.
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("dob")
        stringAdapter.toJson(writer, value.dob)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("hri")
        stringAdapter.toJson(writer, value.hri)
        writer.name("hrn")
        stringAdapter.toJson(writer, value.hrn)
        writer.name("identity_number")
        stringAdapter.toJson(writer, value.identityNumber)
        writer.name("identity_type")
        stringAdapter.toJson(writer, value.identityType)
        writer.name("nationality")
        stringAdapter.toJson(writer, value.nationality)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("township")
        stringAdapter.toJson(writer, value.township)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("patient_id")
        longAdapter.toJson(writer, value.patientId)
        writer.endObject()
    }
}
