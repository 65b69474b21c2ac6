/*
 * Converts between JSON objects and BelmeDexData with Moshi, one key per constructor parameter.
 * Reading matches each key against the options table by position and passes the value to a shared
 * per-type adapter. The value is kept in a local variable, and the instance is built after the
 * object ends. When both percentage keys were present it calls the constructor directly. Otherwise
 * it calls Kotlin's default-argument constructor, looked up by reflection and cached, so a
 * percentage absent from the JSON is left to that constructor's default handling. Writing gives a
 * name and value for each of the forty properties, in the same order as the options table.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * An instance holds only the adapters resolved from the given Moshi at construction plus the
 * cached constructor, so one adapter serves any number of reads and writes.
 */
class BelmeDexDataJsonAdapter(moshi: Moshi) : JsonAdapter<BelmeDexData>() {
  /**
   * selectName returns a key's index in this list, so this order must match the case numbers in
   * fromJson: index 13 "id" fills packageId and index 16 "name" fills packageName. Inserting or
   * reordering a key shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "category_id",
      "category_name", "code", "corporate_discount_end_date", "corporate_discount_price",
      "corporate_price", "digit_count", "discount_end_date", "discount_price", "duration",
      "duration_type", "gender", "id", "image", "level", "name", "name_mm", "prefix", "price",
      "purchase_image", "type", "is_new", "amount", "description", "description_mm",
      "package_expire_in", "package_purchase_date", "expired_date", "package",
      "discount_percentage", "corporate_discount_percentage", "package_code", "has_activated",
      "t_and_c", "t_and_c_mm", "subtitle", "subtitle_mm", "facilities", "is_gifted")

  /**
   * The third argument only labels the adapter in Moshi's messages; it does not limit which JSON
   * key it reads.
   */
  private val categoryAdapter: JsonAdapter<Category?> = moshi.adapter<Category?>(Category::class.java,
      emptySet(), "category")

  /**
   * A null BelmeDexData is rejected rather than written. Null properties still go through the
   * nullable adapters, which write a JSON null that the writer drops together with its name unless
   * it serializes nulls.
   */
  public override fun toJson(writer: JsonWriter, value_: BelmeDexData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("category_id")
    longAdapter.toJson(writer, value_.categoryId)
    writer.name("category_name")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("corporate_discount_end_date")
    stringAdapter.toJson(writer, value_.corporateDiscountEndDate)
    writer.name("corporate_discount_price")
    intAdapter.toJson(writer, value_.corporateDiscountPrice)
    writer.name("corporate_price")
    intAdapter.toJson(writer, value_.corporatePrice)
    writer.name("digit_count")
    intAdapter.toJson(writer, value_.digitCount)
    writer.name("discount_end_date")
    stringAdapter.toJson(writer, value_.discountEndDate)
    writer.name("discount_price")
    intAdapter.toJson(writer, value_.discountPrice)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("duration_type")
    stringAdapter.toJson(writer, value_.durationType)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("name_mm")
    stringAdapter.toJson(writer, value_.nameMm)
    writer.name("prefix")
    stringAdapter.toJson(writer, value_.prefix)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("purchase_image")
    stringAdapter.toJson(writer, value_.purchaseImage)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("is_new")
    intAdapter.toJson(writer, value_.isNew)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("description_mm")
    stringAdapter.toJson(writer, value_.descriptionMm)
    writer.name("package_expire_in")
    intAdapter.toJson(writer, value_.packageExpireIn)
    writer.name("package_purchase_date")
    stringAdapter.toJson(writer, value_.packagePurchaseDate)
    writer.name("expired_date")
    // The JSON key is "expired_date" while the property is expireDate; the same key sits at
    // options index 28.
    stringAdapter.toJson(writer, value_.expireDate)
    writer.name("package")
    packageDataAdapter.toJson(writer, value_.packageData)
    writer.name("discount_percentage")
    doubleAdapter.toJson(writer, value_.discountPercentage)
    writer.name("corporate_discount_percentage")
    doubleAdapter.toJson(writer, value_.corporateDiscountPercentage)
    writer.name("package_code")
    stringAdapter.toJson(writer, value_.packageCode)
    writer.name("has_activated")
    intAdapter.toJson(writer, value_.hasActivated)
    writer.name("t_and_c")
    stringAdapter.toJson(writer, value_.tnc)
    writer.name("t_and_c_mm")
    stringAdapter.toJson(writer, value_.tncMm)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subTitle)
    writer.name("subtitle_mm")
    stringAdapter.toJson(writer, value_.subTitleMm)
    writer.name("facilities")
    listOfFacilityAdapter.toJson(writer, value_.facilities)
    writer.name("is_gifted")
    booleanAdapter.toJson(writer, value_.isGifted)
    writer.endObject()
  }

  /**
   * One adapter is shared by categoryId and id, even though it is labelled with the first of them.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "categoryId")

  /**
   * Shared by every String property, including the dates, which stay plain strings and are never
   * parsed.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "categoryName")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "code")

  private val packageDataAdapter: JsonAdapter<PackageData?> =
      moshi.adapter<PackageData?>(PackageData::class.java, emptySet(), "packageData")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "discountPercentage")

  /**
   * Types.newParameterizedType builds the List<Facility> type so that Moshi returns a collection
   * adapter that decodes each element as a Facility.
   */
  private val listOfFacilityAdapter: JsonAdapter<List<Facility>?> =
      moshi.adapter<List<Facility>?>(Types.newParameterizedType(List::class.java, Facility::class.java),
      emptySet(), "facilities")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isGifted")

  @Volatile
  private var constructorRef: Constructor<BelmeDexData>? = null

  /**
   * Every local starts null, so a missing key and a key given as JSON null both end up as null,
   * except for the two percentage fields, where mask0 tells the two apart. A repeated key
   * overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): BelmeDexData {
    var category: Category? = null
    var categoryId: Long? = null
    var categoryName: String? = null
    var code: Int? = null
    var corporateDiscountEndDate: String? = null
    var corporateDiscountPrice: Int? = null
    var corporatePrice: Int? = null
    var digitCount: Int? = null
    var discountEndDate: String? = null
    var discountPrice: Int? = null
    var duration: Int? = null
    var durationType: String? = null
    var gender: String? = null
    var packageId: Long? = null
    var image: String? = null
    var level: String? = null
    var packageName: String? = null
    var nameMm: String? = null
    var prefix: String? = null
    var price: Int? = null
    var purchaseImage: String? = null
    var type: String? = null
    var isNew: Int? = null
    var amount: Int? = null
    var description: String? = null
    var descriptionMm: String? = null
    var packageExpireIn: Int? = null
    var packagePurchaseDate: String? = null
    var expireDate: String? = null
    var packageData: PackageData? = null
    var discountPercentage: Double? = null
    var corporateDiscountPercentage: Double? = null
    var packageCode: String? = null
    var hasActivated: Int? = null
    var tnc: String? = null
    var tncMm: String? = null
    var subTitle: String? = null
    var subTitleMm: String? = null
    var facilities: List<Facility>? = null
    var isGifted: Boolean? = null
    // Bit i set means parameter i was not read and should take its default. It starts as -1 with
    // all 32 bits set, and only cases 30 and 31 clear a bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            category = categoryAdapter.fromJson(reader)

        1 ->
            categoryId = longAdapter.fromJson(reader)

        2 ->
            categoryName = stringAdapter.fromJson(reader)

        3 ->
            code = intAdapter.fromJson(reader)

        4 ->
            corporateDiscountEndDate = stringAdapter.fromJson(reader)

        5 ->
            corporateDiscountPrice = intAdapter.fromJson(reader)

        6 ->
            corporatePrice = intAdapter.fromJson(reader)

        7 ->
            digitCount = intAdapter.fromJson(reader)

        8 ->
            discountEndDate = stringAdapter.fromJson(reader)

        9 ->
            discountPrice = intAdapter.fromJson(reader)

        10 ->
            duration = intAdapter.fromJson(reader)

        11 ->
            durationType = stringAdapter.fromJson(reader)

        12 ->
            gender = stringAdapter.fromJson(reader)

        // The JSON "id" is read into packageId and passed on as the id parameter.
        13 ->
            packageId = longAdapter.fromJson(reader)

        14 ->
            image = stringAdapter.fromJson(reader)

        15 ->
            level = stringAdapter.fromJson(reader)

        // The JSON "name" is read into packageName and passed on as the name parameter.
        16 ->
            packageName = stringAdapter.fromJson(reader)

        17 ->
            nameMm = stringAdapter.fromJson(reader)

        18 ->
            prefix = stringAdapter.fromJson(reader)

        19 ->
            price = intAdapter.fromJson(reader)

        20 ->
            purchaseImage = stringAdapter.fromJson(reader)

        21 ->
            type = stringAdapter.fromJson(reader)

        22 ->
            isNew = intAdapter.fromJson(reader)

        23 ->
            amount = intAdapter.fromJson(reader)

        24 ->
            description = stringAdapter.fromJson(reader)

        25 ->
            descriptionMm = stringAdapter.fromJson(reader)

        26 ->
            packageExpireIn = intAdapter.fromJson(reader)

        27 ->
            packagePurchaseDate = stringAdapter.fromJson(reader)

        28 ->
            expireDate = stringAdapter.fromJson(reader)

        29 ->
            packageData = packageDataAdapter.fromJson(reader)

        30 -> {
          discountPercentage = doubleAdapter.fromJson(reader)
          // 0xbfffffff does not fit in an Int, so it is a Long literal; toInt() keeps its low 32
          // bits, which are every bit except bit 30. A JSON null here still clears the bit, so
          // null is passed instead of the default.
          mask0 = mask0 and 0xbfffffff.toInt()
        }

        31 -> {
          corporateDiscountPercentage = doubleAdapter.fromJson(reader)
          // Clears bit 31, the sign bit, for corporateDiscountPercentage; 0x7fffffff already fits
          // in an Int.
          mask0 = mask0 and 0x7fffffff
        }

        32 ->
            packageCode = stringAdapter.fromJson(reader)

        33 ->
            hasActivated = intAdapter.fromJson(reader)

        34 ->
            tnc = stringAdapter.fromJson(reader)

        35 ->
            tncMm = stringAdapter.fromJson(reader)

        36 ->
            subTitle = stringAdapter.fromJson(reader)

        37 ->
            subTitleMm = stringAdapter.fromJson(reader)

        38 ->
            facilities = listOfFacilityAdapter.fromJson(reader)

        39 ->
            isGifted = booleanAdapter.fromJson(reader)

        -1 -> {
          // Both the name and the value must be consumed so that the next hasNext and selectName
          // start at the following key.
          reader.skipName()
          reader.skipValue()
        }

        else -> {
        }
      }
    }
    reader.endObject()
    // 0x3fffffff is -1 with bits 30 and 31 cleared, so the direct call happens only when both
    // percentage keys appeared. Example: with only discount_percentage, mask0 is 0xbfffffff, the
    // test fails, and the reflective path runs with bit 31 still set.
    return if (mask0 == 0x3fffffff) {
      // Every argument is given here, so no parameter falls back to a default.
      BelmeDexData(
        category = category,
        categoryId = categoryId,
        categoryName = categoryName,
        code = code,
        corporateDiscountEndDate = corporateDiscountEndDate,
        corporateDiscountPrice = corporateDiscountPrice,
        corporatePrice = corporatePrice,
        digitCount = digitCount,
        discountEndDate = discountEndDate,
        discountPrice = discountPrice,
        duration = duration,
        durationType = durationType,
        gender = gender,
        id = packageId,
        image = image,
        level = level,
        name = packageName,
        nameMm = nameMm,
        prefix = prefix,
        price = price,
        purchaseImage = purchaseImage,
        type = type,
        isNew = isNew,
        amount = amount,
        description = description,
        descriptionMm = descriptionMm,
        packageExpireIn = packageExpireIn,
        packagePurchaseDate = packagePurchaseDate,
        expireDate = expireDate,
        packageData = packageData,
        discountPercentage = discountPercentage,
        corporateDiscountPercentage = corporateDiscountPercentage,
        packageCode = packageCode,
        hasActivated = hasActivated,
        tnc = tnc,
        tncMm = tncMm,
        subTitle = subTitle,
        subTitleMm = subTitleMm,
        facilities = facilities,
        isGifted = isGifted,
      )
    } else {
      // The type list must follow BelmeDexData's parameters in order, then two Int masks
      // (parameters 0–31 and 32–39) and the marker. Any change to the class's parameters needs the
      // same change here, or the lookup throws NoSuchMethodException.
      val localConstructor: Constructor<BelmeDexData> = this.constructorRef ?:
          BelmeDexData::class.java.getDeclaredConstructor(Category::class.java,
          Long::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          PackageData::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stored after the first lookup so that later reads skip getDeclaredConstructor.
          this.constructorRef = it
      }
      // The arguments follow the same order as the type list. No case for indices 32–39 touches a
      // mask, so the second mask stays -1, and null fills the marker slot.
      localConstructor.newInstance(
        category,
        categoryId,
        categoryName,
        code,
        corporateDiscountEndDate,
        corporateDiscountPrice,
        corporatePrice,
        digitCount,
        discountEndDate,
        discountPrice,
        duration,
        durationType,
        gender,
        packageId,
        image,
        level,
        packageName,
        nameMm,
        prefix,
        price,
        purchaseImage,
        type,
        isNew,
        amount,
        description,
        descriptionMm,
        packageExpireIn,
        packagePurchaseDate,
        expireDate,
        packageData,
        discountPercentage,
        corporateDiscountPercentage,
        packageCode,
        hasActivated,
        tnc,
        tncMm,
        subTitle,
        subTitleMm,
        facilities,
        isGifted,
        mask0,
        -1,
        null
      )
    }
  }

  /**
   * The capacity 34 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 12 for
   * "BelmeDexData" and 1 for ")".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BelmeDexData").append(')') }
}
