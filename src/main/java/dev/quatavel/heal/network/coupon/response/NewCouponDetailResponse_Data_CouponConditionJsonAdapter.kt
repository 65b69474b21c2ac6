/*
 * Converts NewCouponDetailResponse.Data.CouponCondition to and from JSON with Moshi and records
 * which of its six keys were actually present. While reading, each matched key clears one bit of
 * mask0. After the object closes, a mask with all six bits cleared calls the plain constructor.
 * Any other mask goes through the synthetic defaults constructor, found by reflection once and
 * cached in constructorRef, so absent properties take whatever defaults the class declares. toJson
 * does not use the mask and writes all six keys.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewCouponDetailResponse_Data_CouponConditionJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewCouponDetailResponse.Data.CouponCondition>() {
    /**
     * The index order here fixes which mask bit each key clears: index n clears bit n, from
     * appointment_type at bit 0 to speciality_id at bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appointment_type",
        "corporate_id", "coupon_batch_id", "id", "patient_type", "speciality_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "appointmentType")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "corporateId")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "specialityId")

    @Volatile
    private var constructorRef: Constructor<NewCouponDetailResponse.Data.CouponCondition>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(NewCouponDetailResponse.Data.CouponCondition)"

    override fun fromJson(reader: JsonReader): NewCouponDetailResponse.Data.CouponCondition {
        var appointmentType: String? = null
        var corporateId: Long? = null
        var couponBatchId: Long? = null
        var id: Long? = null
        var patientType: String? = null
        var specialityId: Int? = null
        // One bit per property; a cleared bit means the property was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appointmentType = stringAdapter.fromJson(reader)
                    // Presence, not value, clears the bit. A key sent as JSON null still counts as
                    // present, so null replaces any default. A repeated key clears the same bit
                    // again with no further effect.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    corporateId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    couponBatchId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    id = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    patientType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    specialityId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with bits 0 to 5 cleared, meaning every key was seen. Example: if only
        // id arrives, mask0 is 0xfffffff7, which differs, so the defaults path runs with bits 0,
        // 1, 2, 4 and 5 still set.
        if (mask0 == 0xffffffc0.toInt()) {
            return NewCouponDetailResponse.Data.CouponCondition(
                appointmentType = appointmentType,
                corporateId = corporateId,
                couponBatchId = couponBatchId,
                id = id,
                patientType = patientType,
                specialityId = specialityId
            )
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor.
            val localConstructor: Constructor<NewCouponDetailResponse.Data.CouponCondition> =
                this.constructorRef
                    ?: NewCouponDetailResponse.Data.CouponCondition::class.java.getDeclaredConstructor(
                        String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                        Long::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // mask0 is passed as the mask and null as the marker. Each set bit tells the
            // constructor to use that parameter's default, so the null locals for absent keys are
            // ignored.
            return localConstructor.newInstance(
                appointmentType,
                corporateId,
                couponBatchId,
                id,
                patientType,
                specialityId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
        value_: NewCouponDetailResponse.Data.CouponCondition?) {
        // A null CouponCondition is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Defaulted and decoded values are written alike, so the output no longer shows which
        // properties came from defaults.
        writer.name("appointment_type")
        stringAdapter.toJson(writer, value_.appointmentType)
        writer.name("corporate_id")
        longAdapter.toJson(writer, value_.corporateId)
        writer.name("coupon_batch_id")
        longAdapter.toJson(writer, value_.couponBatchId)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("patient_type")
        stringAdapter.toJson(writer, value_.patientType)
        writer.name("speciality_id")
        intAdapter.toJson(writer, value_.specialityId)
        writer.endObject()
    }
}
