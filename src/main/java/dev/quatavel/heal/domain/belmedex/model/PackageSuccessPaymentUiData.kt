/*
 * Groups the patient, invoice, transaction, amount and coupon details of one package purchase into
 * a single serializable value.
 */
package dev.quatavel.heal.domain.belmedex.model

import java.io.Serializable

/**
 * Only the three coupon fields may be null; originalAmount is a Double while totalAmount and
 * amount stay strings.
 */
data class PackageSuccessPaymentUiData(
    val patientId: Long,
    val patientName : String,
    val patientHrn : String,
    val expireDate: String,
    val invoiceId: String,
    val transactionId: String,
    val transactionDate: String,
    val transactionTime: String,
    val totalAmount: String,
    val paymentMethod: String,
    val packageId : String,
    val purchasePackageId: Long,
    val packageName : String,
    val paymentTerms : String,
    val receiveType : String,
    val originalAmount : Double,
    val amount : String,
    val couponCode : String?,
    val couponName : String?,
    val couponDiscount: String?,
): Serializable
