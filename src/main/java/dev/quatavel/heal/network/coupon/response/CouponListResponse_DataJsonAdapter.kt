/*
 * Converts coupon list entries between JSON objects and CouponListResponse.Data, handing each
 * field to a Moshi adapter picked by its type and shared among fields of that type. toJson writes
 * all eleven keys in one fixed order. fromJson reads keys in any order, skips unknown ones and
 * records which keys appeared in a bit mask. When every key was seen it calls the constructor
 * directly. Otherwise it looks up Kotlin's default-arguments constructor once, caches it in
 * constructorRef, and passes it the mask so that absent fields get their declared defaults.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CouponListResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CouponListResponse.Data>() {
  /**
   * The position of each name here is the index selectName returns, which must equal both the when
   * branch in fromJson and the bit that branch clears; inserting a name shifts every later index
   * and bit and changes the all-present mask constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "coupon_batch",
      "coupon_batch_id", "created_at", "id", "is_redeemed", "limit_status", "status", "type",
      "updated_at", "visibility_status")

  /**
   * One adapter serves all seven String fields; the trailing "code" only names it in Moshi's error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val couponBatchAdapter: JsonAdapter<CouponListResponse.Data.CouponBatch?> =
      moshi.adapter(CouponListResponse.Data.CouponBatch::class.java, emptySet(), "couponBatch")

  /**
   * Shared by couponBatchId and id; the boxed Long type lets a missing or null value be held as
   * null.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "couponBatchId")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isRedeemed")

  @Volatile
  private var constructorRef: Constructor<CouponListResponse.Data>? = null

  override fun toJson(writer: JsonWriter, value: CouponListResponse.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Only the object itself is checked for null; null fields are passed on to their adapters
    // along with their names.
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("coupon_batch")
    couponBatchAdapter.toJson(writer, value.couponBatch)
    writer.name("coupon_batch_id")
    longAdapter.toJson(writer, value.couponBatchId)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("is_redeemed")
    integerAdapter.toJson(writer, value.isRedeemed)
    writer.name("limit_status")
    stringAdapter.toJson(writer, value.limitStatus)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("visibility_status")
    stringAdapter.toJson(writer, value.visibilityStatus)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CouponListResponse.Data {
    // Each field read clears its bit; the bits left set select defaults in the synthetic constructor.
    var mask0 = -1
    // Every local starts null, so a key that never appears leaves its value null and its bit set.
    var code: String? = null
    var couponBatch: CouponListResponse.Data.CouponBatch? = null
    var couponBatchId: Long? = null
    var createdAt: String? = null
    var id: Long? = null
    var isRedeemed: Int? = null
    var limitStatus: String? = null
    var status: String? = null
    var type: String? = null
    var updatedAt: String? = null
    var visibilityStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value, and its bit is already
      // clear; key order in the input does not matter.
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null reaches the
          // constructor in place of the default.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          couponBatch = couponBatchAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          couponBatchId = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          id = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          isRedeemed = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          limitStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          visibilityStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2048 is -1 with bits 0 through 10 cleared, meaning all eleven keys were present. For
    // example, a body missing only "type" leaves bit 8 set, giving -1792, which takes the
    // reflective path.
    if (mask0 == -2048) {
      return CouponListResponse.Data(
          code = code,
          couponBatch = couponBatch,
          couponBatchId = couponBatchId,
          createdAt = createdAt,
          id = id,
          isRedeemed = isRedeemed,
          limitStatus = limitStatus,
          status = status,
          type = type,
          updatedAt = updatedAt,
          visibilityStatus = visibilityStatus,
      )
    } else {
      // The types must follow the declared parameter order, then the int mask and the marker class
      // that Kotlin's default-arguments constructor takes; any mismatch makes
      // getDeclaredConstructor throw NoSuchMethodException on the first partial object.
      val localConstructor: Constructor<CouponListResponse.Data> = this.constructorRef
          ?: CouponListResponse.Data::class.java.getDeclaredConstructor(String::class.java,
              CouponListResponse.Data.CouponBatch::class.java, Long::class.javaObjectType,
              String::class.java, Long::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent keys pass null here, and the set bits in mask0 tell the constructor to use each
      // such parameter's default instead.
      return localConstructor.newInstance(
          code,
          couponBatch,
          couponBatchId,
          createdAt,
          id,
          isRedeemed,
          limitStatus,
          status,
          type,
          updatedAt,
          visibilityStatus,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CouponListResponse.Data").append(')') }
}
