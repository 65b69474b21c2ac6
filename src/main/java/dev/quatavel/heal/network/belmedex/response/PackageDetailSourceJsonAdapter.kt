/*
 * Converts PackageDetailSource objects to and from JSON objects with Moshi, mapping each
 * snake_case key to one constructor parameter. Adapters built once from the Moshi instance are
 * shared by every property of the same type. toJson writes all 38 keys in a fixed order. fromJson
 * matches keys through the options table and collects the values into locals. It then builds the
 * result with the plain constructor, or, when a percentage key was absent, with the
 * default-argument constructor found by reflection and cached in constructorRef.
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
 * The Moshi instance is used only here, to look up the nested adapters, and is not kept as a
 * property afterwards.
 */
class PackageDetailSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageDetailSource>() {

    /**
     * The position of a name in this list is the index that selectName returns, and the when
     * branches in fromJson are keyed by those indexes 0 to 37. Inserting, removing or reordering a
     * name therefore means renumbering those branches too. The same keys are also spelled out
     * again in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category_id",
        "code",
        "corporate_discount_end_date",
        "corporate_discount_price",
        "corporate_price",
        "description",
        "description_mm",
        "digit_count",
        "discount_end_date",
        "discount_price",
        "duration",
        "duration_type",
        "id",
        "image",
        "is_new",
        "level",
        "name",
        "name_mm",
        "prefix",
        "price",
        "purchase_image",
        "services",
        "status",
        "type",
        "discount_percentage",
        "corporate_discount_percentage",
        "package_expire_in",
        "package_purchase_date",
        "expire_date",
        "package_code",
        "has_activated",
        "payment",
        "gender",
        "t_and_c",
        "t_and_c_mm",
        "subtitle",
        "subtitle_mm",
        "facilities"
    )

    /**
     * One adapter per value type, reused for every property of that type; stringAdapter, for
     * example, serves every String property. The property name passed when it is created does not
     * limit where the adapter is used.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "categoryId")

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "corporateDiscountEndDate")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for a list
     * of ServiceSource rather than an untyped list; the facilities adapter below works the same
     * way.
     */
    private val nullableServiceSourceListAdapter: JsonAdapter<List<ServiceSource>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ServiceSource::class.java),
            emptySet(),
            "services"
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "discountPercentage")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasActivated")

    private val nullablePaymentAdapter: JsonAdapter<PaymentSuccessData?> =
        moshi.adapter(PaymentSuccessData::class.java, emptySet(), "payment")

    private val nullableFacilityListAdapter: JsonAdapter<List<Facility>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Facility::class.java),
            emptySet(),
            "facilities"
        )

    override fun toJson(writer: JsonWriter, value_: PackageDetailSource?) {
        // A null object is rejected with NullPointerException, and the message points to
        // nullSafe(). Null properties inside a non-null object are still handed to their adapters.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as the options table, each as a name followed by its
        // value from the matching adapter.
        writer.beginObject()
        writer.name("category_id")
        longAdapter.toJson(writer, value.categoryId)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("corporate_discount_end_date")
        stringAdapter.toJson(writer, value.corporateDiscountEndDate)
        writer.name("corporate_discount_price")
        stringAdapter.toJson(writer, value.corporateDiscountPrice)
        writer.name("corporate_price")
        stringAdapter.toJson(writer, value.corporatePrice)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("description_mm")
        stringAdapter.toJson(writer, value.descriptionMm)
        writer.name("digit_count")
        intAdapter.toJson(writer, value.digitCount)
        writer.name("discount_end_date")
        stringAdapter.toJson(writer, value.discountEndDate)
        writer.name("discount_price")
        stringAdapter.toJson(writer, value.discountPrice)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("duration_type")
        stringAdapter.toJson(writer, value.durationType)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("is_new")
        intAdapter.toJson(writer, value.isNew)
        writer.name("level")
        stringAdapter.toJson(writer, value.level)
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
        writer.name("services")
        nullableServiceSourceListAdapter.toJson(writer, value.services)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("discount_percentage")
        nullableDoubleAdapter.toJson(writer, value.discountPercentage)
        writer.name("corporate_discount_percentage")
        nullableDoubleAdapter.toJson(writer, value.corporateDiscountPercentage)
        writer.name("package_expire_in")
        intAdapter.toJson(writer, value.packageExpireIn)
        writer.name("package_purchase_date")
        stringAdapter.toJson(writer, value.packagePurchaseDate)
        writer.name("expire_date")
        stringAdapter.toJson(writer, value.expireDate)
        writer.name("package_code")
        stringAdapter.toJson(writer, value.packageCode)
        writer.name("has_activated")
        nullableBooleanAdapter.toJson(writer, value.hasActivated)
        writer.name("payment")
        nullablePaymentAdapter.toJson(writer, value.payment)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("t_and_c")
        // The properties tnc and tncMm are written under t_and_c and t_and_c_mm, and subTitle and
        // subTitleMm under subtitle and subtitle_mm, so these names do not follow the plain
        // camelCase-to-snake_case pattern of the others.
        stringAdapter.toJson(writer, value.tnc)
        writer.name("t_and_c_mm")
        stringAdapter.toJson(writer, value.tncMm)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("subtitle_mm")
        stringAdapter.toJson(writer, value.subTitleMm)
        writer.name("facilities")
        nullableFacilityListAdapter.toJson(writer, value.facilities)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<PackageDetailSource>? =
        null

    override fun fromJson(reader: JsonReader): PackageDetailSource {
        var localReader = reader
        localReader.beginObject()
        // Bit mask for the default-argument constructor. It starts with all bits set, and a bit is
        // cleared only when the key of its parameter is read. A bit still set at position 24 or 25
        // therefore means that percentage key was absent.
        var mask0 = -1
        // Every property starts as null, so a key missing from the JSON yields null in the result,
        // apart from the two percentage values, which are handled through mask0.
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
        var facilities: List<Facility>? = null
        // Reads name/value pairs until the object ends. If a key appears twice, the later value
        // overwrites the earlier one.
        while (localReader.hasNext()) {
            // selectName consumes a matching name and returns its index in options. It returns -1
            // without consuming the name when the key is not in the list.
            when (localReader.selectName(options)) {
                0 -> {
                    categoryId = longAdapter.fromJson(localReader)
                }
                1 -> {
                    code = intAdapter.fromJson(localReader)
                }
                2 -> {
                    corporateDiscountEndDate = stringAdapter.fromJson(localReader)
                }
                3 -> {
                    corporateDiscountPrice = stringAdapter.fromJson(localReader)
                }
                4 -> {
                    corporatePrice = stringAdapter.fromJson(localReader)
                }
                5 -> {
                    description = stringAdapter.fromJson(localReader)
                }
                6 -> {
                    descriptionMm = stringAdapter.fromJson(localReader)
                }
                7 -> {
                    digitCount = intAdapter.fromJson(localReader)
                }
                8 -> {
                    discountEndDate = stringAdapter.fromJson(localReader)
                }
                9 -> {
                    discountPrice = stringAdapter.fromJson(localReader)
                }
                10 -> {
                    duration = intAdapter.fromJson(localReader)
                }
                11 -> {
                    durationType = stringAdapter.fromJson(localReader)
                }
                12 -> {
                    id = longAdapter.fromJson(localReader)
                }
                13 -> {
                    image = stringAdapter.fromJson(localReader)
                }
                14 -> {
                    isNew = intAdapter.fromJson(localReader)
                }
                15 -> {
                    level = stringAdapter.fromJson(localReader)
                }
                16 -> {
                    name = stringAdapter.fromJson(localReader)
                }
                17 -> {
                    nameMm = stringAdapter.fromJson(localReader)
                }
                18 -> {
                    prefix = stringAdapter.fromJson(localReader)
                }
                19 -> {
                    price = stringAdapter.fromJson(localReader)
                }
                20 -> {
                    purchaseImage = stringAdapter.fromJson(localReader)
                }
                21 -> {
                    services = nullableServiceSourceListAdapter.fromJson(localReader)
                }
                22 -> {
                    status = intAdapter.fromJson(localReader)
                }
                23 -> {
                    type = stringAdapter.fromJson(localReader)
                }
                24 -> {
                    discountPercentage = nullableDoubleAdapter.fromJson(localReader)
                    // Clears bit 24, the index of discountPercentage in the parameter list, so the
                    // value read here is used even when it is JSON null, instead of the
                    // parameter's default.
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
                25 -> {
                    corporateDiscountPercentage = nullableDoubleAdapter.fromJson(localReader)
                    // Clears bit 25 for corporateDiscountPercentage, the next parameter in the
                    // list.
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    packageExpireIn = intAdapter.fromJson(localReader)
                }
                27 -> {
                    packagePurchaseDate = stringAdapter.fromJson(localReader)
                }
                28 -> {
                    expireDate = stringAdapter.fromJson(localReader)
                }
                29 -> {
                    packageCode = stringAdapter.fromJson(localReader)
                }
                30 -> {
                    hasActivated = nullableBooleanAdapter.fromJson(localReader)
                }
                31 -> {
                    payment = nullablePaymentAdapter.fromJson(localReader)
                }
                32 -> {
                    gender = stringAdapter.fromJson(localReader)
                }
                33 -> {
                    tnc = stringAdapter.fromJson(localReader)
                }
                34 -> {
                    tncMm = stringAdapter.fromJson(localReader)
                }
                35 -> {
                    subTitle = stringAdapter.fromJson(localReader)
                }
                36 -> {
                    subTitleMm = stringAdapter.fromJson(localReader)
                }
                37 -> {
                    facilities = nullableFacilityListAdapter.fromJson(localReader)
                }
                -1 -> {
                    // Unknown keys are dropped. The name was not consumed by selectName, so both
                    // the name and its whole value, including any nested object or array, are
                    // skipped.
                    localReader.skipName()
                    localReader.skipValue()
                }
            }
        }
        localReader.endObject()
        // Both percentage fields present: no constructor defaults are needed
        return if (mask0 == 0xFCFFFFFF.toInt()) {
            // Direct call with no reflection. This branch is taken only when bits 24 and 25 were
            // both cleared, that is, when mask0 is -1 with just those two bits removed.
            PackageDetailSource(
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
                facilities
            )
        } else {
            // Kotlin compiles default arguments into a synthetic constructor that takes the 38
            // parameters, a primitive Int mask per 32 parameters and a DefaultConstructorMarker.
            // Kotlin code cannot call it directly, so it is looked up by exact parameter types.
            // Example: JSON with discount_percentage but no corporate_discount_percentage gives
            // mask0 = 0xFEFFFFFF. That differs from 0xFCFFFFFF, so this branch runs, and the set
            // bit 25 makes corporateDiscountPercentage take its declared default.
            val localConstructor: Constructor<PackageDetailSource> =
                this.constructorRef ?: PackageDetailSource::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, Int::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaObjectType, String::class.java, Double::class.javaObjectType,
                    Double::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, PaymentSuccessData::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            // The arguments must stay in the same order as the types given to
            // getDeclaredConstructor. The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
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

    /**
     * Label used when the adapter is printed; it identifies which type this adapter handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PackageDetailSource)"
    }
}
