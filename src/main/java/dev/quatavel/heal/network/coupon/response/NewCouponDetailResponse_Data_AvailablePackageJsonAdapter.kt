/*
 * Converts between JSON objects and Data.AvailablePackage values for Moshi. toJson writes every
 * property under its snake_case key through one shared delegate adapter per value type. fromJson
 * matches keys against the options table by index, stores each value in a local, and clears a
 * matching bit in one of two 32-bit masks. When every masked key was seen, fromJson calls the
 * primary constructor directly. Otherwise it hands the masks to the Kotlin synthetic defaults
 * constructor, looked up once and cached in constructorRef, so absent properties take their
 * declared defaults. The options order, when branches, mask bits and constructor parameter order
 * must stay aligned.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import dev.quatavel.heal.network.coupon.response.NewCouponDetailResponse.Data
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to look up the delegate adapters while the fields are initialised;
 * it is a plain constructor parameter, so no reference to it is kept afterward.
 */
class NewCouponDetailResponse_Data_AvailablePackageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Data.AvailablePackage>() {
  /**
   * selectName returns a key's position in this list, so index 0 is activate_duration and index 40
   * is facilities; inserting or reordering a name here shifts the meaning of every when branch in
   * fromJson and the mask bit it clears. Keys not in the list make selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activate_duration",
      "activate_duration_type", "amount", "category", "category_id", "category_name", "code",
      "corporate_discount_end_date", "corporate_discount_percentage",
      "corporate_discount_price", "corporate_price", "created_at", "description", "description_mm",
      "digit_count", "discount_end_date", "discount_percentage", "discount_price", "duration",
      "duration_type", "gender", "id", "image", "is_new", "is_notified", "is_notify", "level",
      "limit_count", "name", "name_mm", "prefix", "price", "purchase_image", "status", "subtitle",
      "subtitle_mm", "t_and_c", "t_and_c_mm", "type", "updated_at", "facilities")

  /**
   * One adapter serves every Int? property, and the name given is just the first of them;
   * javaObjectType selects the boxed java.lang.Integer so the adapter's values can be null,
   * matching Int?.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "activateDuration")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "activateDurationType")

  /**
   * Nested category objects go to whatever Category adapter Moshi resolves for that class, and the
   * declared type lets the result be null.
   */
  private val categoryAdapter: JsonAdapter<Data.AvailablePackage.Category?> =
      moshi.adapter(Data.AvailablePackage.Category::class.java, emptySet(), "category")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "categoryId")

  /**
   * Types.newParameterizedType builds List<Facility> so Moshi can find an element adapter for
   * Facility; unlike the scalar delegates, the declared list type here is non-null.
   */
  private val facilitiesAdapter: JsonAdapter<List<Data.AvailablePackage.Facility>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Data.AvailablePackage.Facility::class.java), emptySet(), "facilities")

  @Volatile
  private var constructorRef: Constructor<Data.AvailablePackage>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("NewCouponDetailResponse.Data.AvailablePackage")
      append(')')
    }

  /**
   * A null top-level value throws instead of being written as JSON null; callers that need null
   * output must wrap this adapter with nullSafe(). Null properties are still handed to their
   * delegates, which decide how they are written.
   */
  override fun toJson(writer: JsonWriter, value: Data.AvailablePackage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are emitted in the same order as the options table, one name call per property, so this
    // list must be kept in step with options and with the keys fromJson recognises.
    writer.beginObject()
    writer.name("activate_duration")
    intAdapter.toJson(writer, value.activateDuration)
    writer.name("activate_duration_type")
    stringAdapter.toJson(writer, value.activateDurationType)
    writer.name("amount")
    stringAdapter.toJson(writer, value.amount)
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.name("category_id")
    longAdapter.toJson(writer, value.categoryId)
    writer.name("category_name")
    stringAdapter.toJson(writer, value.categoryName)
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("corporate_discount_end_date")
    stringAdapter.toJson(writer, value.corporateDiscountEndDate)
    writer.name("corporate_discount_percentage")
    stringAdapter.toJson(writer, value.corporateDiscountPercentage)
    writer.name("corporate_discount_price")
    stringAdapter.toJson(writer, value.corporateDiscountPrice)
    writer.name("corporate_price")
    stringAdapter.toJson(writer, value.corporatePrice)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("description_mm")
    stringAdapter.toJson(writer, value.descriptionMm)
    writer.name("digit_count")
    intAdapter.toJson(writer, value.digitCount)
    writer.name("discount_end_date")
    stringAdapter.toJson(writer, value.discountEndDate)
    writer.name("discount_percentage")
    stringAdapter.toJson(writer, value.discountPercentage)
    writer.name("discount_price")
    stringAdapter.toJson(writer, value.discountPrice)
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.name("duration_type")
    stringAdapter.toJson(writer, value.durationType)
    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("is_new")
    intAdapter.toJson(writer, value.isNew)
    writer.name("is_notified")
    intAdapter.toJson(writer, value.isNotified)
    writer.name("is_notify")
    intAdapter.toJson(writer, value.isNotify)
    writer.name("level")
    stringAdapter.toJson(writer, value.level)
    writer.name("limit_count")
    intAdapter.toJson(writer, value.limitCount)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("name_mm")
    stringAdapter.toJson(writer, value.nameMm)
    writer.name("prefix")
    stringAdapter.toJson(writer, value.prefix)
    writer.name("price")
    stringAdapter.toJson(writer, value.price)
    writer.name("purchase_image")
    stringAdapter.toJson(writer, value.purchaseImage)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("subtitle_mm")
    stringAdapter.toJson(writer, value.subtitleMm)
    writer.name("t_and_c")
    stringAdapter.toJson(writer, value.tAndC)
    writer.name("t_and_c_mm")
    stringAdapter.toJson(writer, value.tAndCMm)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("facilities")
    facilitiesAdapter.toJson(writer, value.facilities)
    writer.endObject()
  }

  /**
   * Each local below starts as null, so an absent key and an explicit JSON null both leave null in
   * the local; only the masks tell the two cases apart.
   */
  override fun fromJson(reader: JsonReader): Data.AvailablePackage {
    // Both masks start at -1 with all bits set, and a set bit means that parameter's key was never
    // read. Bits 0-31 of mask0 cover options indices 0-31, and bits 0-7 of mask1 cover indices
    // 32-39.
    var mask0 = -1
    var mask1 = -1
    var activateDuration: Int? = null
    var activateDurationType: String? = null
    var amount: String? = null
    var category: Data.AvailablePackage.Category? = null
    var categoryId: Long? = null
    var categoryName: String? = null
    var code: Int? = null
    var corporateDiscountEndDate: String? = null
    var corporateDiscountPercentage: String? = null
    var corporateDiscountPrice: String? = null
    var corporatePrice: String? = null
    var createdAt: String? = null
    var description: String? = null
    var descriptionMm: String? = null
    var digitCount: Int? = null
    var discountEndDate: String? = null
    var discountPercentage: String? = null
    var discountPrice: String? = null
    var duration: Int? = null
    var durationType: String? = null
    var gender: String? = null
    var id: Long? = null
    var image: String? = null
    var isNew: Int? = null
    var isNotified: Int? = null
    var isNotify: Int? = null
    var level: String? = null
    var limitCount: Int? = null
    var name: String? = null
    var nameMm: String? = null
    var prefix: String? = null
    var price: String? = null
    var purchaseImage: String? = null
    var status: Int? = null
    var subtitle: String? = null
    var subtitleMm: String? = null
    var tAndC: String? = null
    var tAndCMm: String? = null
    var type: String? = null
    var updatedAt: String? = null
    var facilities: List<Data.AvailablePackage.Facility>? = null
    // beginObject throws if the next token is not an object, so a JSON null or an array for this
    // type fails here rather than producing a value.
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice: the later value wins, and clearing the same bit
      // again changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          activateDuration = intAdapter.fromJson(reader)
          // The bit tracks the key, not the value, so it is cleared even when activate_duration is
          // null. After reading only this key, mask0 is 0xFFFFFFFE.
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          activateDurationType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          amount = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          category = categoryAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          categoryId = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          categoryName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          code = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          corporateDiscountEndDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          corporateDiscountPercentage = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          corporateDiscountPrice = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          corporatePrice = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          descriptionMm = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          digitCount = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          discountEndDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          discountPercentage = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          discountPrice = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          duration = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          durationType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          gender = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          id = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          image = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          isNew = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          isNotified = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          isNotify = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          level = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          limitCount = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          nameMm = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          prefix = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          price = stringAdapter.fromJson(reader)
          // 1 shl 31 is the sign bit (Int.MIN_VALUE), and its inverse is 0x7FFFFFFF; the mask is
          // only ever used as a set of bits, so the sign has no numeric meaning.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          purchaseImage = stringAdapter.fromJson(reader)
          // mask0 is full after index 31, so bit numbering restarts at 0 in mask1: purchase_image
          // is bit 0 and updated_at (index 39) is bit 7.
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          status = intAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          subtitle = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          subtitleMm = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          tAndC = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          tAndCMm = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        38 -> {
          type = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 6).inv()
        }
        39 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 7).inv()
        }
        // facilities clears no bit, so whether its key appears has no effect on which construction
        // path below is taken; when the key is absent, null is passed for it.
        40 -> facilities = facilitiesAdapter.fromJson(reader)
        -1 -> {
          // Both the name and its whole value, including any nested object or array, are consumed,
          // so the loop can go on to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The fast path runs only when every masked key was read. mask0 must be 0, and mask1 must have
    // just its low 8 bits cleared, which leaves 0xffffff00. If only price is missing, mask0 is
    // 0x80000000; if only status is missing, mask1 is 0xffffff02. Either case sends control to the
    // reflective path.
    if (mask0 == 0 && mask1 == 0xffffff00.toInt()) {
      return Data.AvailablePackage(
        activateDuration = activateDuration,
        activateDurationType = activateDurationType,
        amount = amount,
        category = category,
        categoryId = categoryId,
        categoryName = categoryName,
        code = code,
        corporateDiscountEndDate = corporateDiscountEndDate,
        corporateDiscountPercentage = corporateDiscountPercentage,
        corporateDiscountPrice = corporateDiscountPrice,
        corporatePrice = corporatePrice,
        createdAt = createdAt,
        description = description,
        descriptionMm = descriptionMm,
        digitCount = digitCount,
        discountEndDate = discountEndDate,
        discountPercentage = discountPercentage,
        discountPrice = discountPrice,
        duration = duration,
        durationType = durationType,
        gender = gender,
        id = id,
        image = image,
        isNew = isNew,
        isNotified = isNotified,
        isNotify = isNotify,
        level = level,
        limitCount = limitCount,
        name = name,
        nameMm = nameMm,
        prefix = prefix,
        price = price,
        purchaseImage = purchaseImage,
        status = status,
        subtitle = subtitle,
        subtitleMm = subtitleMm,
        tAndC = tAndC,
        tAndCMm = tAndCMm,
        type = type,
        updatedAt = updatedAt,
        facilities = facilities
      )
    } else {
      // The synthetic constructor takes the 41 properties in declaration order, then one Int mask
      // per 32 parameters (hence two), then a DefaultConstructorMarker. A set bit makes Kotlin use
      // that parameter's default instead of the argument, so the nulls held for missing keys are
      // discarded.
      val localConstructor = constructorRef ?:
          Data.AvailablePackage::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, Data.AvailablePackage.Category::class.java,
          Long::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The constructor is stored only after a successful lookup; if
              // getDeclaredConstructor throws, the field stays null and the next call tries again.
              constructorRef = it
          }
      // Arguments must follow the exact parameter order of the lookup above; the trailing null
      // fills the marker slot, whose type only serves to set this constructor's signature apart.
      return localConstructor.newInstance(
      activateDuration,
      activateDurationType,
      amount,
      category,
      categoryId,
      categoryName,
      code,
      corporateDiscountEndDate,
      corporateDiscountPercentage,
      corporateDiscountPrice,
      corporatePrice,
      createdAt,
      description,
      descriptionMm,
      digitCount,
      discountEndDate,
      discountPercentage,
      discountPrice,
      duration,
      durationType,
      gender,
      id,
      image,
      isNew,
      isNotified,
      isNotify,
      level,
      limitCount,
      name,
      nameMm,
      prefix,
      price,
      purchaseImage,
      status,
      subtitle,
      subtitleMm,
      tAndC,
      tAndCMm,
      type,
      updatedAt,
      facilities,
      mask0,
      mask1,
      null
      )
    }
  }
}
