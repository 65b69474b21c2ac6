/*
 * Holds one billing record read from JSON, mapping PascalCase keys such as InvoiceNo to camelCase
 * properties; every property is nullable, so absent or null keys become null.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Setting generateAdapter to true makes Moshi look up BillingDataSourceJsonAdapter by name instead
 * of reflecting over this class.
 */
@JsonClass(generateAdapter = true)
data class BillingDataSource(
    @Json(name = "EncounterId")
    val encounterId: Int?,
    @Json(name = "EncounterNo")
    val encounterNo: String?,
    @Json(name = "EncounterType")
    val encounterType: String?,
    @Json(name = "FacilityId")
    val facilityId: Int?,
    @Json(name = "FacilityName")
    val facilityName: String?,
    @Json(name = "InvoiceDate")
    val invoiceDate: String?,
    @Json(name = "InvoiceId")
    val invoiceId: Int?,
    @Json(name = "InvoiceNo")
    val invoiceNo: String?,
    @Json(name = "NetAmount")
    val netAmount: Double?,
    @Json(name = "RegistrationId")
    val registrationId: Int?,
    @Json(name = "RegistrationNo")
    val registrationNo: String?,
)
