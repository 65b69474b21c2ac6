/*
 * Converts AppointmentDataSource to and from a JSON object using Moshi's reader and writer. The
 * constructor asks the given Moshi for three delegate adapters: nullable strings, nullable longs
 * and lists of MedicineDataSource, so nested medicine objects go through whatever adapter Moshi
 * holds for that type. fromJson matches each key against a prebuilt option table and fills local
 * variables, then builds the data class once the object closes. toJson writes every property back
 * under its key in a fixed order.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppointmentDataSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentDataSource>() {

    /**
     * The order of keys here is the contract for fromJson. selectName returns the position of the
     * matched key, so index 0 is appointment_date and 9 is status. Reordering this list without
     * changing the when branches would store values in the wrong properties.
     */
    val options: JsonReader.Options = JsonReader.Options.of("appointment_date", "appointment_id",
        "created_at", "doctor_name", "hrn", "id", "medicine_list", "patient_name", "patient_ph", "status")

    /**
     * One string adapter serves all eight string properties, not just appointmentDate.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "appointmentDate")

    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "id")

    val nullableListOfMedicineDataSourceAdapter: JsonAdapter<List<MedicineDataSource>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MedicineDataSource::class.java),
            emptySet(), "medicineList"
        )

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentDataSource)"

    /**
     * Any key left out of the JSON keeps its null start value. A key that appears twice ends with
     * the later value, since each branch simply overwrites.
     */
    override fun fromJson(reader: JsonReader): AppointmentDataSource {
        var appointmentDate: String? = null
        var appointmentId: String? = null
        var createdAt: String? = null
        var doctorName: String? = null
        var hrn: String? = null
        var id: Long? = null
        var medicineList: List<MedicineDataSource>? = null
        var patientName: String? = null
        var patientPh: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appointmentDate = nullableStringAdapter.fromJson(reader)
                1 -> appointmentId = nullableStringAdapter.fromJson(reader)
                2 -> createdAt = nullableStringAdapter.fromJson(reader)
                3 -> doctorName = nullableStringAdapter.fromJson(reader)
                4 -> hrn = nullableStringAdapter.fromJson(reader)
                5 -> id = nullableLongAdapter.fromJson(reader)
                6 -> medicineList = nullableListOfMedicineDataSourceAdapter.fromJson(reader)
                7 -> patientName = nullableStringAdapter.fromJson(reader)
                8 -> patientPh = nullableStringAdapter.fromJson(reader)
                9 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppointmentDataSource(
            appointmentDate = appointmentDate,
            appointmentId = appointmentId,
            createdAt = createdAt,
            doctorName = doctorName,
            hrn = hrn,
            id = id,
            medicineList = medicineList,
            patientName = patientName,
            patientPh = patientPh,
            status = status
        )
    }

    /**
     * All ten keys are written even when a property is null. Whether a null one appears in the
     * output is decided by the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AppointmentDataSource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appointment_date")
        nullableStringAdapter.toJson(writer, value_.appointmentDate)
        writer.name("appointment_id")
        nullableStringAdapter.toJson(writer, value_.appointmentId)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("doctor_name")
        nullableStringAdapter.toJson(writer, value_.doctorName)
        writer.name("hrn")
        nullableStringAdapter.toJson(writer, value_.hrn)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("medicine_list")
        nullableListOfMedicineDataSourceAdapter.toJson(writer, value_.medicineList)
        writer.name("patient_name")
        nullableStringAdapter.toJson(writer, value_.patientName)
        writer.name("patient_ph")
        nullableStringAdapter.toJson(writer, value_.patientPh)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
