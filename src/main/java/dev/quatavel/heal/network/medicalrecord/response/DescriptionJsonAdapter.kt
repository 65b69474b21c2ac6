/*
 * Converts Description to and from a JSON object with Moshi. fromJson reads the object's keys
 * once, matches each against options to choose which local variable to fill, and builds the data
 * class only after the closing brace. toJson writes all 23 keys back in the same fixed order. Two
 * delegate adapters, one for nullable String and one for nullable Long, are fetched from Moshi at
 * construction and shared by every property of their type. options and the when branches in
 * fromJson must list the keys in the same order.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only to resolve the two delegates, and no mutable state is kept, so
 * one instance can serve repeated reads and writes.
 */
class DescriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Description>() {
    /**
     * A key's position in this list is the index selectName returns: "DiagSampleId" is 3, which
     * the when in fromJson maps to diagSampleId. Inserting a key shifts every later index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "AbnormalValue",
            "Comments",
            "CriticalValue",
            "DiagSampleId",
            "DocumentName",
            "EncodedDate",
            "ErrorMessage",
            "FieldId",
            "FieldName",
            "LabNo",
            "MethodName",
            "OrderDate",
            "Provider",
            "Result",
            "ResultId",
            "ServiceId",
            "ServiceName",
            "ServiceRemarks",
            "Source",
            "StatusCode",
            "StatusColor",
            "StatusId",
            "UnitName",
        )

    /**
     * Shared by all 17 text properties; "abnormalValue" is just the property name attached to this
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "abnormalValue",
        )

    /**
     * Long::class.javaObjectType requests java.lang.Long instead of primitive long, so a JSON null
     * reads back as null; shared by the six numeric identifiers.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "diagSampleId",
        )

    /**
     * Every key is written, even when its property is null; whether such a key actually appears as
     * null depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: Description?,
    ) {
        // A null Description is rejected here instead of being written as JSON null, so callers
        // that need null must go through the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name call must be followed by exactly one value write before the next name, and the
        // paired lines below keep that order.
        writer.beginObject()
        writer.name("AbnormalValue")
        this.stringAdapter.toJson(writer, value.abnormalValue)

        writer.name("Comments")
        this.stringAdapter.toJson(writer, value.comments)

        writer.name("CriticalValue")
        this.stringAdapter.toJson(writer, value.criticalValue)

        writer.name("DiagSampleId")
        this.longAdapter.toJson(writer, value.diagSampleId)

        writer.name("DocumentName")
        this.stringAdapter.toJson(writer, value.documentName)

        writer.name("EncodedDate")
        this.stringAdapter.toJson(writer, value.encodedDate)

        writer.name("ErrorMessage")
        this.stringAdapter.toJson(writer, value.errorMessage)

        writer.name("FieldId")
        this.longAdapter.toJson(writer, value.fieldId)

        writer.name("FieldName")
        this.stringAdapter.toJson(writer, value.fieldName)

        writer.name("LabNo")
        this.longAdapter.toJson(writer, value.labNo)

        writer.name("MethodName")
        this.stringAdapter.toJson(writer, value.methodName)

        writer.name("OrderDate")
        this.stringAdapter.toJson(writer, value.orderDate)

        writer.name("Provider")
        this.stringAdapter.toJson(writer, value.provider)

        writer.name("Result")
        this.stringAdapter.toJson(writer, value.result)

        writer.name("ResultId")
        this.longAdapter.toJson(writer, value.resultId)

        writer.name("ServiceId")
        this.longAdapter.toJson(writer, value.serviceId)

        writer.name("ServiceName")
        this.stringAdapter.toJson(writer, value.serviceName)

        writer.name("ServiceRemarks")
        this.stringAdapter.toJson(writer, value.serviceRemarks)

        writer.name("Source")
        this.stringAdapter.toJson(writer, value.source)

        writer.name("StatusCode")
        this.stringAdapter.toJson(writer, value.statusCode)

        writer.name("StatusColor")
        this.stringAdapter.toJson(writer, value.statusColor)

        writer.name("StatusId")
        this.longAdapter.toJson(writer, value.statusId)

        writer.name("UnitName")
        this.stringAdapter.toJson(writer, value.unitName)

        writer.endObject()
    }

    /**
     * Values are collected into locals first because the immutable data class needs all 23
     * arguments at once. For example, {"LabNo":5,"Extra":[1]} gives labNo 5, skips Extra and
     * leaves the other 22 properties null.
     */
    override fun fromJson(reader: JsonReader): Description {
        // Null is the starting value, so any key that never appears ends as null.
        var abnormalValue: String? = null
        var comments: String? = null
        var criticalValue: String? = null
        var diagSampleId: Long? = null
        var documentName: String? = null
        var encodedDate: String? = null
        var errorMessage: String? = null
        var fieldId: Long? = null
        var fieldName: String? = null
        var labNo: Long? = null
        var methodName: String? = null
        var orderDate: String? = null
        var provider: String? = null
        var result: String? = null
        var resultId: Long? = null
        var serviceId: Long? = null
        var serviceName: String? = null
        var serviceRemarks: String? = null
        var source: String? = null
        var statusCode: String? = null
        var statusColor: String? = null
        var statusId: Long? = null
        var unitName: String? = null

        // Throws if the next token does not start an object, for example when the payload is an
        // array.
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> abnormalValue = this.stringAdapter.fromJson(reader)
                1 -> comments = this.stringAdapter.fromJson(reader)
                2 -> criticalValue = this.stringAdapter.fromJson(reader)
                3 -> diagSampleId = this.longAdapter.fromJson(reader)
                4 -> documentName = this.stringAdapter.fromJson(reader)
                5 -> encodedDate = this.stringAdapter.fromJson(reader)
                6 -> errorMessage = this.stringAdapter.fromJson(reader)
                7 -> fieldId = this.longAdapter.fromJson(reader)
                8 -> fieldName = this.stringAdapter.fromJson(reader)
                9 -> labNo = this.longAdapter.fromJson(reader)
                10 -> methodName = this.stringAdapter.fromJson(reader)
                11 -> orderDate = this.stringAdapter.fromJson(reader)
                12 -> provider = this.stringAdapter.fromJson(reader)
                13 -> result = this.stringAdapter.fromJson(reader)
                14 -> resultId = this.longAdapter.fromJson(reader)
                15 -> serviceId = this.longAdapter.fromJson(reader)
                16 -> serviceName = this.stringAdapter.fromJson(reader)
                17 -> serviceRemarks = this.stringAdapter.fromJson(reader)
                18 -> source = this.stringAdapter.fromJson(reader)
                19 -> statusCode = this.stringAdapter.fromJson(reader)
                20 -> statusColor = this.stringAdapter.fromJson(reader)
                21 -> statusId = this.longAdapter.fromJson(reader)
                22 -> unitName = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // -1 means the key is not in options; the name and then its whole value,
                    // including any nested object or array, are skipped so that the loop lands on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the caller's reader continues after this object.
        reader.endObject()

        // Named arguments keep each local tied to its property even if the constructor order
        // changes.
        return Description(
            abnormalValue = abnormalValue,
            comments = comments,
            criticalValue = criticalValue,
            diagSampleId = diagSampleId,
            documentName = documentName,
            encodedDate = encodedDate,
            errorMessage = errorMessage,
            fieldId = fieldId,
            fieldName = fieldName,
            labNo = labNo,
            methodName = methodName,
            orderDate = orderDate,
            provider = provider,
            result = result,
            resultId = resultId,
            serviceId = serviceId,
            serviceName = serviceName,
            serviceRemarks = serviceRemarks,
            source = source,
            statusCode = statusCode,
            statusColor = statusColor,
            statusId = statusId,
            unitName = unitName,
        )
    }

    /**
     * Fixed label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Description)"
}
