/*
 * Reads and writes FamilyMemberResponse as a JSON object with Moshi's streaming API. fromJson
 * walks the object's keys and turns each into an index through the shared OPTIONS table. It stores
 * the decoded value in a matching local, then builds the response once the object is closed.
 * Strings, longs and the nested patient go to three adapters fetched from Moshi when this adapter
 * is created, and the patient adapter handles the whole nested object, including its user. toJson
 * emits all thirteen keys in table order.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FamilyMemberResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FamilyMemberResponse>() {

    companion object {
        /**
         * Positions matter: selectName returns the index, so "patient" at 7 routes to
         * patientAdapter and "title" at 12 is the last branch. Reordering this array without
         * changing the when branches would put values into the wrong properties.
         */
        private val NAMES: Array<String> = arrayOf(
            "birth_certificate",
            "family_photo",
            "father_name",
            "father_title",
            "id",
            "name",
            "parent_id",
            "patient",
            "patient_id",
            "relationship",
            "status",
            "reject_reason",
            "title"
        )
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of(*NAMES)
    }

    /**
     * Serves the ten string properties, including id, which is a String in FamilyMemberResponse.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "birthCertificate")
    /**
     * Boxed Long delegate shared by parent_id and patient_id.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "parentId")
    /**
     * Resolved through Moshi, so the decoding of the nested object, its user and its Any-typed
     * fields is defined by the Patient type's own adapter, not here.
     */
    private val patientAdapter: JsonAdapter<FamilyMemberResponse.Patient?> =
        moshi.adapter(FamilyMemberResponse.Patient::class.java, emptySet(), "patient")

    /**
     * All thirteen locals start null and a missing key leaves its property null, so no key is
     * required; if a key repeats, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): FamilyMemberResponse {
        var birthCertificate: String? = null
        var familyPhoto: String? = null
        var fatherName: String? = null
        var fatherTitle: String? = null
        var id: String? = null
        var name: String? = null
        var parentId: Long? = null
        var patient: FamilyMemberResponse.Patient? = null
        var patientId: Long? = null
        var relationship: String? = null
        var status: String? = null
        var rejectReason: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> birthCertificate = stringAdapter.fromJson(reader)
                1 -> familyPhoto = stringAdapter.fromJson(reader)
                2 -> fatherName = stringAdapter.fromJson(reader)
                3 -> fatherTitle = stringAdapter.fromJson(reader)
                4 -> id = stringAdapter.fromJson(reader)
                5 -> name = stringAdapter.fromJson(reader)
                6 -> parentId = longAdapter.fromJson(reader)
                // Consumes the whole nested object, so the loop resumes at the next key of the
                // outer object.
                7 -> patient = patientAdapter.fromJson(reader)
                8 -> patientId = longAdapter.fromJson(reader)
                9 -> relationship = stringAdapter.fromJson(reader)
                10 -> status = stringAdapter.fromJson(reader)
                11 -> rejectReason = stringAdapter.fromJson(reader)
                12 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped first
                    // and then its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the outer object once hasNext turns false, leaving the reader positioned for
        // whatever encloses this value.
        reader.endObject()

        return FamilyMemberResponse(
            birthCertificate = birthCertificate,
            familyPhoto = familyPhoto,
            fatherName = fatherName,
            fatherTitle = fatherTitle,
            id = id,
            name = name,
            parentId = parentId,
            patient = patient,
            patientId = patientId,
            relationship = relationship,
            status = status,
            rejectReason = rejectReason,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value: FamilyMemberResponse?) {
        // Null is rejected before any output, so no partial object is started.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birth_certificate")
        stringAdapter.toJson(writer, value.birthCertificate)
        writer.name("family_photo")
        stringAdapter.toJson(writer, value.familyPhoto)
        writer.name("father_name")
        stringAdapter.toJson(writer, value.fatherName)
        writer.name("father_title")
        stringAdapter.toJson(writer, value.fatherTitle)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("parent_id")
        longAdapter.toJson(writer, value.parentId)
        // Delegates to patientAdapter, which writes the nested object; how a null patient appears
        // is up to that adapter and the writer.
        writer.name("patient")
        patientAdapter.toJson(writer, value.patient)
        writer.name("patient_id")
        longAdapter.toJson(writer, value.patientId)
        writer.name("relationship")
        stringAdapter.toJson(writer, value.relationship)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("reject_reason")
        stringAdapter.toJson(writer, value.rejectReason)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FamilyMemberResponse)"
}
