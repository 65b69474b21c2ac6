/*
 * Converts MedicalRecordDataSource to and from JSON with Moshi's streaming reader and writer. Keys
 * are literal strings here and are not read from the @Json names, so renaming a key means editing
 * options, the fromJson branch indices that follow it, and toJson. Moshi finds this class by name
 * because the data class has generateAdapter = true, and builds it with a Moshi.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MedicalRecordDataSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MedicalRecordDataSource>() {

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MedicalRecordDataSource)")
    }

    /**
     * selectName returns a key's position in this list, 0 for DoctorName up to 9 for
     * Specialisation, or -1 for any other key; reordering entries would send values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "DoctorName", 
        "EncounterDate", 
        "EncounterId", 
        "EncounterNo", 
        "EncounterType", 
        "FacilityId", 
        "FacilityName", 
        "RegistrationId", 
        "RegistrationNo",
        "Specialisation",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "doctorName")
    /**
     * javaObjectType asks for boxed Long, whose Moshi adapter reads JSON null as null; nextLong
     * also accepts a quoted number such as "42", while 4.2 fails with a JsonDataException.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "encounterId")

    override fun fromJson(reader: JsonReader): MedicalRecordDataSource {
        var doctorName: String? 
        var encounterDate: String? 
        var encounterId: Long? 
        var encounterNo: String? 
        var encounterType: String? 
        var facilityId: Long? 
        var facilityName: String? 
        var registrationId: Long? 
        var registrationNo: String? 
        var specialisation: String?

        reader.beginObject()

        // Keys missing from the object leave their field null, so {} gives a record of all nulls;
        // a key seen twice keeps its last value.
        doctorName = null
        encounterDate = null
        encounterId = null
        encounterNo = null
        encounterType = null
        facilityId = null
        facilityName = null
        registrationId = null
        registrationNo = null
        specialisation = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> doctorName = stringAdapter.fromJson(reader)
                1 -> encounterDate = stringAdapter.fromJson(reader)
                2 -> encounterId = longAdapter.fromJson(reader)
                3 -> encounterNo = stringAdapter.fromJson(reader)
                4 -> encounterType = stringAdapter.fromJson(reader)
                5 -> facilityId = longAdapter.fromJson(reader)
                6 -> facilityName = stringAdapter.fromJson(reader)
                7 -> registrationId = longAdapter.fromJson(reader)
                8 -> registrationNo = stringAdapter.fromJson(reader)
                9 -> specialisation = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value; for {"Foo":1,"DoctorName":"X"} the Foo pair is dropped and doctorName
                    // becomes X.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MedicalRecordDataSource(
            doctorName = doctorName,
            encounterDate = encounterDate,
            encounterId = encounterId,
            encounterNo = encounterNo,
            encounterType = encounterType,
            facilityId = facilityId,
            facilityName = facilityName,
            registrationId = registrationId,
            registrationNo = registrationNo,
            specialisation = specialisation
        )
    }

    override fun toJson(writer: JsonWriter, value: MedicalRecordDataSource?) {
        // A null record is rejected; wrap the adapter with nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each of the ten keys is written in this fixed order, with a null property passed to its
        // adapter as JSON null.
        writer.beginObject()
        writer.name("DoctorName")
        stringAdapter.toJson(writer, value.doctorName)
        writer.name("EncounterDate")
        stringAdapter.toJson(writer, value.encounterDate)
        writer.name("EncounterId")
        longAdapter.toJson(writer, value.encounterId)
        writer.name("EncounterNo")
        stringAdapter.toJson(writer, value.encounterNo)
        writer.name("EncounterType")
        stringAdapter.toJson(writer, value.encounterType)
        writer.name("FacilityId")
        longAdapter.toJson(writer, value.facilityId)
        writer.name("FacilityName")
        stringAdapter.toJson(writer, value.facilityName)
        writer.name("RegistrationId")
        longAdapter.toJson(writer, value.registrationId)
        writer.name("RegistrationNo")
        stringAdapter.toJson(writer, value.registrationNo)
        writer.name("Specialisation")
        stringAdapter.toJson(writer, value.specialisation)
        writer.endObject()
    }
}
