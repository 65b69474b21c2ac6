/*
 * Converts PurchasePackageData to and from a flat JSON object with snake_case keys. Reading
 * matches each key to its index in the options table, sends the value to one of five child
 * adapters chosen by field type, and builds the object once the closing brace is read. Writing
 * walks the same seventeen keys in the same order. The child adapters are resolved from the Moshi
 * instance once, at construction, and both directions share them, so the adapter keeps no per-call
 * state.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PurchasePackageDataJsonAdapter(moshi: Moshi) : JsonAdapter<PurchasePackageData>() {
    /**
     * The position of each name here is its case number in fromJson, so reordering or inserting a
     * key shifts every later case. For example, moving "amount" ahead of "price" would send the
     * amount value into the price case. Names must match the JSON exactly, so a camelCase
     * "createdAt" key is treated as unknown.
     */
    val options: JsonReader.Options = JsonReader.Options.of("created_at", "expired_date", "gender", "id", "id_number", "is_corporate_sale", "level", "package_id", "package_name", "patient_id", "patient_name", "patient_type", "price", "sale_date", "amount", "status", "corporate_package_sale_id")

    /**
     * One String adapter serves all thirteen text fields. The last argument only names a field for
     * Moshi's error messages, so "createdAt" appears there even when another key is being read.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "createdAt")
    /**
     * The boxed Long from javaObjectType lets the field be null. A number with a non-zero
     * fraction, such as 1.5, fails here instead of being truncated.
     */
    val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet<Annotation>(), "id")
    /**
     * is_corporate_sale is read as a boxed Int, so the key must hold a number such as 0 or 1. A
     * JSON true or false throws instead of being mapped.
     */
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "isCorporateSale")
    /**
     * amount is parsed as a number while price goes through the String adapter and stays text, and
     * nothing here converts one to the other.
     */
    val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet<Annotation>(), "amount")
    /**
     * corporate_package_sale_id is read untyped, and Moshi picks String, Double, Boolean, List or
     * Map by the JSON kind. An id of 42 therefore arrives as the Double 42.0.
     */
    val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet<Annotation>(), "corporatePackageSaleId")

    override fun toJson(writer: JsonWriter, value: PurchasePackageData?) {
        if (value == null) {
            // A null top-level value is refused here. Wrapping the adapter with nullSafe() writes
            // JSON null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in options order, null or not. With Moshi's default writer a null
        // value drops its name, so the output holds only non-null fields unless serializeNulls is
        // on.
        writer.beginObject()
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("expired_date")
        stringAdapter.toJson(writer, value.expiredDate)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("id_number")
        stringAdapter.toJson(writer, value.idNumber)
        writer.name("is_corporate_sale")
        intAdapter.toJson(writer, value.isCorporateSale)
        writer.name("level")
        stringAdapter.toJson(writer, value.level)
        writer.name("package_id")
        stringAdapter.toJson(writer, value.packageId)
        writer.name("package_name")
        stringAdapter.toJson(writer, value.packageName)
        writer.name("patient_id")
        stringAdapter.toJson(writer, value.patientId)
        writer.name("patient_name")
        stringAdapter.toJson(writer, value.patientName)
        writer.name("patient_type")
        stringAdapter.toJson(writer, value.patientType)
        writer.name("price")
        stringAdapter.toJson(writer, value.price)
        writer.name("sale_date")
        stringAdapter.toJson(writer, value.saleDate)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("corporate_package_sale_id")
        anyAdapter.toJson(writer, value.corporatePackageSaleId)
        writer.endObject()
    }

    /**
     * Each field starts as null and stays null if its key is missing, so {} yields a
     * PurchasePackageData with every field null. When a key repeats, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): PurchasePackageData {
        var createdAt: String? = null
        var expiredDate: String? = null
        var gender: String? = null
        var id: Long? = null
        var idNumber: String? = null
        var isCorporateSale: Int? = null
        var level: String? = null
        var packageId: String? = null
        var packageName: String? = null
        var patientId: String? = null
        var patientName: String? = null
        var patientType: String? = null
        var price: String? = null
        var saleDate: String? = null
        var amount: Double? = null
        var status: String? = null
        var corporatePackageSaleId: Any? = null
        // Throws JsonDataException if the next token is not an object, for instance a top-level
        // JSON null or an array.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its options index. For an unmatched
            // name it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                /*created_at*/ 0 -> createdAt = stringAdapter.fromJson(reader)
                /*expired_date*/ 1 -> expiredDate = stringAdapter.fromJson(reader)
                /*gender*/ 2 -> gender = stringAdapter.fromJson(reader)
                /*id*/ 3 -> id = longAdapter.fromJson(reader)
                /*id_number*/ 4 -> idNumber = stringAdapter.fromJson(reader)
                /*is_corporate_sale*/ 5 -> isCorporateSale = intAdapter.fromJson(reader)
                /*level*/ 6 -> level = stringAdapter.fromJson(reader)
                /*package_id*/ 7 -> packageId = stringAdapter.fromJson(reader)
                /*package_name*/ 8 -> packageName = stringAdapter.fromJson(reader)
                /*patient_id*/ 9 -> patientId = stringAdapter.fromJson(reader)
                /*patient_name*/ 10 -> patientName = stringAdapter.fromJson(reader)
                /*patient_type*/ 11 -> patientType = stringAdapter.fromJson(reader)
                /*price*/ 12 -> price = stringAdapter.fromJson(reader)
                /*sale_date*/ 13 -> saleDate = stringAdapter.fromJson(reader)
                /*amount*/ 14 -> amount = doubleAdapter.fromJson(reader)
                /*status*/ 15 -> status = stringAdapter.fromJson(reader)
                /*corporate_package_sale_id*/ 16 -> corporatePackageSaleId = anyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed. skipName drops the unread key and skipValue drops its
                    // value, even a nested object, so the loop resumes at the next key. If the
                    // reader was set to failOnUnknown, skipValue throws instead.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader positioned just after this object.
        reader.endObject()
        // Named arguments bind each local to its property, so the constructor's parameter order
        // does not matter here.
        return PurchasePackageData(
            createdAt = createdAt,
            expiredDate = expiredDate,
            gender = gender,
            id = id,
            idNumber = idNumber,
            isCorporateSale = isCorporateSale,
            level = level,
            packageId = packageId,
            packageName = packageName,
            patientId = patientId,
            patientName = patientName,
            patientType = patientType,
            price = price,
            saleDate = saleDate,
            amount = amount,
            status = status,
            corporatePackageSaleId = corporatePackageSaleId,
        )
    }

    /**
     * Labels the adapter when it is printed, for example while debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PurchasePackageData)"
}
