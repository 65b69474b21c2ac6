/*
 * Reads and writes PharmacySource as a JSON object of fifteen keys. Adapters for strings, longs,
 * doubles, the medicine list and the nested order are fetched once from the Moshi passed in, and
 * each one is shared by every field of its type. toJson emits the fifteen keys in declaration
 * order, and fromJson collects them in any order into nullable locals before calling the
 * constructor once. Nested values are handed to the MedicineDataSource and OrderDataSource
 * adapters that Moshi resolves, so their layout is defined there.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PharmacySourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PharmacySource>() {

    /**
     * The index of a name in this list is the number selectName returns, so inserting or
     * reordering a name must be mirrored in the when branches of fromJson; the 15 names map to 0
     * through 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appointment_date", "appointment_id",
        "created_at", "delivery_location",
        "doctor_id", "doctor_name",
        "hrn", "id",
        "medicine_list", "order",
        "patient_id", "patient_name",
        "patient_ph", "status",
        "total_amount")

    /**
     * One string adapter serves all nine string fields; the label passed in is only the first
     * field that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "appointmentDate")

    /**
     * Shared by doctorId, id and patientId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "doctorId")

    /**
     * Built from the parameterized type List<MedicineDataSource>, so each element goes through the
     * MedicineDataSource adapter.
     */
    private val nullableListOfMedicineDataSourceAdapter: JsonAdapter<List<MedicineDataSource>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MedicineDataSource::class.java),
            emptySet(), "medicineList")

    private val nullableOrderDataSourceAdapter: JsonAdapter<OrderDataSource?> =
        moshi.adapter(OrderDataSource::class.java, emptySet(), "order")

    /**
     * Uses the boxed Double class, matching the nullable totalAmount.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmount")

    override fun toJson(writer: JsonWriter, value: PharmacySource?) {
        // Writing a null record fails here; wrap this adapter with nullSafe() to emit JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("appointment_date")
        this.nullableStringAdapter.toJson(writer, value.appointmentDate)

        writer.name("appointment_id")
        this.nullableStringAdapter.toJson(writer, value.appointmentId)

        writer.name("created_at")
        this.nullableStringAdapter.toJson(writer, value.createdAt)

        writer.name("delivery_location")
        this.nullableStringAdapter.toJson(writer, value.deliveryLocation)

        writer.name("doctor_id")
        this.nullableLongAdapter.toJson(writer, value.doctorId)

        writer.name("doctor_name")
        this.nullableStringAdapter.toJson(writer, value.doctorName)

        writer.name("hrn")
        this.nullableStringAdapter.toJson(writer, value.hrn)

        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)

        writer.name("medicine_list")
        this.nullableListOfMedicineDataSourceAdapter.toJson(writer, value.medicineList)

        writer.name("order")
        this.nullableOrderDataSourceAdapter.toJson(writer, value.order)

        writer.name("patient_id")
        this.nullableLongAdapter.toJson(writer, value.patientId)

        writer.name("patient_name")
        this.nullableStringAdapter.toJson(writer, value.patientName)

        writer.name("patient_ph")
        this.nullableStringAdapter.toJson(writer, value.patientPh)

        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)

        writer.name("total_amount")
        this.nullableDoubleAdapter.toJson(writer, value.totalAmount)

        writer.endObject()
    }

    /**
     * Every field starts as null, so a key that never appears stays null in the result, and the
     * constructor is called once, after endObject.
     */
    override fun fromJson(reader: JsonReader): PharmacySource {
        var appointmentDate: String? = null
        var appointmentId: String? = null
        var createdAt: String? = null
        var deliveryLocation: String? = null
        var doctorId: Long? = null
        var doctorName: String? = null
        var hrn: String? = null
        var id: Long? = null
        var medicineList: List<MedicineDataSource>? = null
        var order: OrderDataSource? = null
        var patientId: Long? = null
        var patientName: String? = null
        var patientPh: String? = null
        var status: String? = null
        var totalAmount: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"id":7,"status":"paid","note":"x"} matches id at index 7 and status at
            // index 13, skips note through the -1 branch, and gives a record with id 7, status
            // "paid" and the other thirteen fields null.
            when (reader.selectName(this.options)) {
                0 -> appointmentDate = this.nullableStringAdapter.fromJson(reader)
                1 -> appointmentId = this.nullableStringAdapter.fromJson(reader)
                2 -> createdAt = this.nullableStringAdapter.fromJson(reader)
                3 -> deliveryLocation = this.nullableStringAdapter.fromJson(reader)
                4 -> doctorId = this.nullableLongAdapter.fromJson(reader)
                5 -> doctorName = this.nullableStringAdapter.fromJson(reader)
                6 -> hrn = this.nullableStringAdapter.fromJson(reader)
                7 -> id = this.nullableLongAdapter.fromJson(reader)
                8 -> medicineList = this.nullableListOfMedicineDataSourceAdapter.fromJson(reader)
                9 -> order = this.nullableOrderDataSourceAdapter.fromJson(reader)
                10 -> patientId = this.nullableLongAdapter.fromJson(reader)
                11 -> patientName = this.nullableStringAdapter.fromJson(reader)
                12 -> patientPh = this.nullableStringAdapter.fromJson(reader)
                13 -> status = this.nullableStringAdapter.fromJson(reader)
                14 -> totalAmount = this.nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including any nested array or object, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject needs every member to have been read, which holds because the loop exits only
        // once hasNext is false.
        reader.endObject()

        return PharmacySource(
            appointmentDate, appointmentId,
            createdAt, deliveryLocation,
            doctorId, doctorName,
            hrn, id,
            medicineList, order,
            patientId, patientName,
            patientPh, status,
            totalAmount
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PharmacySource)"
    }
}
