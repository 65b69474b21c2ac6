/*
 * Converts the coupon-detail available-package model to and from JSON for Moshi, mapping forty
 * snake_case keys onto the Kotlin properties. Both directions share one key table and four value
 * adapters, one per value type (boxed Int, String, nested Category, boxed Long), which are fetched
 * from the Moshi instance passed to the constructor. fromJson walks the object's keys, stores each
 * recognised value in a local and clears that key's bit in two 32-bit masks. It then builds the
 * object with the plain constructor when every key was seen. When some were missing, it uses
 * Kotlin's synthetic defaults constructor instead, which is found by reflection once and cached.
 * toJson writes every property in the same fixed key order.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Constructing an instance looks up all four value adapters at once, so a missing adapter fails
 * here rather than at the first read or write.
 */
class CouponDetailResponse_Data_AvailablePackageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CouponDetailResponse.Data.AvailablePackage>() {
    /**
     * Key order matters: selectName returns a key's position in this list. The when branches in
     * fromJson and the bit each branch clears are keyed to that same position, so inserting a key
     * means renumbering every later branch and mask constant. Keys 0 to 31 map to bits of mask0,
     * ending with "price"; keys 32 to 39 map to the low bits of mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activate_duration",
        "activate_duration_type", "amount", "category", "category_id", "category_name", "code",
        "corporate_discount_end_date", "corporate_discount_percentage", "corporate_discount_price",
        "corporate_price", "created_at", "description", "description_mm", "digit_count",
        "discount_end_date", "discount_percentage", "discount_price", "duration",
        "duration_type", "gender", "id", "image", "is_new", "is_notified", "is_notify", "level",
        "limit_count", "name", "name_mm", "prefix", "price", "purchase_image", "status",
        "subtitle", "subtitle_mm", "t_and_c", "t_and_c_mm", "type", "updated_at")


    /**
     * The boxed Integer type lets an absent or null value stay null instead of becoming 0. This
     * one adapter serves every Int? property (activate_duration, code, digit_count, duration,
     * is_new, is_notified, is_notify, limit_count, status). The trailing name only feeds Moshi's
     * lookup error messages.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "activateDuration")

    /**
     * Shared by every String? property, including dates, prices and percentages, which are carried
     * as text and never parsed here.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "activateDurationType")

    /**
     * Nested category objects are handed whole to whatever adapter Moshi holds for Category.
     */
    private val categoryAdapter: JsonAdapter<CouponDetailResponse.Data.AvailablePackage.Category?>
            = moshi.adapter(CouponDetailResponse.Data.AvailablePackage.Category::class.java,
        emptySet(), "category")

    /**
     * Boxed Long, used only for category_id and id.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "categoryId")

    @Volatile
    private var constructorRef: Constructor<CouponDetailResponse.Data.AvailablePackage>? = null


    /**
     * Writes one JSON object with all forty keys in table order, each value going through its
     * type's adapter. A null package is rejected with NullPointerException rather than written as
     * JSON null; wrapping the adapter with nullSafe() handles that. Null properties are handed to
     * the value adapters as null, and whether their key then appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CouponDetailResponse.Data.AvailablePackage?) {
        if (value == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("activate_duration")
        this.integerAdapter.toJson(writer, value.activateDuration)

        writer.name("activate_duration_type")
        this.stringAdapter.toJson(writer, value.activateDurationType)

        writer.name("amount")
        this.stringAdapter.toJson(writer, value.amount)

        writer.name("category")
        // The category is written as a nested object, or as a null value when the property is
        // null.
        this.categoryAdapter.toJson(writer, value.category)

        writer.name("category_id")
        this.longAdapter.toJson(writer, value.categoryId)

        writer.name("category_name")
        this.stringAdapter.toJson(writer, value.categoryName)

        writer.name("code")
        this.integerAdapter.toJson(writer, value.code)

        writer.name("corporate_discount_end_date")
        this.stringAdapter.toJson(writer, value.corporateDiscountEndDate)

        writer.name("corporate_discount_percentage")
        this.stringAdapter.toJson(writer, value.corporateDiscountPercentage)

        writer.name("corporate_discount_price")
        this.stringAdapter.toJson(writer, value.corporateDiscountPrice)

        writer.name("corporate_price")
        this.stringAdapter.toJson(writer, value.corporatePrice)

        writer.name("created_at")
        this.stringAdapter.toJson(writer, value.createdAt)

        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)

        writer.name("description_mm")
        this.stringAdapter.toJson(writer, value.descriptionMm)

        writer.name("digit_count")
        this.integerAdapter.toJson(writer, value.digitCount)

        writer.name("discount_end_date")
        this.stringAdapter.toJson(writer, value.discountEndDate)

        writer.name("discount_percentage")
        this.stringAdapter.toJson(writer, value.discountPercentage)

        writer.name("discount_price")
        this.stringAdapter.toJson(writer, value.discountPrice)

        writer.name("duration")
        this.integerAdapter.toJson(writer, value.duration)

        writer.name("duration_type")
        this.stringAdapter.toJson(writer, value.durationType)

        writer.name("gender")
        this.stringAdapter.toJson(writer, value.gender)

        writer.name("id")
        this.longAdapter.toJson(writer, value.id)

        writer.name("image")
        this.stringAdapter.toJson(writer, value.image)

        writer.name("is_new")
        this.integerAdapter.toJson(writer, value.isNew)

        writer.name("is_notified")
        this.integerAdapter.toJson(writer, value.isNotified)

        writer.name("is_notify")
        this.integerAdapter.toJson(writer, value.isNotify)

        writer.name("level")
        this.stringAdapter.toJson(writer, value.level)

        writer.name("limit_count")
        this.integerAdapter.toJson(writer, value.limitCount)

        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)

        writer.name("name_mm")
        this.stringAdapter.toJson(writer, value.nameMm)

        writer.name("prefix")
        this.stringAdapter.toJson(writer, value.prefix)

        writer.name("price")
        this.stringAdapter.toJson(writer, value.price)

        writer.name("purchase_image")
        this.stringAdapter.toJson(writer, value.purchaseImage)

        writer.name("status")
        this.integerAdapter.toJson(writer, value.status)

        writer.name("subtitle")
        this.stringAdapter.toJson(writer, value.subtitle)

        writer.name("subtitle_mm")
        this.stringAdapter.toJson(writer, value.subtitleMm)

        writer.name("t_and_c")
        this.stringAdapter.toJson(writer, value.tAndC)

        writer.name("t_and_c_mm")
        this.stringAdapter.toJson(writer, value.tAndCMm)

        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)

        writer.name("updated_at")
        this.stringAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }

    /**
     * Reads one JSON object into a package. Every property starts as null; each key seen
     * overwrites its local and clears its bit. A key that appears twice keeps its last value. An
     * explicit JSON null still counts as present: it clears the bit, so the property ends up null
     * rather than taking its default.
     */
    override fun fromJson(reader: JsonReader): CouponDetailResponse.Data.AvailablePackage {
        reader.beginObject()
        // A cleared bit marks a property read from the JSON; properties left set take their defaults.
        var mask0 = -1
        // The second mask holds keys 32 to 39 in its low eight bits; its upper 24 bits are never
        // cleared.
        var mask1 = -1
        var activateDuration: Int? = null
        var activateDurationType: String? = null
        var amount: String? = null
        var category: CouponDetailResponse.Data.AvailablePackage.Category? = null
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

        while (reader.hasNext())
        {
            // selectName matches the next key against the prebuilt table and returns its index.
            // For an unknown key it returns -1 and leaves the name unconsumed.
            when (reader.selectName(this.options))
            {
                0 ->
                {
                    activateDuration = this.integerAdapter.fromJson(reader)
                    // Each constant is the complement of one bit. Here 0xfffffffe clears bit 0 for
                    // activate_duration, and each later branch clears the next bit up. The
                    // .toInt() is needed because Kotlin types hex literals above Int.MAX_VALUE as
                    // Long.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 ->
                {
                    activateDurationType = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 ->
                {
                    amount = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 ->
                {
                    category = this.categoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 ->
                {
                    categoryId = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 ->
                {
                    categoryName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 ->
                {
                    code = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 ->
                {
                    corporateDiscountEndDate = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 ->
                {
                    corporateDiscountPercentage = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 ->
                {
                    corporateDiscountPrice = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 ->
                {
                    corporatePrice = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 ->
                {
                    createdAt = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 ->
                {
                    description = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 ->
                {
                    descriptionMm = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 ->
                {
                    digitCount = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 ->
                {
                    discountEndDate = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 ->
                {
                    discountPercentage = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 ->
                {
                    discountPrice = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 ->
                {
                    duration = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 ->
                {
                    durationType = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 ->
                {
                    gender = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 ->
                {
                    id = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 ->
                {
                    image = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 ->
                {
                    isNew = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 ->
                {
                    isNotified = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 ->
                {
                    isNotify = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 ->
                {
                    level = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 ->
                {
                    limitCount = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 ->
                {
                    name = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 ->
                {
                    nameMm = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 ->
                {
                    prefix = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 ->
                {
                    price = this.stringAdapter.fromJson(reader)
                    // 0x7fffffff already fits in an Int, so no conversion is needed; it clears bit
                    // 31, the sign bit of mask0.
                    mask0 = mask0 and 0x7fffffff
                }
                32 ->
                {
                    purchaseImage = this.stringAdapter.fromJson(reader)
                    // Bit numbering restarts at 0 in mask1: purchase_image is bit 0 and updated_at
                    // is bit 7.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 ->
                {
                    status = this.integerAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 ->
                {
                    subtitle = this.stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 ->
                {
                    subtitleMm = this.stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 ->
                {
                    tAndC = this.stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 ->
                {
                    tAndCMm = this.stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 ->
                {
                    type = this.stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 ->
                {
                    updatedAt = this.stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                -1 ->
                {
                    // The name must be skipped before the value because selectName did not consume
                    // it. Extra fields in the response are therefore ignored rather than failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any instance is built.
        reader.endObject()
        // All forty keys seen means mask0 is fully cleared (0) and mask1 keeps only its untouched
        // upper bits (0xffffff00); only then is the ordinary constructor called with every value.
        // Example: a body missing just "updated_at" leaves mask1 = 0xffffff80, so the defaults
        // path below runs.
        if (mask0 == 0 && mask1 == 0xffffff00.toInt())
        {
            return CouponDetailResponse.Data.AvailablePackage(
                activateDuration=activateDuration,
                activateDurationType=activateDurationType,
                amount=amount,
                category=category,
                categoryId=categoryId,
                categoryName=categoryName,
                code=code,
                corporateDiscountEndDate=corporateDiscountEndDate,
                corporateDiscountPercentage=corporateDiscountPercentage,
                corporateDiscountPrice=corporateDiscountPrice,
                corporatePrice=corporatePrice,
                createdAt=createdAt,
                description=description,
                descriptionMm=descriptionMm,
                digitCount=digitCount,
                discountEndDate=discountEndDate,
                discountPercentage=discountPercentage,
                discountPrice=discountPrice,
                duration=duration,
                durationType=durationType,
                gender=gender,
                id=id,
                image=image,
                isNew=isNew,
                isNotified=isNotified,
                isNotify=isNotify,
                level=level,
                limitCount=limitCount,
                name=name,
                nameMm=nameMm,
                prefix=prefix,
                price=price,
                purchaseImage=purchaseImage,
                status=status,
                subtitle=subtitle,
                subtitleMm=subtitleMm,
                tAndC=tAndC,
                tAndCMm=tAndCMm,
                type=type,
                updatedAt=updatedAt
            )
        }
        else
        {
            // Kotlin's synthetic defaults constructor takes the forty properties, then one Int
            // mask per 32 parameters (two here), then a DefaultConstructorMarker. The type list
            // must match the primary constructor exactly, boxed versus primitive included, or
            // getDeclaredConstructor throws NoSuchMethodException. The lookup runs once, after
            // which constructorRef supplies it.
            val localConstructor: Constructor<CouponDetailResponse.Data.AvailablePackage> =
                this.constructorRef ?: CouponDetailResponse.Data.AvailablePackage::class.java
                    .getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                        String::class.java,
                        CouponDetailResponse.Data.AvailablePackage.Category::class.java,
                        Long::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        String::class.java, String::class.java, Long::class.javaObjectType,
                        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Values are passed by position in constructor order, followed by the two masks and
            // null for the marker. A set bit tells the constructor to ignore the null passed for
            // that slot and use the property's default. Example: JSON holding only "id" and "name"
            // clears bits 21 and 28, leaving mask0 = 0xefdfffff and mask1 = -1, so the other 38
            // properties take their declared defaults.
            return localConstructor.newInstance(activateDuration, activateDurationType, amount,
                category, categoryId, categoryName, code, corporateDiscountEndDate,
                corporateDiscountPercentage, corporateDiscountPrice, corporatePrice, createdAt,
                description, descriptionMm, digitCount, discountEndDate, discountPercentage,
                discountPrice, duration, durationType, gender, id, image, isNew, isNotified,
                isNotify, level, limitCount, name, nameMm, prefix, price, purchaseImage, status,
                subtitle, subtitleMm, tAndC, tAndCMm, type, updatedAt, mask0, mask1, null)
        }
    }

    /**
     * Label for logging and debugging only; it plays no part in the JSON.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(CouponDetailResponse.Data.AvailablePackage)"
}
