/*
 * Converts a doctor's Speciality model to and from a nine-key JSON object through Moshi. The
 * constructor asks the given Moshi for one adapter per value type, and each adapter is reused for
 * every property of that type. fromJson maps incoming keys through the options table, and toJson
 * writes the same keys back in that table's order. No key is required, so any field left out of
 * the JSON stays null in the model.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class RescheduledHistoryResponse_Data_EachData_Doctor_SpecialityJsonAdapter(moshi: Moshi) : JsonAdapter<RescheduledHistoryResponse.Data.EachData.Doctor.Speciality>() {
    /**
     * selectName gives a key's position in this list, or -1 for any other key. The order here must
     * therefore match the numbered when branches in fromJson, and inserting a name means
     * renumbering them.
     */
    val options: JsonReader.Options = JsonReader.Options.of("active", "created_at", "emr_speciality_id",
            "id", "name", "name_mm", "ondemand_available", "photo", "updated_at")

    /**
     * javaObjectType asks for the boxed class, whose Moshi adapter reads JSON null as Kotlin null
     * and writes null back. The last argument only names a property for Moshi's error reporting.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createdAt")

    /**
     * Shared by emr_speciality_id and ondemand_available. A value outside Int range or with a
     * fraction, such as 1.5, fails to read.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "emrSpecialityId")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    override fun toJson(writer: JsonWriter, value: RescheduledHistoryResponse.Data.EachData.Doctor.Speciality?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("emr_speciality_id")
        intAdapter.toJson(writer, value.emrSpecialityId)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("name_mm")
        stringAdapter.toJson(writer, value.nameMm)
        writer.name("ondemand_available")
        intAdapter.toJson(writer, value.ondemandAvailable)
        writer.name("photo")
        stringAdapter.toJson(writer, value.photo)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RescheduledHistoryResponse.Data.EachData.Doctor.Speciality {
        reader.beginObject()
        var active: Boolean? = null
        var createdAt: String? = null
        var emrSpecialityId: Int? = null
        var id: Long? = null
        var name: String? = null
        var nameMm: String? = null
        var ondemandAvailable: Int? = null
        var photo: String? = null
        var updatedAt: String? = null
        while (reader.hasNext()) {
            // On -1 the unknown name is still unread, so skipName must come before skipValue to
            // drop the whole pair.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> active = booleanAdapter.fromJson(reader)
                1 -> createdAt = stringAdapter.fromJson(reader)
                2 -> emrSpecialityId = intAdapter.fromJson(reader)
                3 -> id = longAdapter.fromJson(reader)
                4 -> name = stringAdapter.fromJson(reader)
                5 -> nameMm = stringAdapter.fromJson(reader)
                6 -> ondemandAvailable = intAdapter.fromJson(reader)
                7 -> photo = stringAdapter.fromJson(reader)
                8 -> updatedAt = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If a key appears twice, the later value has overwritten the earlier one. An empty object
        // {} yields a Speciality with all nine properties null.
        return RescheduledHistoryResponse.Data.EachData.Doctor.Speciality(
                active = active,
                createdAt = createdAt,
                emrSpecialityId = emrSpecialityId,
                id = id,
                name = name,
                nameMm = nameMm,
                ondemandAvailable = ondemandAvailable,
                photo = photo,
                updatedAt = updatedAt,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(RescheduledHistoryResponse.Data.EachData.Doctor.Speciality)"
}
