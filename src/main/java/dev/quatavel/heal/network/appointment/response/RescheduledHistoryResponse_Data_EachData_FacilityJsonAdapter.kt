/*
 * Maps the Facility model to and from a seventeen-key JSON object with Moshi. Four shared value
 * adapters come from the given Moshi: text, Int, Long, and a catch-all Any adapter. The Any
 * adapter is used for the six keys whose JSON type the model leaves open. fromJson collects each
 * key into a nullable local and builds the model after the closing brace, while toJson writes
 * every key in the options order.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class RescheduledHistoryResponse_Data_EachData_FacilityJsonAdapter(moshi: Moshi) : JsonAdapter<RescheduledHistoryResponse.Data.EachData.Facility>() {
    /**
     * Each name's position is the number of its when branch in fromJson. Adding a key means
     * extending both this list and that when, or later keys will land in the wrong property.
     */
    val options: JsonReader.Options = JsonReader.Options.of("address", "address_mm", "bank_id", "created_at",
            "email", "emr_id", "facility_type", "facility_type_id", "id", "latitude", "location", "longitude", "name",
            "name_mm", "phone", "photo", "website")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * Moshi's Object adapter keeps the JSON shape: a number comes back as a Double, an object as a
     * Map, an array as a List and a string as a String. So "latitude": 16.8 and "latitude": "16.8"
     * give different Kotlin types.
     */
    val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "addressMm")

    /**
     * Covers bank_id and emr_id only. A value beyond Int range or with a fraction fails the read
     * instead of being truncated.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "bankId")

    /**
     * Serves both facility_type_id and id, so either may exceed Int range.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "facilityTypeId")

    override fun toJson(writer: JsonWriter, value: RescheduledHistoryResponse.Data.EachData.Facility?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("address_mm")
        // On writing, the Any adapter picks a concrete adapter from the value's runtime class, so
        // a Map read from an object is written back as an object.
        anyAdapter.toJson(writer, value.addressMm)
        writer.name("bank_id")
        intAdapter.toJson(writer, value.bankId)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("emr_id")
        intAdapter.toJson(writer, value.emrId)
        writer.name("facility_type")
        stringAdapter.toJson(writer, value.facilityType)
        writer.name("facility_type_id")
        longAdapter.toJson(writer, value.facilityTypeId)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("latitude")
        anyAdapter.toJson(writer, value.latitude)
        writer.name("location")
        anyAdapter.toJson(writer, value.location)
        writer.name("longitude")
        anyAdapter.toJson(writer, value.longitude)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("name_mm")
        anyAdapter.toJson(writer, value.nameMm)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("photo")
        anyAdapter.toJson(writer, value.photo)
        writer.name("website")
        stringAdapter.toJson(writer, value.website)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RescheduledHistoryResponse.Data.EachData.Facility {
        reader.beginObject()
        var address: String? = null
        var addressMm: Any? = null
        var bankId: Int? = null
        var createdAt: String? = null
        var email: String? = null
        var emrId: Int? = null
        var facilityType: String? = null
        var facilityTypeId: Long? = null
        var id: Long? = null
        var latitude: Any? = null
        var location: Any? = null
        var longitude: Any? = null
        var name: String? = null
        var nameMm: Any? = null
        var phone: String? = null
        var photo: Any? = null
        var website: String? = null
        while (reader.hasNext()) {
            // A -1 leaves the unknown name unread, so skipName is needed before skipValue to
            // discard the key together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> address = stringAdapter.fromJson(reader)
                1 -> addressMm = anyAdapter.fromJson(reader)
                2 -> bankId = intAdapter.fromJson(reader)
                3 -> createdAt = stringAdapter.fromJson(reader)
                4 -> email = stringAdapter.fromJson(reader)
                5 -> emrId = intAdapter.fromJson(reader)
                6 -> facilityType = stringAdapter.fromJson(reader)
                7 -> facilityTypeId = longAdapter.fromJson(reader)
                8 -> id = longAdapter.fromJson(reader)
                // latitude and longitude come through the Any adapter, so a caller doing
                // arithmetic must check whether it got a Double or a String.
                9 -> latitude = anyAdapter.fromJson(reader)
                10 -> location = anyAdapter.fromJson(reader)
                11 -> longitude = anyAdapter.fromJson(reader)
                12 -> name = stringAdapter.fromJson(reader)
                13 -> nameMm = anyAdapter.fromJson(reader)
                14 -> phone = stringAdapter.fromJson(reader)
                15 -> photo = anyAdapter.fromJson(reader)
                16 -> website = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every property is passed as read, so a key missing from the JSON leaves that property
        // null, and a repeated key keeps its last value.
        return RescheduledHistoryResponse.Data.EachData.Facility(
                address = address,
                addressMm = addressMm,
                bankId = bankId,
                createdAt = createdAt,
                email = email,
                emrId = emrId,
                facilityType = facilityType,
                facilityTypeId = facilityTypeId,
                id = id,
                latitude = latitude,
                location = location,
                longitude = longitude,
                name = name,
                nameMm = nameMm,
                phone = phone,
                photo = photo,
                website = website,
        )
    }

    /**
     * Fixed label naming the target model for printing the adapter.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RescheduledHistoryResponse.Data.EachData.Facility)"
}
