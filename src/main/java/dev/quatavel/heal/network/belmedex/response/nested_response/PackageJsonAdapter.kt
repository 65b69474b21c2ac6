/*
 * Reads and writes Package JSON with fourteen keys through four shared value adapters: a boxed
 * Long for amount, a nullable and a non-null String adapter, and a primitive Long for id. fromJson
 * loops over the object's keys, stores each matched value in a nullable local and constructs
 * Package after endObject. Nullable properties stay null when absent or explicitly null, while the
 * five required ones throw. toJson mirrors this by writing every key in options order.
 */
package dev.quatavel.heal.network.belmedex.response.nested_response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PackageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Package>() {
  /**
   * Position in this list is the index returned by selectName, so the fourteen names must stay
   * aligned with branches 0 to 13 below.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("amount", "category", "category_name",
      "corporate_discount_end_date", "corporate_discount_percentage", "corporate_discount_price",
      "discount_end_date", "discount_percentage", "discount_price", "id", "image", "name",
      "name_mm", "purchase_image")

  /**
   * javaObjectType asks Moshi for the boxed Long adapter, which lets a JSON null through as null,
   * so amount may be null or absent.
   */
  public val amountAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "amount")

  /**
   * One nullable String adapter is reused for all eight optional string keys.
   */
  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "category")

  /**
   * A non-null String adapter is reused for discount_percentage, image, name and purchase_image,
   * all of which reject null.
   */
  public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "discountPercentage")

  public val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "id")

  public override fun toString(): String = "GeneratedJsonAdapter(Package)"

  override fun fromJson(reader: JsonReader): Package {
    var amount: Long? = null
    var category: String? = null
    var categoryName: String? = null
    var corporateDiscountEndDate: String? = null
    var corporateDiscountPercentage: String? = null
    var corporateDiscountPrice: String? = null
    var discountEndDate: String? = null
    var discountPercentage: String? = null
    var discountPrice: String? = null
    var id: Long? = null
    var image: String? = null
    var name: String? = null
    var nameMm: String? = null
    var purchaseImage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Optional keys are assigned without a null check, so an explicit null and a missing key
        // both leave the property null.
        0 -> amount = amountAdapter.fromJson(reader)
        1 -> category = nullableStringAdapter.fromJson(reader)
        2 -> categoryName = nullableStringAdapter.fromJson(reader)
        3 -> corporateDiscountEndDate = nullableStringAdapter.fromJson(reader)
        4 -> corporateDiscountPercentage = nullableStringAdapter.fromJson(reader)
        5 -> corporateDiscountPrice = nullableStringAdapter.fromJson(reader)
        6 -> discountEndDate = nullableStringAdapter.fromJson(reader)
        // Required keys fail on an explicit null here; if such a key never appears,
        // missingProperty fails after the loop instead.
        7 -> discountPercentage = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("discountPercentage", "discount_percentage", reader)
        8 -> discountPrice = nullableStringAdapter.fromJson(reader)
        9 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
            reader)
        10 -> image = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image",
            reader)
        11 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
            reader)
        12 -> nameMm = nullableStringAdapter.fromJson(reader)
        13 -> purchaseImage = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("purchaseImage", "purchase_image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already dropped the unknown key, so skipValue discards its value, whether
          // it is a scalar, an array or a nested object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the five non-null properties are checked here, in argument order: a body holding just
    // {"id": 3, "name": "x"} fails on discount_percentage first, before image or purchase_image.
    return Package(
        amount = amount,
        category = category,
        categoryName = categoryName,
        corporateDiscountEndDate = corporateDiscountEndDate,
        corporateDiscountPercentage = corporateDiscountPercentage,
        corporateDiscountPrice = corporateDiscountPrice,
        discountEndDate = discountEndDate,
        discountPercentage = discountPercentage ?: throw missingProperty("discountPercentage",
            "discount_percentage", reader),
        discountPrice = discountPrice,
        id = id ?: throw missingProperty("id", "id", reader),
        image = image ?: throw missingProperty("image", "image", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        nameMm = nameMm,
        purchaseImage = purchaseImage ?: throw missingProperty("purchaseImage", "purchase_image",
            reader)
    )
  }

  /**
   * Writes all fourteen keys in the same order as options, and null properties are passed to the
   * nullable adapters rather than skipped here.
   */
  override fun toJson(writer: JsonWriter, value: Package?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("category_name")
    nullableStringAdapter.toJson(writer, value.categoryName)
    writer.name("corporate_discount_end_date")
    nullableStringAdapter.toJson(writer, value.corporateDiscountEndDate)
    writer.name("corporate_discount_percentage")
    nullableStringAdapter.toJson(writer, value.corporateDiscountPercentage)
    writer.name("corporate_discount_price")
    nullableStringAdapter.toJson(writer, value.corporateDiscountPrice)
    writer.name("discount_end_date")
    nullableStringAdapter.toJson(writer, value.discountEndDate)
    writer.name("discount_percentage")
    stringAdapter.toJson(writer, value.discountPercentage)
    writer.name("discount_price")
    nullableStringAdapter.toJson(writer, value.discountPrice)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("name_mm")
    nullableStringAdapter.toJson(writer, value.nameMm)
    writer.name("purchase_image")
    stringAdapter.toJson(writer, value.purchaseImage)
    writer.endObject()
  }
}
