/*
 * Converts CouponData to and from a JSON object whose keys are the snake_case forms of its eleven
 * properties. Reading makes one pass over the object. Each key is matched by position against the
 * options table, and its value goes to a per-type adapter that the class shares across fields.
 * CouponData is built only after the object closes, and every property is required: a JSON null
 * fails at once, and an absent key fails after endObject. Writing emits all eleven keys in the
 * same fixed order. The value adapters are looked up once in the constructor and reused on every
 * call.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Strict adapter for CouponData: it has no defaults and accepts no nulls. The Moshi argument is
 * used only while the properties below are initialised.
 */
class CouponDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponData>() {

    /**
     * A key's position in this table is its branch number in fromJson, so reordering or inserting
     * a key means renumbering those branches. Example: "is_redeemed" sits at index 3, so
     * selectName returns 3 and branch 3 stores isRedeemed.
     */
    private val options = JsonReader.Options.of(
        "id",
        "coupon_batch_id",
        "code",
        "is_redeemed",
        "type",
        "limit_status",
        "visibility_status",
        "status",
        "created_at",
        "updated_at",
        "coupon_batch"
    )

    /**
     * This one Long adapter serves both id and coupon_batch_id; the "id" label does not tie it to
     * a single field.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Shared by all seven string properties, including created_at and updated_at, which stay raw
     * strings and are not parsed into dates here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * is_redeemed is decoded with an Int adapter rather than a Boolean one, so a JSON true or
     * false is not accepted for it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isRedeemed")
    /**
     * The nested coupon_batch object is decoded by whatever adapter Moshi supplies for
     * CouponBatch.
     */
    private val couponBatchAdapter: JsonAdapter<CouponBatch> = moshi.adapter(
        CouponBatch::class.java,
        emptySet(),
        "couponBatch"
    )

    override fun toJson(writer: JsonWriter, value_: CouponData?) {
        // Only a non-null root is written here; to write a null CouponData, wrap the adapter with
        // nullSafe(), which handles null before this method runs.
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key that fromJson requires is written, under the same names and through the same
        // adapters that read it back.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("coupon_batch_id")
        longAdapter.toJson(writer, value_.couponBatchId)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("is_redeemed")
        intAdapter.toJson(writer, value_.isRedeemed)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("limit_status")
        stringAdapter.toJson(writer, value_.limitStatus)
        writer.name("visibility_status")
        stringAdapter.toJson(writer, value_.visibilityStatus)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("coupon_batch")
        couponBatchAdapter.toJson(writer, value_.couponBatch)
        writer.endObject()
    }

    /**
     * Each local starts as null, meaning "not seen yet". None of the final values may be null, so
     * a null left after the loop can only mean the key was absent.
     */
    override fun fromJson(reader: JsonReader): CouponData {
        reader.beginObject()
        var id: Long? = null
        var couponBatchId: Long? = null
        var code: String? = null
        var isRedeemed: Int? = null
        var type: String? = null
        var limitStatus: String? = null
        var visibilityStatus: String? = null
        var status: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var couponBatch: CouponBatch? = null

        // Keys may come in any order. If a key appears twice, the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // A key that is present but holds JSON null is rejected immediately through
                    // unexpectedNull, naming both the Kotlin property and the JSON key, instead of
                    // being treated as missing.
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    couponBatchId = longAdapter.fromJson(reader)
                    if (couponBatchId == null) {
                        throw unexpectedNull("couponBatchId", "coupon_batch_id", reader)
                    }
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw unexpectedNull("code", "code", reader)
                    }
                }
                3 -> {
                    isRedeemed = intAdapter.fromJson(reader)
                    if (isRedeemed == null) {
                        throw unexpectedNull("isRedeemed", "is_redeemed", reader)
                    }
                }
                4 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw unexpectedNull("type", "type", reader)
                    }
                }
                5 -> {
                    limitStatus = stringAdapter.fromJson(reader)
                    if (limitStatus == null) {
                        throw unexpectedNull("limitStatus", "limit_status", reader)
                    }
                }
                6 -> {
                    visibilityStatus = stringAdapter.fromJson(reader)
                    if (visibilityStatus == null) {
                        throw unexpectedNull("visibilityStatus", "visibility_status", reader)
                    }
                }
                7 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw unexpectedNull("status", "status", reader)
                    }
                }
                8 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw unexpectedNull("createdAt", "created_at", reader)
                    }
                }
                9 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw unexpectedNull("updatedAt", "updated_at", reader)
                    }
                }
                10 -> {
                    couponBatch = couponBatchAdapter.fromJson(reader)
                    if (couponBatch == null) {
                        throw unexpectedNull("couponBatch", "coupon_batch", reader)
                    }
                }
                -1 -> {
                    // selectName returned -1 for an unknown key without consuming it. Skipping
                    // both the name and its whole value, however deeply nested, leaves the reader
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absences are checked only here, after the object is fully consumed. The arguments are
        // evaluated in order, so if several keys are missing, only the first one in this list is
        // reported.
        return CouponData(
            id = id ?: throw missingProperty("id", "id", reader),
            couponBatchId = couponBatchId ?: throw missingProperty("couponBatchId", "coupon_batch_id", reader),
            code = code ?: throw missingProperty("code", "code", reader),
            isRedeemed = isRedeemed ?: throw missingProperty("isRedeemed", "is_redeemed", reader),
            type = type ?: throw missingProperty("type", "type", reader),
            limitStatus = limitStatus ?: throw missingProperty("limitStatus", "limit_status", reader),
            visibilityStatus = visibilityStatus ?: throw missingProperty("visibilityStatus", "visibility_status", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            createdAt = createdAt ?: throw missingProperty("createdAt", "created_at", reader),
            updatedAt = updatedAt ?: throw missingProperty("updatedAt", "updated_at", reader),
            couponBatch = couponBatch ?: throw missingProperty("couponBatch", "coupon_batch", reader)
        )
    }

    /**
     * Names the target type when the adapter itself is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CouponData)"
    }
}
