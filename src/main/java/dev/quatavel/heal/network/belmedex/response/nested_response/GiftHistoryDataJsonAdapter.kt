/*
 * Converts GiftHistoryData to and from JSON without reflection. fromJson walks the object's keys
 * once and matches each against options by position. It stores every value in a nullable local and
 * builds the data class only after endObject, so presence is checked at the end. The nested
 * package and receiver objects go to the Package and Receiver adapters taken from the same Moshi
 * instance. toJson writes the six keys back in a fixed order with the same adapters.
 */
package dev.quatavel.heal.network.belmedex.response.nested_response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GiftHistoryDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GiftHistoryData>() {
  /**
   * Key order here fixes the indices used by the when in fromJson, so inserting or reordering a
   * name means renumbering every branch.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("amount", "created_at", "id",
      "package", "receiver", "receiver_id")

  public val amountAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "amount")

  public val receivedDateAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "receivedDate")

  /**
   * Shared by id and receiver_id, since both are non-null Long values.
   */
  public val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "id")

  public val packageAdapter: JsonAdapter<Package> = moshi.adapter<Package>(Package::class.java,
      emptySet(), "receivedPackage")

  public val receiverAdapter: JsonAdapter<Receiver> = moshi.adapter<Receiver>(Receiver::class.java,
      emptySet(), "receiver")

  public override fun toString(): String = "GeneratedJsonAdapter(GiftHistoryData)"

  override fun fromJson(reader: JsonReader): GiftHistoryData {
    var amount: Int? = null
    var receivedDate: String? = null
    var id: Long? = null
    var receivedPackage: Package? = null
    var receiver_: Receiver? = null
    var receiverId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed; if a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null property fails right here, while an absent key is
        // caught later by missingProperty.
        0 -> amount = amountAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount",
            reader)
        1 -> receivedDate = receivedDateAdapter.fromJson(reader) ?: throw
            unexpectedNull("receivedDate", "created_at", reader)
        2 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
            reader)
        3 -> receivedPackage = packageAdapter.fromJson(reader) ?: throw
            unexpectedNull("receivedPackage", "package", reader)
        4 -> receiver_ = receiverAdapter.fromJson(reader) ?: throw unexpectedNull("receiver_",
            "receiver", reader)
        5 -> receiverId = longAdapter.fromJson(reader) ?: throw unexpectedNull("receiverId",
            "receiver_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in the order written, so for {"amount": 5, "extra": 1} the extra key
    // is skipped and the error names created_at, the first absent key.
    return GiftHistoryData(
        amount = amount ?: throw missingProperty("amount", "amount", reader),
        receivedDate = receivedDate ?: throw missingProperty("receivedDate", "created_at",
            reader),
        id = id ?: throw missingProperty("id", "id", reader),
        receivedPackage = receivedPackage ?: throw missingProperty("receivedPackage", "package",
            reader),
        receiver = receiver_ ?: throw missingProperty("receiver_", "receiver", reader),
        receiverId = receiverId ?: throw missingProperty("receiverId", "receiver_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GiftHistoryData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("created_at")
    receivedDateAdapter.toJson(writer, value.receivedDate)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("package")
    packageAdapter.toJson(writer, value.receivedPackage)
    writer.name("receiver")
    receiverAdapter.toJson(writer, value.receiver)
    writer.name("receiver_id")
    longAdapter.toJson(writer, value.receiverId)
    writer.endObject()
  }
}
