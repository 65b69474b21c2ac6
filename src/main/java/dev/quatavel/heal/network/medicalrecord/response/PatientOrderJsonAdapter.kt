/*
 * Converts PatientOrder to and from a JSON object using Moshi's streaming API, with one shared
 * String adapter for all six fields. fromJson walks the object once and sends each recognised key,
 * by its index in the options table, into a local variable, then builds the data class. toJson
 * writes all six keys in declaration order and rejects a null value instead of writing it.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PatientOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PatientOrder>() {
  /**
   * Indices 0 to 5 follow this order and must match the when branches in fromJson; for example,
   * "ServiceName" yields 4 and fills serviceName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DepartmentName", "EnteredBy",
      "OrderDate", "ServiceCode", "ServiceName", "SubDepartmentName")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "departmentName")

  override fun toString(): String = "GeneratedJsonAdapter(PatientOrder)"

  override fun fromJson(reader: JsonReader): PatientOrder {
    var departmentName: String? = null
    var enteredBy: String? = null
    var orderDate: String? = null
    var serviceCode: String? = null
    var serviceName: String? = null
    var subDepartmentName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value, and keys that never appear leave their
      // fields null, so an empty object yields a PatientOrder whose fields are all null.
      when (reader.selectName(options)) {
        0 -> departmentName = stringAdapter.fromJson(reader)
        1 -> enteredBy = stringAdapter.fromJson(reader)
        2 -> orderDate = stringAdapter.fromJson(reader)
        3 -> serviceCode = stringAdapter.fromJson(reader)
        4 -> serviceName = stringAdapter.fromJson(reader)
        5 -> subDepartmentName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just past this object so that an enclosing
    // adapter can continue.
    reader.endObject()
    return PatientOrder(
        departmentName = departmentName,
        enteredBy = enteredBy,
        orderDate = orderDate,
        serviceCode = serviceCode,
        serviceName = serviceName,
        subDepartmentName = subDepartmentName
    )
  }

  override fun toJson(writer: JsonWriter, value: PatientOrder?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DepartmentName")
    stringAdapter.toJson(writer, value.departmentName)
    writer.name("EnteredBy")
    stringAdapter.toJson(writer, value.enteredBy)
    writer.name("OrderDate")
    stringAdapter.toJson(writer, value.orderDate)
    writer.name("ServiceCode")
    stringAdapter.toJson(writer, value.serviceCode)
    writer.name("ServiceName")
    stringAdapter.toJson(writer, value.serviceName)
    writer.name("SubDepartmentName")
    stringAdapter.toJson(writer, value.subDepartmentName)
    writer.endObject()
  }
}
