/*
 * Reads and writes one billing record as a JSON object with six string keys and seven amount keys.
 * options fixes the key order used in both directions: toJson writes all thirteen names in that
 * order, and fromJson turns each matched name into an index that selects the local variable to
 * fill. After the closing brace, the collected values go to the BillingDataSource constructor,
 * with null for any absent key.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetBillingHistoryResponse_BillingDataSourceJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetBillingHistoryResponse.BillingDataSource>() {
  /**
   * Indices 0 to 5 are the string keys and 6 to 12 are the amounts. The when in fromJson depends
   * on this order, so adding or moving a key means renumbering its branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bill_number", "date",
      "download_pdf_url", "hrn", "invoice_detail_url", "name", "gross_amount", "discount_amount",
      "net_amount", "payer_amount", "patient_amount", "received_amount", "balance_amount")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "billNumber")

  /**
   * Boxed Double, so JSON null reads as null, and a whole number such as 1500 reads as 1500.0.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "grossAmount")

  /**
   * Only the object itself must be non-null. Amounts are written as JSON numbers, and a
   * non-lenient writer rejects NaN or infinite values.
   */
  override fun toJson(writer: JsonWriter, value_: GetBillingHistoryResponse.BillingDataSource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("bill_number")
    stringAdapter.toJson(writer, value_.billNumber)

    writer.name("date")
    stringAdapter.toJson(writer, value_.date)

    writer.name("download_pdf_url")
    stringAdapter.toJson(writer, value_.downloadPdfUrl)

    writer.name("hrn")
    stringAdapter.toJson(writer, value_.hrn)

    writer.name("invoice_detail_url")
    stringAdapter.toJson(writer, value_.invoiceDetailUrl)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("gross_amount")
    doubleAdapter.toJson(writer, value_.grossAmount)

    writer.name("discount_amount")
    doubleAdapter.toJson(writer, value_.discountAmount)

    writer.name("net_amount")
    doubleAdapter.toJson(writer, value_.netAmount)

    writer.name("payer_amount")
    doubleAdapter.toJson(writer, value_.payerAmount)

    writer.name("patient_amount")
    doubleAdapter.toJson(writer, value_.patientAmount)

    writer.name("received_amount")
    doubleAdapter.toJson(writer, value_.receivedAmount)

    writer.name("balance_amount")
    doubleAdapter.toJson(writer, value_.balanceAmount)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GetBillingHistoryResponse.BillingDataSource {
    var billNumber: String? = null
    var date: String? = null
    var downloadPdfUrl: String? = null
    var hrn: String? = null
    var invoiceDetailUrl: String? = null
    var name: String? = null
    // Amounts are kept exactly as read; nothing here checks that the gross, discount, net and
    // balance figures agree.
    var grossAmount: Double? = null
    var discountAmount: Double? = null
    var netAmount: Double? = null
    var payerAmount: Double? = null
    var patientAmount: Double? = null
    var receivedAmount: Double? = null
    var balanceAmount: Double? = null

    reader.beginObject()

    // Each pass consumes one name and its value: a matched key reads through its adapter, and an
    // unknown key is dropped by skipName and skipValue. So the loop always advances and stops at
    // the closing brace.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> billNumber = stringAdapter.fromJson(reader)
        1 -> date = stringAdapter.fromJson(reader)
        2 -> downloadPdfUrl = stringAdapter.fromJson(reader)
        3 -> hrn = stringAdapter.fromJson(reader)
        4 -> invoiceDetailUrl = stringAdapter.fromJson(reader)
        5 -> name = stringAdapter.fromJson(reader)
        6 -> grossAmount = doubleAdapter.fromJson(reader)
        7 -> discountAmount = doubleAdapter.fromJson(reader)
        8 -> netAmount = doubleAdapter.fromJson(reader)
        9 -> payerAmount = doubleAdapter.fromJson(reader)
        10 -> patientAmount = doubleAdapter.fromJson(reader)
        11 -> receivedAmount = doubleAdapter.fromJson(reader)
        12 -> balanceAmount = doubleAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }

    reader.endObject()
    return GetBillingHistoryResponse.BillingDataSource(
        billNumber = billNumber,
        date = date,
        downloadPdfUrl = downloadPdfUrl,
        hrn = hrn,
        invoiceDetailUrl = invoiceDetailUrl,
        name = name,
        grossAmount = grossAmount,
        discountAmount = discountAmount,
        netAmount = netAmount,
        payerAmount = payerAmount,
        patientAmount = patientAmount,
        receivedAmount = receivedAmount,
        balanceAmount = balanceAmount
    )
  }

  /**
   * The capacity is only a starting size for the builder; a longer string still fits.
   */
  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("GetBillingHistoryResponse.BillingDataSource")
          .append(')')
    }
}
