/*
 * Reads and writes DiagnosticDataSource as a flat JSON object with ten keys. Two shared adapters
 * cover all the fields: one for nullable Int values and one for nullable strings. fromJson fills a
 * local variable as each key appears and builds the object after the closing brace. toJson writes
 * the keys in the same order as options.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiagnosticDataSourceJsonAdapter(moshi: Moshi) : JsonAdapter<DiagnosticDataSource>() {
  /**
   * Order matters: selectName returns the matched key's index, and fromJson maps 0 to AccessionNo
   * through 9 to Status, so inserting a key here means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AccessionNo",
      "DepartmentId", "DiagSampleId", "EncodedDate", "LabNo", "OPIP", "ServiceId", "ServiceName",
      "StationId", "Status")

  /**
   * Int::class.javaObjectType selects the boxed Integer adapter, which accepts JSON null; a
   * non-integer number such as 12.5 makes reading fail.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "accessionNo")

  /**
   * Shared by all four string fields; EncodedDate is kept as raw text and is not parsed as a date
   * here.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "encodedDate")

  /**
   * A null object throws at once, while null fields are passed to the adapters; whether they
   * appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DiagnosticDataSource?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    
      writer.beginObject()
      writer.name("AccessionNo")
      integerAdapter.toJson(writer, value_.accessionNo)

      writer.name("DepartmentId")
      integerAdapter.toJson(writer, value_.departmentId)

      writer.name("DiagSampleId")
      integerAdapter.toJson(writer, value_.diagSampleId)

      writer.name("EncodedDate")
      stringAdapter.toJson(writer, value_.encodedDate)

      writer.name("LabNo")
      integerAdapter.toJson(writer, value_.labNo)

      writer.name("OPIP")
      stringAdapter.toJson(writer, value_.oPIP)

      writer.name("ServiceId")
      integerAdapter.toJson(writer, value_.serviceId)

      writer.name("ServiceName")
      stringAdapter.toJson(writer, value_.serviceName)

      writer.name("StationId")
      integerAdapter.toJson(writer, value_.stationId)

      writer.name("Status")
      stringAdapter.toJson(writer, value_.status)
      writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DiagnosticDataSource {
      // Every local starts as null, so a key missing from the input leaves that property null in
      // the result.
      var accessionNo: Int? = null
      var departmentId: Int? = null
      var diagSampleId: Int? = null
      var encodedDate: String? = null
      var labNo: Int? = null
      var oPIP: String? = null
      var serviceId: Int? = null
      var serviceName: String? = null
      var stationId: Int? = null
      var status: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // Unknown keys give -1 and are skipped together with their value, so new keys in the
          // input do not break parsing; a repeated key overwrites its earlier value.
          when (reader.selectName(options)) {
            0 -> accessionNo = integerAdapter.fromJson(reader)
            1 -> departmentId = integerAdapter.fromJson(reader)
            2 -> diagSampleId = integerAdapter.fromJson(reader)
            3 -> encodedDate = stringAdapter.fromJson(reader)
            4 -> labNo = integerAdapter.fromJson(reader)
            5 -> oPIP = stringAdapter.fromJson(reader)
            6 -> serviceId = integerAdapter.fromJson(reader)
            7 -> serviceName = stringAdapter.fromJson(reader)
            8 -> stationId = integerAdapter.fromJson(reader)
            9 -> status = stringAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
      }
      reader.endObject()
      return DiagnosticDataSource(
          accessionNo = accessionNo,
          departmentId = departmentId,
          diagSampleId = diagSampleId,
          encodedDate = encodedDate,
          labNo = labNo,
          oPIP = oPIP,
          serviceId = serviceId,
          serviceName = serviceName,
          stationId = stationId,
          status = status
      )
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DiagnosticDataSource").append(')')
    }
}
