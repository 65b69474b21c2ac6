/*
 * Reads and writes CreatePharmacyDataSource as a flat JSON object of ten keys. Three delegate
 * adapters come from the given Moshi at construction: one nullable string adapter reused for the
 * eight text properties, a nullable Long for id and a nullable Double for total_amount. fromJson
 * collects values into locals while walking the object and builds the data class once at the end,
 * so the result reflects only the keys present. toJson writes the same ten keys back in
 * declaration order.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreatePharmacyDataSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatePharmacyDataSource>() {

    /**
     * The position of each key here is the number matched in fromJson: id is 3 and total_amount is
     * 8, so this list and the when branches must change together.
     */
    val options: JsonReader.Options = JsonReader.Options.of("address", "city_id", "created_at", "id",
        "order_id", "order_type", "pharmacy_id", "prescribed_by", "total_amount", "township_id")

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "totalAmount")

    override fun toString(): String = "GeneratedJsonAdapter(CreatePharmacyDataSource)"

    /**
     * Example: {"id": 5, "total_amount": 12.5, "note": "a"} selects 3, then 8, then -1 for note,
     * giving id 5, totalAmount 12.5 and every other property null.
     */
    override fun fromJson(reader: JsonReader): CreatePharmacyDataSource {
        var address: String? = null
        var cityId: String? = null
        var createdAt: String? = null
        var id: Long? = null
        var orderId: String? = null
        var orderType: String? = null
        var pharmacyId: String? = null
        var prescribedBy: String? = null
        var totalAmount: Double? = null
        var townshipId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> cityId = nullableStringAdapter.fromJson(reader)
                2 -> createdAt = nullableStringAdapter.fromJson(reader)
                3 -> id = nullableLongAdapter.fromJson(reader)
                4 -> orderId = nullableStringAdapter.fromJson(reader)
                5 -> orderType = nullableStringAdapter.fromJson(reader)
                6 -> pharmacyId = nullableStringAdapter.fromJson(reader)
                7 -> prescribedBy = nullableStringAdapter.fromJson(reader)
                8 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
                9 -> townshipId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreatePharmacyDataSource(
            address = address,
            cityId = cityId,
            createdAt = createdAt,
            id = id,
            orderId = orderId,
            orderType = orderType,
            pharmacyId = pharmacyId,
            prescribedBy = prescribedBy,
            totalAmount = totalAmount,
            townshipId = townshipId
        )
    }

    /**
     * All ten keys are emitted for any non-null value. Null properties are handed to the delegate
     * adapters, and the writer's serializeNulls setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value_: CreatePharmacyDataSource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("city_id")
        nullableStringAdapter.toJson(writer, value_.cityId)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("order_type")
        nullableStringAdapter.toJson(writer, value_.orderType)
        writer.name("pharmacy_id")
        nullableStringAdapter.toJson(writer, value_.pharmacyId)
        writer.name("prescribed_by")
        nullableStringAdapter.toJson(writer, value_.prescribedBy)
        writer.name("total_amount")
        nullableDoubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("township_id")
        nullableStringAdapter.toJson(writer, value_.townshipId)
        writer.endObject()
    }
}
