/*
 * Models the billing history response: a message string plus a single BillingDataSource object
 * under "data", not a list. Every property is nullable. @JsonClass makes Moshi look for adapter
 * classes named after each type, and the nested type's name is joined to its outer type's name
 * with an underscore.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetBillingHistoryResponse(
  @Json(name = "data") val data: BillingDataSource?,
  @Json(name = "message") val message: String?
) {
  /**
   * Amounts are typed as Double, while the bill number, date and links stay as the strings that
   * were sent.
   */
  @JsonClass(generateAdapter = true)
  data class BillingDataSource(
    @Json(name = "bill_number") val billNumber: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "download_pdf_url") val downloadPdfUrl: String?,
    @Json(name = "hrn") val hrn: String?,
    @Json(name = "invoice_detail_url") val invoiceDetailUrl: String?,
    @Json(name = "name") val name: String?,

    @Json(name = "gross_amount") val grossAmount: Double?,
    @Json(name = "discount_amount") val discountAmount: Double?,
    @Json(name = "net_amount") val netAmount: Double?,
    @Json(name = "payer_amount") val payerAmount: Double?,
    @Json(name = "patient_amount") val patientAmount: Double?,
    @Json(name = "received_amount") val receivedAmount: Double?,
    @Json(name = "balance_amount") val balanceAmount: Double?
  ) {
  }
}
