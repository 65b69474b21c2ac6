/*
 * Models one entry of a medical-record response as a data class that Moshi can read, with 23
 * properties mapped through @Json to the capitalised keys of the JSON object. Every property is
 * nullable and has no default, so a key that is absent or null leaves that property null, and no
 * key is required. Dates and codes stay as plain String, and the six identifier and number keys
 * use Long.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds DescriptionJsonAdapter for this class by its name plus JsonAdapter in the same
 * package, so renaming either class breaks the pairing.
 */
@JsonClass(generateAdapter = true)
data class Description(

    @Json(name = "AbnormalValue")
    val abnormalValue: String?,

    @Json(name = "Comments")
    val comments: String?,

    @Json(name = "CriticalValue")
    val criticalValue: String?,

    @Json(name = "DiagSampleId")
    val diagSampleId: Long?,

    @Json(name = "DocumentName")
    val documentName: String?,

    @Json(name = "EncodedDate")
    val encodedDate: String?,

    @Json(name = "ErrorMessage")
    val errorMessage: String?,

    @Json(name = "FieldId")
    val fieldId: Long?,

    @Json(name = "FieldName")
    val fieldName: String?,

    @Json(name = "LabNo")
    val labNo: Long?,

    @Json(name = "MethodName")
    val methodName: String?,

    @Json(name = "OrderDate")
    val orderDate: String?,

    @Json(name = "Provider")
    val provider: String?,

    @Json(name = "Result")
    val result: String?,

    @Json(name = "ResultId")
    val resultId: Long?,

    @Json(name = "ServiceId")
    val serviceId: Long?,

    @Json(name = "ServiceName")
    val serviceName: String?,

    @Json(name = "ServiceRemarks")
    val serviceRemarks: String?,

    @Json(name = "Source")
    val source: String?,

    @Json(name = "StatusCode")
    val statusCode: String?,

    @Json(name = "StatusColor")
    val statusColor: String?,

    @Json(name = "StatusId")
    val statusId: Long?,

    @Json(name = "UnitName")
    val unitName: String?
)
