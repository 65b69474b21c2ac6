/*
 * Converts MyPackageDetailSource to and from a JSON object whose snake_case keys map one-to-one
 * onto the class's 38 constructor properties. Writing walks the properties in a fixed order and
 * hands each one to a per-type adapter obtained once from the Moshi instance. Reading fills local
 * variables from whichever keys appear, in any order, and skips unknown keys. Only
 * discount_percentage and corporate_discount_percentage affect how the object is built: a bit mask
 * records whether each was seen. When either is missing, the object is made through Kotlin's
 * default-argument constructor, found by reflection and cached, so the missing field takes its
 * declared default.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dev.quatavel.heal.network.payment.response.PaymentSuccessData
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Only silences the IDE spell-check inspection; nothing at run time depends on it.
 */
@Suppress("SpellCheckingInspection")
class MyPackageDetailSourceJsonAdapter(moshi: Moshi) : JsonAdapter<MyPackageDetailSource>() {
  /**
   * Position in this list is the index selectName returns in fromJson, so branch 0 is category_id
   * and branch 37 is facilities. Inserting or reordering a key shifts every later branch and also
   * the bit numbers 24 and 25 used for the mask, so all of these must be changed together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_id",
      "code", "corporate_discount_end_date", "corporate_discount_price", "corporate_price",
      "description", "description_mm", "digit_count", "discount_end_date", "discount_price",
      "duration", "duration_type", "id", "image", "is_new", "level", "name", "name_mm", "prefix",
      "price", "purchase_image", "services", "status", "type", "discount_percentage",
      "corporate_discount_percentage", "package_expire_in", "package_purchase_date", "expire_date",
      "package_code", "has_activated", "payment", "gender", "t_and_c", "t_and_c_mm", "subtitle",
      "subtitle_mm", "facilities")

  /**
   * Each adapter is fetched once per adapter instance and reused for every property of that Java
   * type; for example stringAdapter serves all String fields. The boxed javaObjectType classes let
   * the values be null.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "categoryId")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "corporateDiscountEndDate")

  /**
   * Types.newParameterizedType builds List<ServiceSource> at run time so Moshi resolves an adapter
   * that knows the element type instead of one for a raw List.
   */
  private val serviceListAdapter: JsonAdapter<List<ServiceSource>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceSource::class.java),
      emptySet(), "services")

  /**
   * The two percentage fields are the only Double properties, unlike the price fields, which go
   * through stringAdapter.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "discountPercentage")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasActivated")

  private val paymentAdapter: JsonAdapter<PaymentSuccessData?> =
      moshi.adapter(PaymentSuccessData::class.java, emptySet(), "payment")

  /**
   * Reads and writes a single Facility value under the facilities key, not a collection.
   */
  private val facilityAdapter: JsonAdapter<Facility?> = moshi.adapter(Facility::class.java,
      emptySet(), "facilities")

  @Volatile
  private var cachedConstructor: Constructor<MyPackageDetailSource>? = null

  /**
   * Returns the fixed text GeneratedJsonAdapter(MyPackageDetailSource); 36 is only the initial
   * StringBuilder capacity.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MyPackageDetailSource").append(')') }

  /**
   * Emits every key on every call, in the same order as the options list, and passes null
   * properties to their adapters rather than leaving the key out. A null root object is rejected,
   * so callers that may hold null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: MyPackageDetailSource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // beginObject and the matching endObject bracket all 38 name/value pairs. Each writer.name
    // call must be followed by exactly one value, which the property's adapter supplies.
    writer.beginObject()
    writer.name("category_id")
    longAdapter.toJson(writer, value_.categoryId)
    writer.name("code")
    integerAdapter.toJson(writer, value_.code)
    writer.name("corporate_discount_end_date")
    stringAdapter.toJson(writer, value_.corporateDiscountEndDate)
    writer.name("corporate_discount_price")
    stringAdapter.toJson(writer, value_.corporateDiscountPrice)
    writer.name("corporate_price")
    stringAdapter.toJson(writer, value_.corporatePrice)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("description_mm")
    stringAdapter.toJson(writer, value_.descriptionMm)
    writer.name("digit_count")
    integerAdapter.toJson(writer, value_.digitCount)
    writer.name("discount_end_date")
    stringAdapter.toJson(writer, value_.discountEndDate)
    writer.name("discount_price")
    stringAdapter.toJson(writer, value_.discountPrice)
    writer.name("duration")
    integerAdapter.toJson(writer, value_.duration)
    writer.name("duration_type")
    stringAdapter.toJson(writer, value_.durationType)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("is_new")
    integerAdapter.toJson(writer, value_.isNew)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("name_mm")
    stringAdapter.toJson(writer, value_.nameMm)
    writer.name("prefix")
    stringAdapter.toJson(writer, value_.prefix)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("purchase_image")
    stringAdapter.toJson(writer, value_.purchaseImage)
    writer.name("services")
    serviceListAdapter.toJson(writer, value_.services)
    writer.name("status")
    integerAdapter.toJson(writer, value_.status)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("discount_percentage")
    doubleAdapter.toJson(writer, value_.discountPercentage)
    writer.name("corporate_discount_percentage")
    doubleAdapter.toJson(writer, value_.corporateDiscountPercentage)
    writer.name("package_expire_in")
    integerAdapter.toJson(writer, value_.packageExpireIn)
    writer.name("package_purchase_date")
    stringAdapter.toJson(writer, value_.packagePurchaseDate)
    writer.name("expire_date")
    stringAdapter.toJson(writer, value_.expireDate)
    writer.name("package_code")
    stringAdapter.toJson(writer, value_.packageCode)
    writer.name("has_activated")
    booleanAdapter.toJson(writer, value_.hasActivated)
    writer.name("payment")
    paymentAdapter.toJson(writer, value_.payment)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("t_and_c")
    stringAdapter.toJson(writer, value_.tnc)
    writer.name("t_and_c_mm")
    stringAdapter.toJson(writer, value_.tncMm)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subTitle)
    writer.name("subtitle_mm")
    stringAdapter.toJson(writer, value_.subTitleMm)
    writer.name("facilities")
    // facilities is the last pair written; endObject after it closes the object opened above.
    facilityAdapter.toJson(writer, value_.facilities)
    writer.endObject()
  }

  /**
   * Reads one JSON object in a single pass and leaves each local null when its key is absent; a
   * repeated key simply overwrites the earlier value. After the loop, mask0 decides which of two
   * construction paths builds the result.
   */
  override fun fromJson(reader: JsonReader): MyPackageDetailSource? {
    var categoryId: Long? = null
    var code: Int? = null
    var corporateDiscountEndDate: String? = null
    var corporateDiscountPrice: String? = null
    var corporatePrice: String? = null
    var description: String? = null
    var descriptionMm: String? = null
    var digitCount: Int? = null
    var discountEndDate: String? = null
    var discountPrice: String? = null
    var duration: Int? = null
    var durationType: String? = null
    var id: Long? = null
    var image: String? = null
    var isNew: Int? = null
    var level: String? = null
    var name: String? = null
    var nameMm: String? = null
    var prefix: String? = null
    var price: String? = null
    var purchaseImage: String? = null
    var services: List<ServiceSource>? = null
    var status: Int? = null
    var type: String? = null
    var discountPercentage: Double? = null
    var corporateDiscountPercentage: Double? = null
    var packageExpireIn: Int? = null
    var packagePurchaseDate: String? = null
    var expireDate: String? = null
    var packageCode: String? = null
    var hasActivated: Boolean? = null
    var payment: PaymentSuccessData? = null
    var gender: String? = null
    var tnc: String? = null
    var tncMm: String? = null
    var subTitle: String? = null
    var subTitleMm: String? = null
    var facilities: Facility? = null
    // Bit i stands for constructor parameter i. Starting at -1 sets all 32 bits, and only bits 24
    // and 25 are ever cleared below, so afterwards the mask tells which of the two percentage keys
    // were absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against the prepared options and returns its index, or -1
      // for a key not in the list.
      when (reader.selectName(options)) {
        0 -> {
          categoryId = longAdapter.fromJson(reader)
        }
        1 -> {
          code = integerAdapter.fromJson(reader)
        }
        2 -> {
          corporateDiscountEndDate = stringAdapter.fromJson(reader)
        }
        3 -> {
          corporateDiscountPrice = stringAdapter.fromJson(reader)
        }
        4 -> {
          corporatePrice = stringAdapter.fromJson(reader)
        }
        5 -> {
          description = stringAdapter.fromJson(reader)
        }
        6 -> {
          descriptionMm = stringAdapter.fromJson(reader)
        }
        7 -> {
          digitCount = integerAdapter.fromJson(reader)
        }
        8 -> {
          discountEndDate = stringAdapter.fromJson(reader)
        }
        9 -> {
          discountPrice = stringAdapter.fromJson(reader)
        }
        10 -> {
          duration = integerAdapter.fromJson(reader)
        }
        11 -> {
          durationType = stringAdapter.fromJson(reader)
        }
        12 -> {
          id = longAdapter.fromJson(reader)
        }
        13 -> {
          image = stringAdapter.fromJson(reader)
        }
        14 -> {
          isNew = integerAdapter.fromJson(reader)
        }
        15 -> {
          level = stringAdapter.fromJson(reader)
        }
        16 -> {
          name = stringAdapter.fromJson(reader)
        }
        17 -> {
          nameMm = stringAdapter.fromJson(reader)
        }
        18 -> {
          prefix = stringAdapter.fromJson(reader)
        }
        19 -> {
          price = stringAdapter.fromJson(reader)
        }
        20 -> {
          purchaseImage = stringAdapter.fromJson(reader)
        }
        21 -> {
          services = serviceListAdapter.fromJson(reader)
        }
        22 -> {
          status = integerAdapter.fromJson(reader)
        }
        23 -> {
          type = stringAdapter.fromJson(reader)
        }
        24 -> {
          discountPercentage = doubleAdapter.fromJson(reader)
          // Clears bit 24 as soon as the key is seen, even when its value was JSON null, so an
          // explicit null reaches the constructor as null instead of being replaced by the
          // default.
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          corporateDiscountPercentage = doubleAdapter.fromJson(reader)
          // Same for bit 25. Starting from -1 (0xFFFFFFFF), reading both keys leaves 0xFCFFFFFF,
          // which is the value 0x3000000.inv() checked below.
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          packageExpireIn = integerAdapter.fromJson(reader)
        }
        27 -> {
          packagePurchaseDate = stringAdapter.fromJson(reader)
        }
        28 -> {
          expireDate = stringAdapter.fromJson(reader)
        }
        29 -> {
          packageCode = stringAdapter.fromJson(reader)
        }
        30 -> {
          hasActivated = booleanAdapter.fromJson(reader)
        }
        31 -> {
          payment = paymentAdapter.fromJson(reader)
        }
        32 -> {
          gender = stringAdapter.fromJson(reader)
        }
        33 -> {
          tnc = stringAdapter.fromJson(reader)
        }
        34 -> {
          tncMm = stringAdapter.fromJson(reader)
        }
        35 -> {
          subTitle = stringAdapter.fromJson(reader)
        }
        36 -> {
          subTitleMm = stringAdapter.fromJson(reader)
        }
        37 -> {
          facilities = facilityAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has to come first because selectName leaves an unmatched name unconsumed.
          // skipValue then discards the whole value, including any nested object or array, so its
          // contents are never read as keys.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; input that does not close the object makes the reader throw
    // instead of returning a result.
    reader.endObject()
    // Both defaulted percentage fields were present: the primary constructor can be used directly
    if (mask0 == 0x3000000.inv()) {
      // Reached only when both percentage keys were present. Every parameter, including the
      // nullable percentages, is passed explicitly, so no reflection is involved.
      return MyPackageDetailSource(
          categoryId = categoryId,
          code = code,
          corporateDiscountEndDate = corporateDiscountEndDate,
          corporateDiscountPrice = corporateDiscountPrice,
          corporatePrice = corporatePrice,
          description = description,
          descriptionMm = descriptionMm,
          digitCount = digitCount,
          discountEndDate = discountEndDate,
          discountPrice = discountPrice,
          duration = duration,
          durationType = durationType,
          id = id,
          image = image,
          isNew = isNew,
          level = level,
          name = name,
          nameMm = nameMm,
          prefix = prefix,
          price = price,
          purchaseImage = purchaseImage,
          services = services,
          status = status,
          type = type,
          discountPercentage = discountPercentage,
          corporateDiscountPercentage = corporateDiscountPercentage,
          packageExpireIn = packageExpireIn,
          packagePurchaseDate = packagePurchaseDate,
          expireDate = expireDate,
          packageCode = packageCode,
          hasActivated = hasActivated,
          payment = payment,
          gender = gender,
          tnc = tnc,
          tncMm = tncMm,
          subTitle = subTitle,
          subTitleMm = subTitleMm,
          facilities = facilities
      )
    } else {
      // The parameter types must match the declared constructor exactly: the 38 property types in
      // order, then two primitive int masks and a DefaultConstructorMarker. Kotlin's
      // default-argument constructor takes one int mask per 32 parameters, so 38 parameters need
      // two. Changing a property's type or order in MyPackageDetailSource without updating this
      // list makes getDeclaredConstructor throw NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?: MyPackageDetailSource::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, Long::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, Int::class.javaObjectType, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          PaymentSuccessData::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Facility::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            // Stores the looked-up constructor so later calls skip the reflective search.
            this.cachedConstructor = it
          }
      // Arguments follow the same order as the type list, with mask0 in the first mask slot and
      // null in the marker slot. For example, if only discount_percentage arrived, bit 25 is still
      // set, so corporateDiscountPercentage takes its declared default and the null passed for it
      // is ignored.
      return localConstructor.newInstance(
          categoryId,
          code,
          corporateDiscountEndDate,
          corporateDiscountPrice,
          corporatePrice,
          description,
          descriptionMm,
          digitCount,
          discountEndDate,
          discountPrice,
          duration,
          durationType,
          id,
          image,
          isNew,
          level,
          name,
          nameMm,
          prefix,
          price,
          purchaseImage,
          services,
          status,
          type,
          discountPercentage,
          corporateDiscountPercentage,
          packageExpireIn,
          packagePurchaseDate,
          expireDate,
          packageCode,
          hasActivated,
          payment,
          gender,
          tnc,
          tncMm,
          subTitle,
          subTitleMm,
          facilities,
          mask0,
          -1,
          null
      )
    }
  }
}
