/*
 * Converts between the JSON objects of a package response and PackageData values, reading
 * snake_case names and writing them back in a fixed order. fromJson matches each name against the
 * options table, decodes the value with one of the typed adapters built from the Moshi instance,
 * and holds it in a local. It then builds PackageData directly, or through a reflective
 * constructor when either percentage field was absent. toJson walks the same properties and
 * adapters in the table's order. The only state kept between calls is the cached reflective
 * constructor.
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
 * The Moshi instance is used only in the initializers below to look up the delegate adapters and
 * is not kept as a field.
 */
class PackageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PackageData>() {
  /**
   * The position of each name here is the number selectName returns, so the branches in fromJson
   * depend on this order; inserting a name shifts every later index, including the mask bits tied
   * to indexes 29 and 30.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category",
      "category_id", "category_name", "code", "corporate_discount_end_date",
      "corporate_discount_price", "corporate_price", "digit_count", "discount_end_date",
      "discount_price", "duration", "duration_type", "gender", "id", "image", "level", "name",
      "name_mm", "prefix", "price", "purchase_image", "type", "is_new", "amount", "description",
      "description_mm", "package_expire_in", "package_purchase_date", "expire_date",
      "discount_percentage", "corporate_discount_percentage", "package_code", "has_activated",
      "t_and_c", "t_and_c_mm", "subtitle", "subtitle_mm", "facilities")

  /**
   * Delegate for the nested category object.
   */
  private val categoryAdapter: JsonAdapter<Category?> = moshi.adapter(Category::class.java, emptySet(), "category")

  /**
   * Boxed Long adapter, used for both category_id and id.
   */
  private val categoryIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "categoryId")

  /**
   * A single String adapter serves every text field, in both directions.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "categoryName")

  /**
   * A single boxed Int adapter serves every integer field, including is_new and has_activated,
   * which are read as Int rather than Boolean.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

  /**
   * Used only for the two percentage fields, the only ones whose absence changes how PackageData
   * is built.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "discountPercentage")

  /**
   * Built for List<Facility>, so each array element goes through the Facility adapter that Moshi
   * supplies.
   */
  private val facilitiesAdapter: JsonAdapter<List<Facility>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Facility::class.java), emptySet(),
      "facilities")

  @Volatile
  private var constructorRef: Constructor<PackageData>? = null

  /**
   * The capacity 33 equals the length of the result: 21 characters for the prefix, 11 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PackageData").append(')') }

  /**
   * A name that appears twice keeps its last value, and a name that never appears leaves its local
   * null. The two percentage fields are the exception: their absence is tracked in mask0 so the
   * class defaults can apply.
   */
  override fun fromJson(reader: JsonReader): PackageData {
    // Each cleared bit marks a defaulted parameter that was present in the JSON
    var mask0 = -1
    // These locals hold the decoded values until the object ends; none is checked for null, so a
    // missing key yields a null property unless a default applies.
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
    var name: String? = null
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
    var discountPercentage: Double? = null
    var corporateDiscountPercentage: Double? = null
    var packageCode: String? = null
    var hasActivated: Int? = null
    var tnc: String? = null
    var tncMm: String? = null
    var subTitle: String? = null
    var subTitleMm: String? = null
    var facilities: List<Facility>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next name with options and returns its index, or -1 when the name
      // is not in the table.
      when (reader.selectName(options)) {
        0 -> category = categoryAdapter.fromJson(reader)
        1 -> categoryId = categoryIdAdapter.fromJson(reader)
        2 -> categoryName = stringAdapter.fromJson(reader)
        3 -> code = intAdapter.fromJson(reader)
        4 -> corporateDiscountEndDate = stringAdapter.fromJson(reader)
        5 -> corporateDiscountPrice = intAdapter.fromJson(reader)
        6 -> corporatePrice = intAdapter.fromJson(reader)
        7 -> digitCount = intAdapter.fromJson(reader)
        8 -> discountEndDate = stringAdapter.fromJson(reader)
        9 -> discountPrice = intAdapter.fromJson(reader)
        10 -> duration = intAdapter.fromJson(reader)
        11 -> durationType = stringAdapter.fromJson(reader)
        12 -> gender = stringAdapter.fromJson(reader)
        // The JSON id goes into packageId and is later passed as the id parameter.
        13 -> packageId = categoryIdAdapter.fromJson(reader)
        14 -> image = stringAdapter.fromJson(reader)
        15 -> level = stringAdapter.fromJson(reader)
        16 -> name = stringAdapter.fromJson(reader)
        17 -> nameMm = stringAdapter.fromJson(reader)
        18 -> prefix = stringAdapter.fromJson(reader)
        19 -> price = intAdapter.fromJson(reader)
        20 -> purchaseImage = stringAdapter.fromJson(reader)
        21 -> type = stringAdapter.fromJson(reader)
        22 -> isNew = intAdapter.fromJson(reader)
        23 -> amount = intAdapter.fromJson(reader)
        24 -> description = stringAdapter.fromJson(reader)
        25 -> descriptionMm = stringAdapter.fromJson(reader)
        26 -> packageExpireIn = intAdapter.fromJson(reader)
        27 -> packagePurchaseDate = stringAdapter.fromJson(reader)
        28 -> expireDate = stringAdapter.fromJson(reader)
        29 -> {
          discountPercentage = doubleAdapter.fromJson(reader)
          // -536870913 is -1 with bit 29 cleared, 29 being the position of discountPercentage
          // among the constructor parameters; the bit is cleared even when the JSON value is null,
          // so an explicit null replaces the default.
          mask0 = mask0 and -536870913
        }
        // Same as above for corporateDiscountPercentage at parameter position 30: -1073741825 is
        // -1 with bit 30 cleared.
        30 -> {
          corporateDiscountPercentage = doubleAdapter.fromJson(reader)
          mask0 = mask0 and -1073741825
        }
        31 -> packageCode = stringAdapter.fromJson(reader)
        32 -> hasActivated = intAdapter.fromJson(reader)
        33 -> tnc = stringAdapter.fromJson(reader)
        34 -> tncMm = stringAdapter.fromJson(reader)
        35 -> subTitle = stringAdapter.fromJson(reader)
        36 -> subTitleMm = stringAdapter.fromJson(reader)
        // The facilities array is decoded whole by the list adapter; a missing key leaves
        // facilities null.
        37 -> facilities = facilitiesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come before skipValue so the reader moves past both the unknown name and
          // its value, however deeply that value is nested.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left just after this object for whatever called
    // it.
    reader.endObject()
    // -1610612737 is -1 with bits 29 and 30 both cleared, which happens only when both percentage
    // names appeared. For example, JSON with discount_percentage but no
    // corporate_discount_percentage gives -536870913, so the else branch runs and
    // corporateDiscountPercentage takes its class default.
    if (mask0 == -1610612737) {
      // All parameters with defaults are set, invoke the constructor directly
      return PackageData(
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
        name = name,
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
        discountPercentage = discountPercentage,
        corporateDiscountPercentage = corporateDiscountPercentage,
        packageCode = packageCode,
        hasActivated = hasActivated,
        tnc = tnc,
        tncMm = tncMm,
        subTitle = subTitle,
        subTitleMm = subTitleMm,
        facilities = facilities
      )
    } else {
      // Use the synthetic defaults constructor so missing values take their defaults
      val localConstructor: Constructor<PackageData> = this.constructorRef
          ?: PackageData::class.java.getDeclaredConstructor(
            Category::class.java,
            Long::class.javaObjectType,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The constructor was looked up with 38 value types, two Int masks and the marker type, and
      // the arguments follow that order. mask0 covers parameters 0 to 31, -1 covers parameters 32
      // to 37 (none of which is defaulted here), and null fills the marker slot. Each set bit
      // tells the constructor to use the default for that position.
      return localConstructor.newInstance(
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
        name,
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
        discountPercentage,
        corporateDiscountPercentage,
        packageCode,
        hasActivated,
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

  /**
   * Writes all 38 properties in the same order as the options table; each null property is still
   * handed to its adapter, so whether it appears in the output depends on the writer's null
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: PackageData?) {
    // A null PackageData itself is refused; callers that need null output must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("category_id")
    categoryIdAdapter.toJson(writer, value_.categoryId)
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
    // id is written with the same Long adapter used for category_id.
    categoryIdAdapter.toJson(writer, value_.id)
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
    writer.name("expire_date")
    stringAdapter.toJson(writer, value_.expireDate)
    writer.name("discount_percentage")
    // The percentages are written like any other field; when both are non-null, decoding this
    // output finds both keys and takes the direct constructor path.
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
    // The list adapter writes the array, passing each element through the Facility adapter.
    facilitiesAdapter.toJson(writer, value_.facilities)
    writer.endObject()
  }
}
