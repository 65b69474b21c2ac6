/*
 * Converts a coupon's condition entry (appointment type, corporate, batch, patient type,
 * speciality) to and from JSON with Moshi. Six keys map to properties through shared String, boxed
 * Long and boxed Int adapters. fromJson records which keys were present in one bitmask. If any are
 * missing, it builds the object through Kotlin's synthetic defaults constructor, found by
 * reflection once and cached in constructorRef. toJson writes all six keys in table order and
 * throws on a null value.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponDetailResponse_Data_CouponConditionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CouponDetailResponse.Data.CouponCondition>() {
    /**
     * Position in this list is both the when branch and the bit number, from appointment_type at
     * bit 0 through speciality_id at bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appointment_type",
        "corporate_id", "coupon_batch_id", "id", "patient_type",
        "speciality_id")


    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "appointmentType")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "corporateId")

    /**
     * speciality_id is read as Int while the other ids use Long, so a speciality id outside Int
     * range makes Moshi's Int adapter throw instead of parsing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "specialityId")

    /**
     * Cached reflective constructor, volatile for cross-thread visibility; a race only costs a
     * repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CouponDetailResponse.Data.CouponCondition>? = null


    override fun toJson(writer: JsonWriter, value: CouponDetailResponse.Data.CouponCondition?) {
        if (value == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("appointment_type")
        this.stringAdapter.toJson(writer, value.appointmentType)

        writer.name("corporate_id")
        this.longAdapter.toJson(writer, value.corporateId)

        writer.name("coupon_batch_id")
        this.longAdapter.toJson(writer, value.couponBatchId)

        writer.name("id")
        this.longAdapter.toJson(writer, value.id)

        writer.name("patient_type")
        this.stringAdapter.toJson(writer, value.patientType)

        writer.name("speciality_id")
        this.integerAdapter.toJson(writer, value.specialityId)
        writer.endObject()
    }

    /**
     * Unknown keys are skipped and a duplicate key keeps its last value. An explicit null counts
     * as present and overrides the property's default.
     */
    override fun fromJson(reader: JsonReader): CouponDetailResponse.Data.CouponCondition {
        reader.beginObject()
        // A cleared bit marks a property read from the JSON; properties left set take their defaults.
        var mask0 = -1
        var appointmentType: String? = null
        var corporateId: Long? = null
        var couponBatchId: Long? = null
        var id: Long? = null
        var patientType: String? = null
        var specialityId: Int? = null

        while (reader.hasNext())
        {
            when (reader.selectName(this.options))
            {
                0 ->
                {
                    appointmentType = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 ->
                {
                    corporateId = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 ->
                {
                    couponBatchId = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 ->
                {
                    id = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 ->
                {
                    patientType = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 ->
                {
                    specialityId = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 ->
                {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all six bits leaves 0xffffffc0. Example: a body without "patient_type" leaves
        // bit 4 set, so mask0 = 0xffffffd0, the defaults constructor runs and patientType takes
        // its default.
        if (mask0 == 0xffffffc0.toInt())
        {
            return CouponDetailResponse.Data.CouponCondition(
                appointmentType=appointmentType,
                corporateId=corporateId,
                couponBatchId=couponBatchId,
                id=id,
                patientType=patientType,
                specialityId=specialityId
            )
        }
        else
        {
            // Six property types, one Int mask and the marker, in Kotlin's synthetic
            // defaults-constructor order. The types must match exactly, or the lookup throws
            // NoSuchMethodException.
            val localConstructor: Constructor<CouponDetailResponse.Data.CouponCondition> =
                this.constructorRef ?: CouponDetailResponse.Data.CouponCondition::class.java
                    .getDeclaredConstructor(String::class.java, Long::class.javaObjectType,
                        Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask tells the constructor which slots to replace with defaults, and null fills
            // the DefaultConstructorMarker slot.
            return localConstructor.newInstance(appointmentType, corporateId, couponBatchId, id,
                patientType, specialityId, mask0, null)
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CouponDetailResponse.Data.CouponCondition)"
}
