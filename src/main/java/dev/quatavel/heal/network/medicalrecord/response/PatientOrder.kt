/*
 * Holds six nullable strings, each mapped by @Json to a PascalCase key such as DepartmentName or
 * ServiceCode; OrderDate stays as unparsed text.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatientOrder(
    @Json(name = "DepartmentName")
    val departmentName: String?,
    @Json(name = "EnteredBy")
    val enteredBy: String?,
    @Json(name = "OrderDate")
    val orderDate: String?,
    @Json(name = "ServiceCode")
    val serviceCode: String?,
    @Json(name = "ServiceName")
    val serviceName: String?,
    @Json(name = "SubDepartmentName")
    val subDepartmentName: String?
)
