package dev.quatavel.heal.features.belmedex.detail

import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData

/**
 * The purchase success screen's data under the names the facility screen's payment callbacks
 * give it: the buyer (packageId, title, subtitle are the fragment's user id, name and hospital
 * number), the package's expiry (dob), the paid total, the payment channel, the package code and
 * the purchase's payment id; the rest keep their names.
 */
internal fun PackageSuccessPaymentUiData(
    packageId: Long,
    title: String,
    subtitle: String,
    dob: String,
    invoiceId: String,
    transactionId: String,
    transactionDate: String,
    transactionTime: String,
    totalPrice: String,
    paymentChannel: String,
    packageCode: String,
    paymentId: Long,
    packageName: String,
    paymentTerms: String,
    receiveType: String,
    originalAmount: Double,
    totalAmount: String,
    couponCode: String?,
    couponName: String?,
    couponDiscount: String?,
): PackageSuccessPaymentUiData = PackageSuccessPaymentUiData(
    packageId, title, subtitle, dob, invoiceId, transactionId, transactionDate, transactionTime,
    totalPrice, paymentChannel, packageCode, paymentId, packageName, paymentTerms, receiveType,
    originalAmount, totalAmount, couponCode, couponName, couponDiscount,
)
