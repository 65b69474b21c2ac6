/*
 * Converts one coupon detail JSON object to and from NewCouponDetailResponse.Data, mapping each
 * snake_case key to its Kotlin property. Reading makes a single pass over the object. Each key is
 * matched to an index in the options table, its value is decoded by the adapter for that type, and
 * a bit is cleared in an integer mask to record that the key was seen. When every tracked key was
 * present, the data class is built with its ordinary constructor. Otherwise a cached reflective
 * constructor receives the mask and decides the values of the missing parameters. Writing emits
 * all thirty keys in one fixed order.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import dev.quatavel.heal.network.doctor.response.SearchDoctor
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * Holds one child adapter per distinct value type, each resolved from the Moshi instance once when
 * the adapter is constructed, so fromJson and toJson only dispatch to them.
 */
class NewCouponDetailResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewCouponDetailResponse.Data>() {
  /**
   * The position of each name here is the index that selectName returns. The cases 0 to 29 in
   * fromJson and the mask bit of each field depend on this order, so inserting or reordering a
   * name means renumbering both. A name not in this table yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coupon_code",
      "applicable_ids", "available_doctors", "available_packages", "batch_name_en",
      "batch_name_mm", "benefit_type", "coupon_employees", "coupon_type", "couponcondition",
      "created_at", "description_en", "description_mm", "discount_amount", "discount_item_type",
      "effective_date", "expiration_date", "expire_on", "id", "is_notified", "is_notify",
      "no_charge", "redeem_limit", "redeem_limit_per_user", "redeemed_count", "status",
      "updated_at", "value_number", "value_unit", "available_chat_channels")

  /**
   * A single String adapter serves every string field. The last argument only labels lookup
   * errors, so the name couponCode here does not tie the adapter to that one property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "couponCode")

  /**
   * The boxed Long type lets list elements be null, matching List<Long?>.
   */
  private val longListAdapter: JsonAdapter<List<Long?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "applicableIds")

  private val searchDoctorListAdapter: JsonAdapter<List<SearchDoctor?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchDoctor::class.java),
      emptySet(), "availableDoctors")

  private val availablePackageListAdapter:
      JsonAdapter<List<NewCouponDetailResponse.Data.AvailablePackage?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NewCouponDetailResponse.Data.AvailablePackage::class.java), emptySet(), "availablePackages")

  /**
   * Elements are decoded by Moshi's general Object adapter into maps, lists, strings, Doubles,
   * booleans or null, with no typed model behind them.
   */
  private val objectListAdapter: JsonAdapter<List<Any?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "couponEmployees")

  private val couponConditionAdapter: JsonAdapter<NewCouponDetailResponse.Data.CouponCondition> =
      moshi.adapter(NewCouponDetailResponse.Data.CouponCondition::class.java, emptySet(),
      "couponCondition")

  /**
   * Boxed Long and Int types match the nullable id and counter properties of the data class.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isNotified")

  private val chatDataListAdapter: JsonAdapter<List<NewCouponDetailResponse.Data.ChatData?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NewCouponDetailResponse.Data.ChatData::class.java), emptySet(), "availableChatChannels")

  /**
   * Lazily filled with the reflective constructor on the first partial object and reused
   * afterwards. Volatile makes a stored reference visible to other threads. Two threads racing on
   * the first call may both do the lookup, and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<NewCouponDetailResponse.Data>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NewCouponDetailResponse.Data)"

  /**
   * Starts every property as null and fills only those whose keys appear. A repeated key
   * overwrites the earlier value, and its mask bit stays cleared. The choice of constructor then
   * depends only on which keys were seen, not on whether their values were null.
   */
  override fun fromJson(reader: JsonReader): NewCouponDetailResponse.Data {
    var couponCode: String? = null
    var applicableIds: List<Long?>? = null
    var availableDoctors: List<SearchDoctor?>? = null
    var availablePackages: List<NewCouponDetailResponse.Data.AvailablePackage?>? = null
    var batchNameEn: String? = null
    var batchNameMm: String? = null
    var benefitType: String? = null
    var couponEmployees: List<Any?>? = null
    var couponType: String? = null
    var couponCondition: NewCouponDetailResponse.Data.CouponCondition? = null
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
    var availableChatChannels: List<NewCouponDetailResponse.Data.ChatData?>? = null
    // All 32 bits start set; bit i means the field at options index i has not been seen yet.
    var mask0 = -1
    // Fails if the next token is not an object start, before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            couponCode = stringAdapter.fromJson(reader)
            // Clears bit 0. The bit is cleared whatever value was read, so an explicit JSON null
            // still counts as present.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            applicableIds = longListAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            availableDoctors = searchDoctorListAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            availablePackages = availablePackageListAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            batchNameEn = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            batchNameMm = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            benefitType = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            couponEmployees = objectListAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            couponType = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            couponCondition = couponConditionAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            createdAt = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
            descriptionEn = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
            descriptionMm = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
            discountAmount = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
            discountItemType = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
            effectiveDate = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
            expirationDate = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
            expireOn = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
            id = longAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
            isNotified = integerAdapter.fromJson(reader)
            mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
            isNotify = integerAdapter.fromJson(reader)
            mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
            noCharge = integerAdapter.fromJson(reader)
            mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
            redeemLimit = integerAdapter.fromJson(reader)
            mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
            redeemLimitPerUser = integerAdapter.fromJson(reader)
            mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
            redeemedCount = integerAdapter.fromJson(reader)
            mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
            status = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
            updatedAt = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
            valueNumber = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
            valueUnit = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
            // This case clears no mask bit, so the presence or absence of available_chat_channels
            // never changes which construction path below is taken.
            availableChatChannels = chatDataListAdapter.fromJson(reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for its caller.
    reader.endObject()
    // Bits 29 to 31 are never cleared, so this value means bits 0 to 28 were all cleared, that is,
    // every key from coupon_code to value_unit appeared. For example, JSON lacking only "status"
    // (index 25) leaves mask0 at 0xe2000000, which fails this test and takes the else branch.
    if (mask0 == 0xe0000000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return NewCouponDetailResponse.Data(
          couponCode = couponCode,
          applicableIds = applicableIds,
          availableDoctors = availableDoctors,
          availablePackages = availablePackages,
          batchNameEn = batchNameEn,
          batchNameMm = batchNameMm,
          benefitType = benefitType,
          couponEmployees = couponEmployees,
          couponType = couponType,
          couponCondition = couponCondition,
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
          availableChatChannels = availableChatChannels
      )
    } else {
      // The parameter types must list the Data constructor's parameters in declaration order,
      // followed by the primitive int mask and the marker type. A mismatch makes
      // getDeclaredConstructor throw at the first partial object rather than at compile time.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NewCouponDetailResponse.Data> =
          this.constructorRef ?:
              NewCouponDetailResponse.Data::class.java.getDeclaredConstructor(String::class.java,
              List::class.java, List::class.java, List::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java, String::class.java,
              NewCouponDetailResponse.Data.CouponCondition::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes the 30 field values in the same order as the parameter types, then mask0, whose set
      // bits flag the missing parameters, and null for the marker slot.
      return localConstructor.newInstance(
          couponCode,
          applicableIds,
          availableDoctors,
          availablePackages,
          batchNameEn,
          batchNameMm,
          benefitType,
          couponEmployees,
          couponType,
          couponCondition,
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
          availableChatChannels,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property under its JSON name in the options order, delegating each value, null
   * included, to the same child adapters used for reading.
   */
  override fun toJson(writer: JsonWriter, value: NewCouponDetailResponse.Data?) {
    // A null Data is rejected rather than written as JSON null; callers that need nulls must use
    // the nullSafe wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coupon_code")
    stringAdapter.toJson(writer, value.couponCode)
    writer.name("applicable_ids")
    longListAdapter.toJson(writer, value.applicableIds)
    writer.name("available_doctors")
    searchDoctorListAdapter.toJson(writer, value.availableDoctors)
    writer.name("available_packages")
    availablePackageListAdapter.toJson(writer, value.availablePackages)
    writer.name("batch_name_en")
    stringAdapter.toJson(writer, value.batchNameEn)
    writer.name("batch_name_mm")
    stringAdapter.toJson(writer, value.batchNameMm)
    writer.name("benefit_type")
    stringAdapter.toJson(writer, value.benefitType)
    writer.name("coupon_employees")
    objectListAdapter.toJson(writer, value.couponEmployees)
    writer.name("coupon_type")
    stringAdapter.toJson(writer, value.couponType)
    // The key has no underscore, unlike the others, and must stay identical to options index 9 so
    // that a written object reads back into couponCondition.
    writer.name("couponcondition")
    couponConditionAdapter.toJson(writer, value.couponCondition)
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
    writer.name("available_chat_channels")
    chatDataListAdapter.toJson(writer, value.availableChatChannels)
    writer.endObject()
  }
}
