/*
 * Maps a pharmacy history record between JSON and PharmacyHistoryDataSource and hands the nested
 * parts to other adapters. medicine_list goes through a List adapter whose elements use Moshi's
 * adapter for MedicineDataSource. order goes through the adapter for OrderDataSource, so a single
 * fromJson call parses the whole tree, including each order's township. toJson mirrors the read,
 * writing the fifteen keys in options order and letting the same nested adapters write the list
 * and the order.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PharmacyHistoryDataSourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PharmacyHistoryDataSource>() {
  /**
   * The when branches in fromJson depend on these positions. For example, "medicine_list" is 8,
   * "order" is 9 and "total_amount" is 14; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appointment_date",
      "appointment_id", "created_at", "delivery_location", "doctor_id", "doctor_name", "hrn", "id",
      "medicine_list", "order", "patient_id", "patient_name", "patient_ph", "status",
      "total_amount")

  /**
   * A single String adapter covers all eight String properties. Numeric JSON values in those keys
   * are accepted and kept as their text.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "appointmentDate")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "doctorId")

  /**
   * Types.newParameterizedType builds the List<MedicineDataSource> type at runtime, because a
   * plain class literal cannot carry the element type. Moshi's collection adapter then reads the
   * JSON array one element at a time.
   */
  private val medicineListAdapter: JsonAdapter<List<MedicineDataSource>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MedicineDataSource::class.java),
      emptySet(), "medicineList")

  private val orderAdapter: JsonAdapter<OrderDataSource?> =
      moshi.adapter(OrderDataSource::class.java, emptySet(), "order")

  /**
   * The value is boxed so a JSON null yields null. This differs from the order's total_amount,
   * which the order adapter keeps as a String.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "totalAmount")

  override fun toString(): String = "GeneratedJsonAdapter(PharmacyHistoryDataSource)"

  override fun fromJson(reader: JsonReader): PharmacyHistoryDataSource? {
    // All fifteen locals start as null, so an omitted key, such as a record with no order, leaves
    // that property null. When a key repeats, the last value wins.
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
      when (reader.selectName(options)) {
        0 -> appointmentDate = stringAdapter.fromJson(reader)
        1 -> appointmentId = stringAdapter.fromJson(reader)
        2 -> createdAt = stringAdapter.fromJson(reader)
        3 -> deliveryLocation = stringAdapter.fromJson(reader)
        4 -> doctorId = longAdapter.fromJson(reader)
        5 -> doctorName = stringAdapter.fromJson(reader)
        6 -> hrn = stringAdapter.fromJson(reader)
        7 -> id = longAdapter.fromJson(reader)
        8 -> medicineList = medicineListAdapter.fromJson(reader)
        9 -> order = orderAdapter.fromJson(reader)
        10 -> patientId = longAdapter.fromJson(reader)
        11 -> patientName = stringAdapter.fromJson(reader)
        12 -> patientPh = stringAdapter.fromJson(reader)
        13 -> status = stringAdapter.fromJson(reader)
        14 -> totalAmount = doubleAdapter.fromJson(reader)
        -1 -> {
          // The name of an unknown key is skipped before its value, because selectName left it
          // unread. Whole nested objects or arrays under such keys are dropped as well.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PharmacyHistoryDataSource(
        appointmentDate = appointmentDate,
        appointmentId = appointmentId,
        createdAt = createdAt,
        deliveryLocation = deliveryLocation,
        doctorId = doctorId,
        doctorName = doctorName,
        hrn = hrn,
        id = id,
        medicineList = medicineList,
        order = order,
        patientId = patientId,
        patientName = patientName,
        patientPh = patientPh,
        status = status,
        totalAmount = totalAmount
    )
  }

  override fun toJson(writer: JsonWriter, value: PharmacyHistoryDataSource?) {
    // This adapter does not write null records itself; wrapping it with nullSafe() handles that
    // case before this check is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order. The list and the order are written as nested JSON inside
    // this object by their own adapters.
    writer.beginObject()
    writer.name("appointment_date")
    stringAdapter.toJson(writer, value.appointmentDate)
    writer.name("appointment_id")
    stringAdapter.toJson(writer, value.appointmentId)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("delivery_location")
    stringAdapter.toJson(writer, value.deliveryLocation)
    writer.name("doctor_id")
    longAdapter.toJson(writer, value.doctorId)
    writer.name("doctor_name")
    stringAdapter.toJson(writer, value.doctorName)
    writer.name("hrn")
    stringAdapter.toJson(writer, value.hrn)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("medicine_list")
    medicineListAdapter.toJson(writer, value.medicineList)
    writer.name("order")
    orderAdapter.toJson(writer, value.order)
    writer.name("patient_id")
    longAdapter.toJson(writer, value.patientId)
    writer.name("patient_name")
    stringAdapter.toJson(writer, value.patientName)
    writer.name("patient_ph")
    stringAdapter.toJson(writer, value.patientPh)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("total_amount")
    doubleAdapter.toJson(writer, value.totalAmount)
    writer.endObject()
  }
}
