/*
 * Maps AddFamilyMemberResponse.FamilyData to and from a flat JSON object of nine string fields.
 * One String adapter, obtained from Moshi in the constructor, reads and writes every field, so all
 * nine fields share one conversion rule. The read and write paths list the keys in the same order.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddFamilyMemberResponse_FamilyDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddFamilyMemberResponse.FamilyData>() {
    /**
     * The when in fromJson depends on this order, from "patient_id" at 0 through "id" at 8, so
     * inserting a key here means renumbering every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "patient_id",
        "parent_id",
        "title",
        "name",
        "father_title",
        "father_name",
        "relationship",
        "status",
        "id",
    )

    /**
     * The field name passed is "patientId", but this one adapter is reused for all nine
     * properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "patientId")

    override fun toString(): String = "GeneratedJsonAdapter(AddFamilyMemberResponse.FamilyData)"

    override fun fromJson(reader: JsonReader): AddFamilyMemberResponse.FamilyData {
        var _reader = reader
        _reader.beginObject()
        var patientId: String? = null
        var parentId: String? = null
        var title: String? = null
        var name: String? = null
        var fatherTitle: String? = null
        var fatherName: String? = null
        var relationship: String? = null
        var status: String? = null
        var id: String? = null
        // For example, {"name":"A","x":1} gives index 3 for name and then -1 for x, whose name and
        // value are skipped; the other eight fields stay null.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> patientId = stringAdapter.fromJson(_reader)
                1 -> parentId = stringAdapter.fromJson(_reader)
                2 -> title = stringAdapter.fromJson(_reader)
                3 -> name = stringAdapter.fromJson(_reader)
                4 -> fatherTitle = stringAdapter.fromJson(_reader)
                5 -> fatherName = stringAdapter.fromJson(_reader)
                6 -> relationship = stringAdapter.fromJson(_reader)
                7 -> status = stringAdapter.fromJson(_reader)
                8 -> id = stringAdapter.fromJson(_reader)
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the caller's reader resumes right after this
        // object, which the response adapter relies on when it reads "data".
        _reader.endObject()
        return AddFamilyMemberResponse.FamilyData(
            patientId = patientId,
            parentId = parentId,
            title = title,
            name = name,
            fatherTitle = fatherTitle,
            fatherName = fatherName,
            relationship = relationship,
            status = status,
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, value: AddFamilyMemberResponse.FamilyData?) {
        // Writing null throws instead of emitting a JSON null; wrap this adapter with nullSafe()
        // for nullable use.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All nine keys are written in the same order as options.
        writer.name("patient_id")
        stringAdapter.toJson(writer, value.patientId)

        writer.name("parent_id")
        stringAdapter.toJson(writer, value.parentId)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("father_title")
        stringAdapter.toJson(writer, value.fatherTitle)

        writer.name("father_name")
        stringAdapter.toJson(writer, value.fatherName)

        writer.name("relationship")
        stringAdapter.toJson(writer, value.relationship)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.endObject()
    }
}
