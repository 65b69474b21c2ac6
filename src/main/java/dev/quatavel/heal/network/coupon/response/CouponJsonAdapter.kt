/*
 * Converts between JSON objects with snake_case keys and Coupon values using Moshi. The
 * constructor looks up one delegate adapter per value type, and those adapters are reused for
 * every field of that type. fromJson matches each key against a fixed option table and keeps each
 * value in a nullable local, then builds the Coupon only after the object closes. toJson writes
 * all ten keys in the table's order. A JSON null, a missing key or a null Coupon makes either
 * direction throw.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

/**
 * selectName returns a key's position in the options table, so the when branches in fromJson
 * depend on that order; reordering or adding a key means updating both.
 */
public class CouponJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Coupon>() {
    // fields
  private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "coupon_batch_id", "code", "is_redeemed", "type", "limit_status", "visibility_status", "status", "created_at", "updated_at")

  /**
   * This one adapter decodes both id and coupon_batch_id.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * is_redeemed is read as a number, so a JSON true or false under that key fails to decode.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "isRedeemed")

  // toString impl
  override fun toString(): String = "GeneratedJsonAdapter(Coupon)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Coupon {
    // variables
    var couponId: Long? = null
    // Each local starts as null, so after the loop null can only mean the key never appeared,
    // because a JSON null is rejected inside the loop.
    var couponBatchId: Long? = null
    var code: String? = null
    var isRedeemed: Int? = null
    var type: String? = null
    var limitStatus: String? = null
    var visibilityStatus: String? = null
    var status: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in the table gives -1 and is left unread, which is why that branch skips the
      // name before the value.
      when (reader.selectName(this.options)) {
        // If a key appears twice, the later value overwrites the earlier one. A JSON null throws
        // with both the property name and the JSON key.
        0 -> couponId = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> couponBatchId = longAdapter.fromJson(reader) ?: throw unexpectedNull("couponBatchId", "coupon_batch_id", reader)
        2 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
        3 -> isRedeemed = intAdapter.fromJson(reader) ?: throw unexpectedNull("isRedeemed", "is_redeemed", reader)
        4 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        5 -> limitStatus = stringAdapter.fromJson(reader) ?: throw unexpectedNull("limitStatus", "limit_status", reader)
        6 -> visibilityStatus = stringAdapter.fromJson(reader) ?: throw unexpectedNull("visibilityStatus", "visibility_status", reader)
        7 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
        8 -> createdAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt", "created_at", reader)
        9 -> updatedAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("updatedAt", "updated_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is discarded, including any nested array or object.
          reader.skipValue()
        }
      }
    }
    // Missing-key errors are raised only after the whole object has been consumed.
    reader.endObject()

    // checkNotNull
    return Coupon(
        id = couponId ?: throw missingProperty("id", "id", reader),
        couponBatchId = couponBatchId ?: throw missingProperty("couponBatchId", "coupon_batch_id", reader),
        code = code ?: throw missingProperty("code", "code", reader),
        isRedeemed = isRedeemed ?: throw missingProperty("isRedeemed", "is_redeemed", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        limitStatus = limitStatus ?: throw missingProperty("limitStatus", "limit_status", reader),
        visibilityStatus = visibilityStatus ?: throw missingProperty("visibilityStatus", "visibility_status", reader),
        status = status ?: throw missingProperty("status", "status", reader),
        createdAt = createdAt ?: throw missingProperty("createdAt", "created_at", reader),
        updatedAt = updatedAt ?: throw missingProperty("updatedAt", "updated_at", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: Coupon?) {
    // Null is refused here, so callers that need to write null must wrap this adapter with
    // nullSafe().
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()

    // Keys are written in the table's order, and values are never null here because the Coupon
    // passed in is already non-null.
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("coupon_batch_id")
    longAdapter.toJson(writer, value.couponBatchId)
    writer.name("code")

    stringAdapter.toJson(writer, value.code)
    writer.name("is_redeemed")
    intAdapter.toJson(writer, value.isRedeemed)
    writer.name("type")

    stringAdapter.toJson(writer, value.type)
    writer.name("limit_status")
    stringAdapter.toJson(writer, value.limitStatus)
    writer.name("visibility_status")
    stringAdapter.toJson(writer, value.visibilityStatus)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)

    writer.endObject()
  }

}
