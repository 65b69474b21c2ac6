/*
 * Converts coupon batch objects nested inside coupon list entries between JSON and
 * CouponListResponse.Data.CouponBatch. toJson writes twenty-five keys in the order of the options
 * list, each through the adapter for that field's type. fromJson walks the object, stores each
 * recognised value in a local, clears that key's bit in mask0 and skips unrecognised keys. After
 * the object ends, a mask showing every key present leads to a direct constructor call. Any other
 * mask goes through the cached default-arguments constructor, which fills the missing fields with
 * their declared defaults.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CouponListResponse_Data_CouponBatchJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CouponListResponse.Data.CouponBatch>() {
  /**
   * Index order here must match the when branches and bit positions in fromJson and the parameter
   * order in the reflective lookup; the twenty-five names use bits 0 to 24 of a 32-bit mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicable_ids",
      "batch_name_en", "batch_name_mm", "benefit_type", "coupon_employees", "coupon_type",
      "created_at", "description_en", "description_mm", "discount_amount", "discount_item_type",
      "effective_date", "expiration_date", "expire_on", "id", "is_notified", "is_notify", "no_charge",
      "redeem_limit", "redeem_limit_per_user", "redeemed_count", "status", "updated_at",
      "value_number", "value_unit")

  /**
   * Built from a parameterized List type so elements decode as boxed Longs; used only for
   * applicable_ids.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "applicableIds")

  /**
   * Shared by all sixteen String fields, including amounts and dates, which are kept as text with
   * no parsing in this adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "batchNameEn")

  /**
   * Elements are declared as Any, so Moshi decodes each one as plain maps, lists, strings, numbers
   * or booleans and applies no element type.
   */
  private val listOfObjectAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "couponEmployees")

  /**
   * Used only for id.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by the six Int fields, from the two notification flags through redeemed_count.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isNotified")

  @Volatile
  private var constructorRef: Constructor<CouponListResponse.Data.CouponBatch>? = null

  override fun toJson(writer: JsonWriter, value: CouponListResponse.Data.CouponBatch?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, whatever order they had when read.
    writer.beginObject()
    writer.name("applicable_ids")
    listOfLongAdapter.toJson(writer, value.applicableIds)
    writer.name("batch_name_en")
    stringAdapter.toJson(writer, value.batchNameEn)
    writer.name("batch_name_mm")
    stringAdapter.toJson(writer, value.batchNameMm)
    writer.name("benefit_type")
    stringAdapter.toJson(writer, value.benefitType)
    writer.name("coupon_employees")
    // On output the same List<Any> adapter chooses how to write each element from its runtime
    // type.
    listOfObjectAdapter.toJson(writer, value.couponEmployees)
    writer.name("coupon_type")
    stringAdapter.toJson(writer, value.couponType)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("description_en")
    stringAdapter.toJson(writer, value.descriptionEn)
    writer.name("description_mm")
    stringAdapter.toJson(writer, value.descriptionMm)
    writer.name("discount_amount")
    stringAdapter.toJson(writer, value.discountAmount)
    writer.name("discount_item_type")
    stringAdapter.toJson(writer, value.discountItemType)
    writer.name("effective_date")
    stringAdapter.toJson(writer, value.effectiveDate)
    writer.name("expiration_date")
    stringAdapter.toJson(writer, value.expirationDate)
    writer.name("expire_on")
    stringAdapter.toJson(writer, value.expireOn)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("is_notified")
    integerAdapter.toJson(writer, value.isNotified)
    writer.name("is_notify")
    integerAdapter.toJson(writer, value.isNotify)
    writer.name("no_charge")
    integerAdapter.toJson(writer, value.noCharge)
    writer.name("redeem_limit")
    integerAdapter.toJson(writer, value.redeemLimit)
    writer.name("redeem_limit_per_user")
    integerAdapter.toJson(writer, value.redeemLimitPerUser)
    writer.name("redeemed_count")
    integerAdapter.toJson(writer, value.redeemedCount)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("value_number")
    stringAdapter.toJson(writer, value.valueNumber)
    writer.name("value_unit")
    stringAdapter.toJson(writer, value.valueUnit)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CouponListResponse.Data.CouponBatch {
    // Each field read clears its bit; the bits left set select defaults in the synthetic constructor.
    var mask0 = -1
    // Starting every local at null means an absent key leaves null in the value and a set bit in
    // mask0.
    var applicableIds: List<Long>? = null
    var batchNameEn: String? = null
    var batchNameMm: String? = null
    var benefitType: String? = null
    var couponEmployees: List<Any>? = null
    var couponType: String? = null
    var createdAt: String? = null
    var descriptionEn: String? = null
    var descriptionMm: String? = null
    var discountAmount: String? = null
    var discountItemType: String? = null
    var effectiveDate: String? = null
    var expirationDate: String? = null
    var expireOn: String? = null
    var id: Long? = null
    var isNotified: Int? = null
    var isNotify: Int? = null
    var noCharge: Int? = null
    var redeemLimit: Int? = null
    var redeemLimitPerUser: Int? = null
    var redeemedCount: Int? = null
    var status: String? = null
    var updatedAt: String? = null
    var valueNumber: String? = null
    var valueUnit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for a name
      // not listed; a duplicated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          applicableIds = listOfLongAdapter.fromJson(reader)
          // Cleared whether or not the value read is null, so a JSON null is kept rather than
          // replaced by a default.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          batchNameEn = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          batchNameMm = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          benefitType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          couponEmployees = listOfObjectAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          couponType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          descriptionEn = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          descriptionMm = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          discountAmount = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          discountItemType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          effectiveDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          expirationDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          expireOn = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          id = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          isNotified = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          isNotify = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          noCharge = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          redeemLimit = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          redeemLimitPerUser = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          redeemedCount = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          valueNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          valueUnit = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -33554432 is -(2^25), which is -1 with bits 0 through 24 cleared, meaning all twenty-five
    // keys were read. If only "is_notify" is missing, bit 16 stays set and the mask is -33488896,
    // so the reflective constructor is used.
    if (mask0 == -33554432) {
      return CouponListResponse.Data.CouponBatch(
          applicableIds = applicableIds,
          batchNameEn = batchNameEn,
          batchNameMm = batchNameMm,
          benefitType = benefitType,
          couponEmployees = couponEmployees,
          couponType = couponType,
          createdAt = createdAt,
          descriptionEn = descriptionEn,
          descriptionMm = descriptionMm,
          discountAmount = discountAmount,
          discountItemType = discountItemType,
          effectiveDate = effectiveDate,
          expirationDate = expirationDate,
          expireOn = expireOn,
          id = id,
          isNotified = isNotified,
          isNotify = isNotify,
          noCharge = noCharge,
          redeemLimit = redeemLimit,
          redeemLimitPerUser = redeemLimitPerUser,
          redeemedCount = redeemedCount,
          status = status,
          updatedAt = updatedAt,
          valueNumber = valueNumber,
          valueUnit = valueUnit,
      )
    } else {
      // The parameter types mirror the property order: both lists as raw List, id as a boxed Long,
      // six boxed Ints, and finally the primitive int mask and the marker class of Kotlin's
      // default-arguments constructor.
      val localConstructor: Constructor<CouponListResponse.Data.CouponBatch> = this.constructorRef
          ?: CouponListResponse.Data.CouponBatch::class.java.getDeclaredConstructor(
              List::class.java, String::class.java, String::class.java, String::class.java,
              List::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Long::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Nulls for absent keys are placeholders; each set bit makes the constructor substitute that
      // parameter's default.
      return localConstructor.newInstance(
          applicableIds,
          batchNameEn,
          batchNameMm,
          benefitType,
          couponEmployees,
          couponType,
          createdAt,
          descriptionEn,
          descriptionMm,
          discountAmount,
          discountItemType,
          effectiveDate,
          expirationDate,
          expireOn,
          id,
          isNotified,
          isNotify,
          noCharge,
          redeemLimit,
          redeemLimitPerUser,
          redeemedCount,
          status,
          updatedAt,
          valueNumber,
          valueUnit,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("CouponListResponse.Data.CouponBatch").append(')') }
}
