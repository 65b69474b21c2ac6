/*
 * Converts between a JSON object and MedicineDataSource with Moshi's streaming reader and writer.
 * fromJson matches each key against the fixed options list, reads its value with the adapter for
 * its type, and builds the result once the object closes. toJson writes every property back under
 * the same key names. Both Moshi adapters are looked up once, when this adapter is built, and are
 * reused on every call.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MedicineDataSourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MedicineDataSource>() {
  /**
   * Each name's position here is the number selectName returns, so the when branches in fromJson
   * must follow this order. For example, "Qty" sits at index 5 and lands in qty.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DrugName", "is_checked",
      "NetAmount", "PrescriptionDateTime", "PrescriptionNo", "Qty", "Schedule", "SellPrice",
      "UOM")

  /**
   * This one String adapter serves all eight String properties. A JSON number in any of those
   * slots is also accepted and returned as its text.
   */
  private val drugNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "drugName")

  private val isCheckedAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isChecked")

  override fun toString(): String = "GeneratedJsonAdapter(MedicineDataSource)"

  override fun fromJson(reader: JsonReader): MedicineDataSource? {
    // Every local starts as null, so a key missing from the input stays null in the result. A key
    // that appears twice keeps its last value.
    var drugName: String? = null
    var isChecked: Boolean? = null
    var netAmount: String? = null
    var prescriptionDateTime: String? = null
    var prescriptionNo: String? = null
    var qty: String? = null
    var schedule: String? = null
    var sellPrice: String? = null
    var uOM: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> drugName = drugNameAdapter.fromJson(reader)
        1 -> isChecked = isCheckedAdapter.fromJson(reader)
        2 -> netAmount = drugNameAdapter.fromJson(reader)
        3 -> prescriptionDateTime = drugNameAdapter.fromJson(reader)
        4 -> prescriptionNo = drugNameAdapter.fromJson(reader)
        5 -> qty = drugNameAdapter.fromJson(reader)
        6 -> schedule = drugNameAdapter.fromJson(reader)
        7 -> sellPrice = drugNameAdapter.fromJson(reader)
        8 -> uOM = drugNameAdapter.fromJson(reader)
        -1 -> {
          // selectName does not consume a name it fails to match. The name is therefore skipped
          // first, then its value, so unknown keys are dropped without breaking the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MedicineDataSource(
        drugName = drugName,
        isChecked = isChecked,
        netAmount = netAmount,
        prescriptionDateTime = prescriptionDateTime,
        prescriptionNo = prescriptionNo,
        qty = qty,
        schedule = schedule,
        sellPrice = sellPrice,
        uOM = uOM
    )
  }

  override fun toJson(writer: JsonWriter, value: MedicineDataSource?) {
    // A null MedicineDataSource is refused here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DrugName")
    drugNameAdapter.toJson(writer, value.drugName)
    writer.name("is_checked")
    isCheckedAdapter.toJson(writer, value.isChecked)
    writer.name("NetAmount")
    drugNameAdapter.toJson(writer, value.netAmount)
    writer.name("PrescriptionDateTime")
    drugNameAdapter.toJson(writer, value.prescriptionDateTime)
    writer.name("PrescriptionNo")
    drugNameAdapter.toJson(writer, value.prescriptionNo)
    writer.name("Qty")
    drugNameAdapter.toJson(writer, value.qty)
    writer.name("Schedule")
    drugNameAdapter.toJson(writer, value.schedule)
    writer.name("SellPrice")
    drugNameAdapter.toJson(writer, value.sellPrice)
    writer.name("UOM")
    drugNameAdapter.toJson(writer, value.uOM)
    writer.endObject()
  }
}
