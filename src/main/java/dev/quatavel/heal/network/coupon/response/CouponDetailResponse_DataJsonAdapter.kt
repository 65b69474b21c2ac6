/*
 * Converts CouponDetailResponse.Data, a 29-property coupon record, to and from a JSON object.
 * Every property is nullable, so a missing or null key never causes a failure. Instead, fromJson
 * clears one bit per key seen, and when any key was absent it builds the object through Kotlin's
 * default-argument constructor so those properties take their declared defaults. Lists, the coupon
 * condition, doctors and packages go to adapters obtained from Moshi once, in the constructor. The
 * options table, branch numbers, mask bits, full-read constant and reflective parameter list all
 * follow one property order and must change together.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import dev.quatavel.heal.network.doctor.response.SearchDoctor
import java.lang.reflect.Constructor

/**
 * The Moshi argument is used only to build the sub-adapters declared below.
 */
class CouponDetailResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponDetailResponse.Data>() {

    /**
     * Holds the default-argument constructor after its first reflective lookup. It is volatile so
     * other threads see the cached value; concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CouponDetailResponse.Data>? = null

    /**
     * Each key's position is both its when-branch number and its mask bit; for example, "id" at
     * index 18 is handled by branch 18 and clears bit 18. couponCondition is read from the key
     * "couponcondition", with no underscore, so a key spelled "coupon_condition" falls through to
     * the unknown-key skip.
     */
    private val options = JsonReader.Options.of(
        "coupon_code",
        "applicable_ids",
        "available_doctors",
        "available_packages",
        "batch_name_en",
        "batch_name_mm",
        "benefit_type",
        "coupon_employees",
        "coupon_type",
        "couponcondition",
        "created_at",
        "description_en",
        "description_mm",
        "discount_amount",
        "discount_item_type",
        "effective_date",
        "expiration_date",
        "expire_on",
        "id",
        "is_notified",
        "is_notify",
        "no_charge",
        "redeem_limit",
        "redeem_limit_per_user",
        "redeemed_count",
        "status",
        "updated_at",
        "value_number",
        "value_unit"
    )

    /**
     * One String adapter is shared by all seventeen string-typed properties. These include the
     * amounts, dates, value_number and the bilingual names and descriptions, all kept as raw
     * strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "couponCode")
    /**
     * The boxed Long element type lets a JSON null inside applicable_ids become a null list entry.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long?>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "applicableIds"
    )
    /**
     * Doctor entries use the SearchDoctor type from the doctor package; how each entry decodes is
     * up to the adapter Moshi supplies for it.
     */
    private val listOfSearchDoctorAdapter: JsonAdapter<List<SearchDoctor?>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SearchDoctor::class.java),
        emptySet(),
        "availableDoctors"
    )
    /**
     * Each package entry is decoded by Moshi's adapter for the nested AvailablePackage type.
     */
    private val availablePackageListAdapter: JsonAdapter<List<CouponDetailResponse.Data.AvailablePackage?>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CouponDetailResponse.Data.AvailablePackage::class.java),
        emptySet(),
        "availablePackages"
    )
    /**
     * coupon_employees elements have no declared type, so Moshi decodes them into its general
     * forms: maps, lists, strings, doubles, booleans or null.
     */
    private val listOfObjectAdapter: JsonAdapter<List<Any?>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(),
        "couponEmployees"
    )
    /**
     * The couponcondition object is decoded by Moshi's adapter for the nested CouponCondition
     * type.
     */
    private val couponConditionAdapter: JsonAdapter<CouponDetailResponse.Data.CouponCondition> = moshi.adapter(
        CouponDetailResponse.Data.CouponCondition::class.java,
        emptySet(),
        "couponCondition"
    )
    /**
     * A boxed Long adapter, so a JSON null id decodes to null instead of failing.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * A boxed Int adapter shared by the six integer properties, from is_notified through
     * redeemed_count; each of them accepts null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "isNotified")

    override fun toJson(writer: JsonWriter, value_: CouponDetailResponse.Data?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Key names and order match the options table, so each value written here is read back by
        // the matching branch of fromJson.
        writer.beginObject()
        writer.name("coupon_code")
        stringAdapter.toJson(writer, value_.couponCode)
        writer.name("applicable_ids")
        listOfLongAdapter.toJson(writer, value_.applicableIds)
        writer.name("available_doctors")
        listOfSearchDoctorAdapter.toJson(writer, value_.availableDoctors)
        writer.name("available_packages")
        availablePackageListAdapter.toJson(writer, value_.availablePackages)
        writer.name("batch_name_en")
        stringAdapter.toJson(writer, value_.batchNameEn)
        writer.name("batch_name_mm")
        stringAdapter.toJson(writer, value_.batchNameMm)
        writer.name("benefit_type")
        stringAdapter.toJson(writer, value_.benefitType)
        writer.name("coupon_employees")
        listOfObjectAdapter.toJson(writer, value_.couponEmployees)
        writer.name("coupon_type")
        stringAdapter.toJson(writer, value_.couponType)
        writer.name("couponcondition")
        // Written under "couponcondition" so that it matches the key fromJson reads.
        couponConditionAdapter.toJson(writer, value_.couponCondition)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("description_en")
        stringAdapter.toJson(writer, value_.descriptionEn)
        writer.name("description_mm")
        stringAdapter.toJson(writer, value_.descriptionMm)
        writer.name("discount_amount")
        stringAdapter.toJson(writer, value_.discountAmount)
        writer.name("discount_item_type")
        stringAdapter.toJson(writer, value_.discountItemType)
        writer.name("effective_date")
        stringAdapter.toJson(writer, value_.effectiveDate)
        writer.name("expiration_date")
        stringAdapter.toJson(writer, value_.expirationDate)
        writer.name("expire_on")
        stringAdapter.toJson(writer, value_.expireOn)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("is_notified")
        // The six integer flags and counts share nullableIntAdapter, in the same order as branches
        // 19 to 24.
        nullableIntAdapter.toJson(writer, value_.isNotified)
        writer.name("is_notify")
        nullableIntAdapter.toJson(writer, value_.isNotify)
        writer.name("no_charge")
        nullableIntAdapter.toJson(writer, value_.noCharge)
        writer.name("redeem_limit")
        nullableIntAdapter.toJson(writer, value_.redeemLimit)
        writer.name("redeem_limit_per_user")
        nullableIntAdapter.toJson(writer, value_.redeemLimitPerUser)
        writer.name("redeemed_count")
        nullableIntAdapter.toJson(writer, value_.redeemedCount)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("value_number")
        stringAdapter.toJson(writer, value_.valueNumber)
        writer.name("value_unit")
        stringAdapter.toJson(writer, value_.valueUnit)
        writer.endObject()
    }

    /**
     * Reads one object in a single pass. Each recognised key stores its decoded value, which may
     * be null, and clears its bit. Unknown keys are skipped, and for a duplicate key the last
     * value wins. The object is built only after endObject.
     */
    override fun fromJson(reader: JsonReader): CouponDetailResponse.Data {
        reader.beginObject()
        // -0x1 has all 32 bits set. With 29 keys, only bits 0 to 28 are ever cleared, which fits
        // in this one Int; more than 32 properties would not fit in a single mask.
        var mask0 = -0x1
        // A null local covers both "absent" and "explicit JSON null"; mask0, not these values,
        // tells the two apart.
        var couponCode: String? = null
        var applicableIds: List<Long?>? = null
        var availableDoctors: List<SearchDoctor?>? = null
        var availablePackages: List<CouponDetailResponse.Data.AvailablePackage?>? = null
        var batchNameEn: String? = null
        var batchNameMm: String? = null
        var benefitType: String? = null
        var couponEmployees: List<Any?>? = null
        var couponType: String? = null
        var couponCondition: CouponDetailResponse.Data.CouponCondition? = null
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

        // Loops until the object's closing brace; keys may arrive in any order.
        while (reader.hasNext()) {
            // Returns the key's index in the prebuilt options table, or -1 for a key that is not
            // in it.
            when (reader.selectName(options)) {
                // Branch n clears bit n. For example, branch 0 turns mask0 from -1 into -2, and
                // branch 1 then turns it into -4.
                0 -> {
                    couponCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    applicableIds = listOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    availableDoctors = listOfSearchDoctorAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    availablePackages = availablePackageListAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    batchNameEn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    batchNameMm = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    benefitType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    // Whatever shape listOfObjectAdapter produced is stored as is; no element is
                    // converted here.
                    couponEmployees = listOfObjectAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    couponType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    couponCondition = couponConditionAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    descriptionEn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    descriptionMm = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    discountAmount = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    discountItemType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    effectiveDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    expirationDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    expireOn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    // A JSON null id still clears bit 18, so the object gets null rather than id's
                    // default.
                    id = longAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    isNotified = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    isNotify = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    noCharge = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    redeemLimit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    redeemLimitPerUser = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    redeemedCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    valueNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    valueUnit = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                -1 -> {
                    // selectName returned -1 without consuming the key. Skipping the name and the
                    // whole value leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader resumes just after this object.
        reader.endObject()

        // Every property was read, so the constructor defaults are not needed.
        if (mask0 == ((1 shl 29) - 1).inv()) {
            // Reached only when all 29 keys were seen. The constant ~((1 shl 29) - 1) is
            // -536870912: the value of -1 after bits 0 to 28 are cleared, with bits 29 to 31 still
            // set. Calling the constructor directly avoids reflection.
            @Suppress("UNCHECKED_CAST")
            return CouponDetailResponse.Data(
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
                valueUnit = valueUnit
            )
        } else {
            // Any absent key leads here. The parameter types follow the order of Data's
            // constructor: boxed Long and Int for the nullable numbers, then the primitive Int
            // mask and the marker. If these do not match, getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<CouponDetailResponse.Data> = constructorRef
                ?: CouponDetailResponse.Data::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        CouponDetailResponse.Data.CouponCondition::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { constructorRef = it }
            // Arguments must follow the same order as the parameter types, with the mask passed
            // before a null marker. Example: if only "status" is missing, bit 25 stays set, so
            // status takes its default and every other property, null or not, comes from the JSON.
            return localConstructor
                .newInstance(
                    couponCode, applicableIds, availableDoctors, availablePackages, batchNameEn,
                    batchNameMm, benefitType, couponEmployees, couponType, couponCondition,
                    createdAt, descriptionEn, descriptionMm, discountAmount, discountItemType,
                    effectiveDate, expirationDate, expireOn, id, isNotified, isNotify, noCharge,
                    redeemLimit, redeemLimitPerUser, redeemedCount, status, updatedAt, valueNumber,
                    valueUnit, mask0, null
                )
        }
    }

    /**
     * Names the target type when the adapter itself is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CouponDetailResponse.Data)"
    }
}
