/*
 * Reads and writes OrderDataSource as a JSON object with snake_case keys. fromJson walks the keys
 * once and routes each value through the String, Long or TownshipDataSource adapter picked by its
 * index in options. It builds the order after the closing brace. toJson emits all twelve keys in
 * the same order. The nested township is handled entirely by Moshi's adapter for
 * TownshipDataSource, so its JSON shape is decided there.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderDataSourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDataSource>() {
  /**
   * Each index in this list equals a when branch number: "city_id" is 1 and fills cityId, while
   * "township" is 11 and fills township. Reordering the list without the branches would put values
   * into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "city_id", "created_at",
      "id", "order_id", "order_type", "pharmacy_id", "prescribed_by", "status", "total_amount",
      "township_id", "township")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * javaObjectType asks for a boxed Long, so a JSON null comes back as null rather than failing.
   * The same adapter serves cityId, id and townshipId.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "cityId")

  private val townshipAdapter: JsonAdapter<TownshipDataSource?> =
      moshi.adapter(TownshipDataSource::class.java, emptySet(), "township")

  override fun toString(): String = "GeneratedJsonAdapter(OrderDataSource)"

  override fun fromJson(reader: JsonReader): OrderDataSource? {
    // A key absent from the input leaves its property null, and a repeated key overwrites the
    // earlier value.
    var address: String? = null
    var cityId: Long? = null
    var createdAt: String? = null
    var id: Long? = null
    var orderId: String? = null
    var orderType: String? = null
    var pharmacyId: String? = null
    var prescribedBy: String? = null
    var status: String? = null
    var totalAmount: String? = null
    var townshipId: Long? = null
    var township: TownshipDataSource? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = stringAdapter.fromJson(reader)
        1 -> cityId = longAdapter.fromJson(reader)
        2 -> createdAt = stringAdapter.fromJson(reader)
        3 -> id = longAdapter.fromJson(reader)
        4 -> orderId = stringAdapter.fromJson(reader)
        5 -> orderType = stringAdapter.fromJson(reader)
        6 -> pharmacyId = stringAdapter.fromJson(reader)
        7 -> prescribedBy = stringAdapter.fromJson(reader)
        8 -> status = stringAdapter.fromJson(reader)
        9 -> totalAmount = stringAdapter.fromJson(reader)
        10 -> townshipId = longAdapter.fromJson(reader)
        11 -> township = townshipAdapter.fromJson(reader)
        -1 -> {
          // An unmatched name is still pending after selectName, so it is skipped before its
          // value, however deeply that value nests.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderDataSource(
        address = address,
        cityId = cityId,
        createdAt = createdAt,
        id = id,
        orderId = orderId,
        orderType = orderType,
        pharmacyId = pharmacyId,
        prescribedBy = prescribedBy,
        status = status,
        totalAmount = totalAmount,
        townshipId = townshipId,
        township = township
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderDataSource?) {
    // Callers that need to write a null order must wrap this adapter with nullSafe(), since a bare
    // null stops here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("city_id")
    longAdapter.toJson(writer, value.cityId)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("order_id")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("order_type")
    stringAdapter.toJson(writer, value.orderType)
    writer.name("pharmacy_id")
    stringAdapter.toJson(writer, value.pharmacyId)
    writer.name("prescribed_by")
    stringAdapter.toJson(writer, value.prescribedBy)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("total_amount")
    stringAdapter.toJson(writer, value.totalAmount)
    writer.name("township_id")
    longAdapter.toJson(writer, value.townshipId)
    writer.name("township")
    townshipAdapter.toJson(writer, value.township)
    writer.endObject()
  }
}
