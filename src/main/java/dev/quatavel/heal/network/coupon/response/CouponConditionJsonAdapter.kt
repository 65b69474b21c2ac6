/*
 * Converts a coupon condition between JSON and a CouponCondition through Moshi. Per-type adapters
 * are fetched once in the constructor and shared by fromJson and toJson. fromJson matches keys by
 * their index in options, keeps the values in locals, and checks the three required ones after the
 * closing brace. toJson writes all six keys in the same order that fromJson expects.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class CouponConditionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponCondition>() {
    /**
     * The index order must match branches 0 to 5 in fromJson; reordering a key here sends its
     * value into the wrong local.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "coupon_batch_id",
        "patient_type",
        "appointment_type",
        "corporate_id",
        "speciality_id"
    )

    // Long
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    // String
    private val patientTypeAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "patientType"
    )
    /**
     * Nullable String reader, so appointment_type may be JSON null or absent and stays null either
     * way.
     */
    private val appointmentTypeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "appointmentType"
    )

    // Any
    private val corporateIdAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(
        Any::class.java,
        emptySet(),
        "corporateId"
    )

    // Int
    private val specialityIdAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "specialityId"
    )


    /**
     * Every path ends in a constructor call or an exception, so the declared nullable return is
     * never null here. A top-level JSON null makes beginObject throw, so accepting null needs a
     * nullSafe wrapper.
     */
    override fun fromJson(reader: JsonReader): CouponCondition? {
        reader.beginObject()
        var id: Long? = null
        var couponBatchId: Long? = null
        var patientType: String? = null
        var appointmentType: String? = null
        var corporateId: Any? = null
        var specialityId: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For unmatched keys, the name and its value are skipped together so the next
                    // loop pass starts at a name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    // A null value for a required key fails here; an absent key is caught only
                    // when the object is built.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }

                1 -> {
                    // The same long adapter reads both id and coupon_batch_id.
                    couponBatchId = longAdapter.fromJson(reader)
                    if (couponBatchId == null) {
                        throw Util.unexpectedNull(
                            "couponBatchId",
                            "coupon_batch_id",
                            reader
                        )
                    }
                }

                2 -> {
                    patientType = patientTypeAdapter.fromJson(reader)
                    if (patientType == null) {
                        throw Util.unexpectedNull(
                            "patientType",
                            "patient_type",
                            reader
                        )
                    }
                }

                3 -> appointmentType = appointmentTypeAdapter.fromJson(reader)
                // Typed Any, so Moshi's object adapter returns whatever the JSON holds: a String,
                // a Double for any number, a Boolean, a List, a Map or null. For example,
                // corporate_id 12 arrives as 12.0.
                4 -> corporateId = corporateIdAdapter.fromJson(reader)
                // Boxed Int adapter: null stays null, but a number that is not an integer, such as
                // 2.5, fails.
                5 -> specialityId = specialityIdAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Required values are checked in the order id, coupon_batch_id, patient_type, so when
        // several are missing only the first is reported.
        return CouponCondition(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            couponBatchId = couponBatchId ?: throw Util.missingProperty(
                "couponBatchId",
                "coupon_batch_id",
                reader
            ),
            patientType = patientType ?: throw Util.missingProperty(
                "patientType",
                "patient_type",
                reader
            ),
            appointmentType = appointmentType,
            corporateId = corporateId,
            specialityId = specialityId
        )
    }

    override fun toJson(writer: JsonWriter, value: CouponCondition?) {
        if (value == null) {
            // Non-null values only; callers that may pass null need the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the keys in the order of the options table, with the same literals fromJson
        // reads.
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("coupon_batch_id")
        this.longAdapter.toJson(writer, value.couponBatchId)
        writer.name("patient_type")
        this.patientTypeAdapter.toJson(writer, value.patientType)
        writer.name("appointment_type")
        this.appointmentTypeAdapter.toJson(writer, value.appointmentType)
        writer.name("corporate_id")
        this.corporateIdAdapter.toJson(writer, value.corporateId)
        writer.name("speciality_id")
        this.specialityIdAdapter.toJson(writer, value.specialityId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CouponCondition)"
    }
}
