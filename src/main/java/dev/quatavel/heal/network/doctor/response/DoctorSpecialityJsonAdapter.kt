/*
 * Converts DoctorSpeciality to and from a JSON object keyed by id, emr_speciality_id, name,
 * name_mm, photo and active. Each value type gets one adapter from Moshi; the three String fields
 * share one. toJson writes all six keys in order. fromJson reads into nullable locals, requires
 * id, and calls the constructor directly with every argument, so it needs no default-argument
 * mask.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class DoctorSpecialityJsonAdapter(moshi: Moshi) : JsonAdapter<DoctorSpeciality>() {
    /**
     * Each name's index is the branch number in fromJson; reordering this list requires
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "emr_speciality_id",
        "name", "name_mm", "photo", "active")

    /**
     * The primitive Long adapter backs the required id, unlike the boxed adapters used for the
     * optional fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "emrSpecialityId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "active")

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("DoctorSpeciality").append(')') }

    override fun toJson(
        writer: JsonWriter,
        value: DoctorSpeciality?
    ) {
        // Top-level nulls are rejected here; a nullSafe() wrapper is needed to write them.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() " +
                "to write nullable values.")

        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("emr_speciality_id")
        this.nullableIntAdapter.toJson(writer, value.emrSpecialityId)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("name_mm")
        this.nullableStringAdapter.toJson(writer, value.nameMm)
        writer.name("photo")
        this.nullableStringAdapter.toJson(writer, value.photo)
        writer.name("active")
        this.nullableBooleanAdapter.toJson(writer, value.active)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DoctorSpeciality? {
        reader.beginObject()

        // id is kept boxed and null until read, so the code can tell a missing id from a present
        // one.
        var id: Long? = null
        var emrSpecialityId: Int? = null

        var name: String? = null
        var nameMm: String? = null
        var photo: String? = null
        var active: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // A present id whose adapter yields null is reported as an unexpected null,
                    // separately from a missing key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> emrSpecialityId = nullableIntAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> nameMm = nullableStringAdapter.fromJson(reader)
                4 -> photo = nullableStringAdapter.fromJson(reader)
                5 -> active = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed and ignored; repeated known keys keep the last
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A JSON object with no "id" key fails here with missingProperty. For example,
        // {"name":"x"} throws, while {"id":5} builds a speciality with five null fields.
        return DoctorSpeciality(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            emrSpecialityId, name, nameMm, photo, active)
    }
}
