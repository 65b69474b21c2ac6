/*
 * Converts a coupon batch between its JSON object form and a CouponBatch value through Moshi. The
 * constructor asks Moshi once for one adapter per value type, and both fromJson and toJson route
 * every field through those shared adapters. fromJson matches keys against the options table by
 * index, holds each value in a local, and builds the CouponBatch only after the closing brace, so
 * a missing required key is reported only at that point. toJson writes the same keys in the same
 * order and nests the condition object through its own adapter.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class CouponBatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponBatch>() {
    /**
     * Key table for selectName: each key's position is the number of its branch in fromJson.
     * Inserting, removing or reordering a key shifts every later branch; for example, moving
     * "redeem_limit" away from index 7 would make branch 7 read a different field. Matching is
     * exact and case sensitive, so "fileAttachCondition" and "couponcondition" must be spelled
     * exactly that way in the JSON.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "batch_name_en",
        "batch_name_mm",
        "description_en",
        "description_mm",
        "effective_date",
        "expiration_date",
        "redeem_limit",
        "redeem_limit_per_user",
        "discount_item_type",
        "redeemed_count",
        "benefit_type",
        "value_number",
        "value_unit",
        "coupon_type",
        "fileAttachCondition",
        "created_at",
        "updated_at",
        "expire_on",
        "discount_amount",
        "no_charge",
        "coupon_code",
        "couponcondition"
    )

    /**
     * Reads and writes the id as a primitive long; the third argument is a property label for
     * Moshi, not a JSON key.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    /**
     * One non-null String adapter is shared by every required text field; the "batchNameEn" label
     * does not affect which JSON key it reads.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "batchNameEn"
    )

    /**
     * Boxed Int lookup, so an explicit JSON null comes back as null instead of failing; shared by
     * redeem_limit, redeem_limit_per_user, redeemed_count and no_charge.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "redeemLimit"
    )

    /**
     * Same String lookup as stringAdapter but typed nullable; fromJson stores its result with no
     * null check, so optional text fields accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "discountItemType"
    )

    private val couponConditionAdapter: JsonAdapter<CouponCondition?> = moshi.adapter(
        CouponCondition::class.java,
        emptySet(),
        "couponCondition"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(CouponBatch)"

    /**
     * Reads one JSON object. A key that appears twice keeps its last value, because each branch
     * overwrites its local.
     */
    override fun fromJson(reader: JsonReader): CouponBatch {
        reader.beginObject()
        // Every local starts as null. After the loop, null means the key was absent or, for
        // optional fields, that the value was JSON null.
        var id: Long? = null
        var batchNameEn: String? = null
        var batchNameMm: String? = null
        var descriptionEn: String? = null
        var descriptionMm: String? = null
        var effectiveDate: String? = null
        var expirationDate: String? = null
        var redeemLimit: Int? = null
        var redeemLimitPerUser: Int? = null
        var discountItemType: String? = null
        var redeemedCount: Int? = null
        var benefitType: String? = null
        var valueNumber: String? = null
        var valueUnit: String? = null
        var couponType: String? = null
        var fileAttachCondition: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var expireOn: String? = null
        var discountAmount: String? = null
        var noCharge: Int? = null
        var couponCode: String? = null
        var couponCondition: CouponCondition? = null

        // Loops until the object's closing brace; selectName consumes a matched name and returns
        // its index in options.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1, and the name and its whole value, even a nested object
                    // or array, are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required field: a JSON null here throws at once, naming both the Kotlin and
                    // JSON names. This error is separate from the missing-key error raised after
                    // the loop.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    batchNameEn = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("batchNameEn", "batch_name_en", reader)
                }
                2 -> {
                    batchNameMm = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("batchNameMm", "batch_name_mm", reader)
                }
                3 -> {
                    descriptionEn = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("descriptionEn", "description_en", reader)
                }
                4 -> {
                    descriptionMm = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("descriptionMm", "description_mm", reader)
                }
                5 -> {
                    effectiveDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("effectiveDate", "effective_date", reader)
                }
                6 -> {
                    expirationDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expirationDate", "expiration_date", reader)
                }
                7 -> {
                    // No null check here, so an absent redeem_limit and a null redeem_limit both
                    // leave redeemLimit null in the result.
                    redeemLimit = integerAdapter.fromJson(reader)
                }
                8 -> {
                    redeemLimitPerUser = integerAdapter.fromJson(reader)
                }
                9 -> {
                    discountItemType = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    redeemedCount = integerAdapter.fromJson(reader)
                }
                11 -> {
                    benefitType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("benefitType", "benefit_type", reader)
                }
                12 -> {
                    valueNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("valueNumber", "value_number", reader)
                }
                13 -> {
                    valueUnit = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("valueUnit", "value_unit", reader)
                }
                14 -> {
                    couponType = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    fileAttachCondition = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    expireOn = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expireOn", "expire_on", reader)
                }
                19 -> {
                    discountAmount = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discountAmount", "discount_amount", reader)
                }
                20 -> {
                    noCharge = integerAdapter.fromJson(reader)
                }
                21 -> {
                    couponCode = nullableStringAdapter.fromJson(reader)
                }
                22 -> {
                    couponCondition = couponConditionAdapter.fromJson(reader)
                }
            }
        }

        // Consumes the closing brace before building, so the reader is positioned after this
        // object whether construction then succeeds or throws.
        reader.endObject()

        // Required locals are checked only here. An object that lacks value_unit, for example,
        // fails with a missing-property error naming value_unit after the whole object has been
        // read. Optional locals pass through unchanged.
        return CouponBatch(
            id = id?.let { id } ?: throw Util.missingProperty("id", "id", reader),
            batchNameEn = batchNameEn ?: throw Util.missingProperty("batchNameEn", "batch_name_en", reader),
            batchNameMm = batchNameMm ?: throw Util.missingProperty("batchNameMm", "batch_name_mm", reader),
            descriptionEn = descriptionEn ?: throw Util.missingProperty("descriptionEn", "description_en", reader),
            descriptionMm = descriptionMm ?: throw Util.missingProperty("descriptionMm", "description_mm", reader),
            effectiveDate = effectiveDate ?: throw Util.missingProperty("effectiveDate", "effective_date", reader),
            expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate", "expiration_date", reader),
            redeemLimit = redeemLimit,
            redeemLimitPerUser = redeemLimitPerUser,
            discountItemType = discountItemType,
            redeemedCount = redeemedCount,
            benefitType = benefitType ?: throw Util.missingProperty("benefitType", "benefit_type", reader),
            valueNumber = valueNumber ?: throw Util.missingProperty("valueNumber", "value_number", reader),
            valueUnit = valueUnit ?: throw Util.missingProperty("valueUnit", "value_unit", reader),
            couponType = couponType,
            fileAttachCondition = fileAttachCondition,
            createdAt = createdAt,
            updatedAt = updatedAt,
            expireOn = expireOn ?: throw Util.missingProperty("expireOn", "expire_on", reader),
            discountAmount = discountAmount ?: throw Util.missingProperty("discountAmount", "discount_amount", reader),
            noCharge = noCharge,
            couponCode = couponCode,
            couponCondition = couponCondition
        )
    }

    /**
     * Writes every property, including optional ones that are null. Whether a null actually
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CouponBatch?) {
        if (value == null) {
            // Accepts non-null values only; callers that may pass null need the nullSafe() wrapper
            // named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are the same literals that fromJson matches, so a value written here reads back
        // into the same property.
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("batch_name_en")
        this.stringAdapter.toJson(writer, value.batchNameEn)
        writer.name("batch_name_mm")
        this.stringAdapter.toJson(writer, value.batchNameMm)
        writer.name("description_en")
        this.stringAdapter.toJson(writer, value.descriptionEn)
        writer.name("description_mm")
        this.stringAdapter.toJson(writer, value.descriptionMm)
        writer.name("effective_date")
        this.stringAdapter.toJson(writer, value.effectiveDate)
        writer.name("expiration_date")
        this.stringAdapter.toJson(writer, value.expirationDate)
        writer.name("redeem_limit")
        this.integerAdapter.toJson(writer, value.redeemLimit)
        writer.name("redeem_limit_per_user")
        this.integerAdapter.toJson(writer, value.redeemLimitPerUser)
        writer.name("discount_item_type")
        this.nullableStringAdapter.toJson(writer, value.discountItemType)
        writer.name("redeemed_count")
        this.integerAdapter.toJson(writer, value.redeemedCount)
        writer.name("benefit_type")
        this.stringAdapter.toJson(writer, value.benefitType)
        writer.name("value_number")
        this.stringAdapter.toJson(writer, value.valueNumber)
        writer.name("value_unit")
        this.stringAdapter.toJson(writer, value.valueUnit)
        writer.name("coupon_type")
        this.nullableStringAdapter.toJson(writer, value.couponType)
        writer.name("fileAttachCondition")
        this.nullableStringAdapter.toJson(writer, value.fileAttachCondition)
        writer.name("created_at")
        this.nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        this.nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("expire_on")
        this.stringAdapter.toJson(writer, value.expireOn)
        writer.name("discount_amount")
        this.stringAdapter.toJson(writer, value.discountAmount)
        writer.name("no_charge")
        this.integerAdapter.toJson(writer, value.noCharge)
        writer.name("coupon_code")
        this.nullableStringAdapter.toJson(writer, value.couponCode)
        writer.name("couponcondition")
        // The nested condition is written as an object through couponConditionAdapter, or as null
        // when it is absent.
        this.couponConditionAdapter.toJson(writer, value.couponCondition)
        writer.endObject()
    }
}
