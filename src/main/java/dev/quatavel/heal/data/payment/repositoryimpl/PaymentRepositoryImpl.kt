package dev.quatavel.heal.data.payment.repositoryimpl

import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import payment.PaymentRoute
import paymentrepository.PaymentRepository
import paymentsource.PaymentDataSource

/**
 * Maps data-source payment responses to domain types; failures from the data source are not caught
 * here and reach the caller.
 */
class PaymentRepositoryImpl(
    private val networkDataSource: PaymentDataSource,
) : PaymentRepository {
    /**
     * couponCode must be non-null while packageId may be null; both are passed on unchanged.
     */
    override suspend fun createPayment(paymentType: String, couponCode: Long, packageId: Long?, invoiceId: String) : PaymentRoute {
        // The data source returns a wrapped link; the route carries its raw value
        return networkDataSource.createPayment(paymentType, couponCode, packageId, invoiceId).let { PaymentRoute(it.url) }
    }

    override suspend fun createPaymentForPackage(
        couponCode: Long,
        packageId: Long,
        paymentType: String,
        invoiceId: String
    ): PaymentRoute {
        // The parameters arrive as couponCode, packageId, but the data source takes packageId
        // first; both are Long, so swapping them would still compile.
        return networkDataSource.createPaymentForPackage(packageId, paymentType, couponCode, invoiceId).let { PaymentRoute(it.url) }
    }

    override suspend fun createPaymentForSubscription(
        packageId: Long,
        paymentType: String,
        couponCode: Long,
        invoiceId: String
    ): PaymentRoute {
        return networkDataSource.createPaymentForSubscription(packageId, paymentType, couponCode, invoiceId).let { PaymentRoute(it.url) }
    }

    /**
     * Unlike the package and subscription variants, tapId is a Long here, and packageCode is
     * always an empty string rather than read from the response.
     */
    override suspend fun getPaymentData(invoiceId: String, tapId: Long): PaymentSuccess {
        return networkDataSource.getPaymentData(invoiceId, tapId).let { entity -> PaymentSuccess(
            invoiceId = entity.invoiceId,
            transactionId = entity.transactionId,
            totalAmount = entity.totalAmount,
            transactionDate = entity.transactionDate,
            transactionTime = entity.transactionTime,
            packageCode = "",
            originalAmount = entity.originalAmount,
            paymentType = entity.paymentType,
            packageName = entity.packageName,
            discount = entity.discount,
            paymentTerms = entity.paymentTerms,
            receiveType = entity.receiveType,
            amount = entity.amount,
            couponCode = entity.couponCode,
            couponName = entity.couponName,
            couponDiscount = entity.couponDiscount
        )
         }
    }

    override suspend fun getPaymentDataForPackage(
        packageId: Long,
        invoiceId: String,
        tapId: String
    ): PaymentSuccess {
        // Same mapping as getPaymentData, except packageCode comes from the response; expireDate
        // is not passed.
        return networkDataSource.getPaymentDataForPackage(packageId, invoiceId, tapId).let { entity -> PaymentSuccess(
            invoiceId = entity.invoiceId,
            transactionId = entity.transactionId,
            totalAmount = entity.totalAmount,
            transactionDate = entity.transactionDate,
            transactionTime = entity.transactionTime,
            packageCode = entity.packageCode,
            originalAmount = entity.originalAmount,
            paymentType = entity.paymentType,
            packageName = entity.packageName,
            discount = entity.discount,
            paymentTerms = entity.paymentTerms,
            receiveType = entity.receiveType,
            amount = entity.amount,
            couponCode = entity.couponCode,
            couponName = entity.couponName,
            couponDiscount = entity.couponDiscount
        )
        }
    }

    override suspend fun getPaymentDataForSubscription(
        packageId: Long,
        invoiceId: String,
        tapId: String
    ): PaymentSuccess {
        // Only this variant copies expireDate from the response.
        return networkDataSource.getPaymentDataForSubscription(packageId, invoiceId, tapId).let { entity -> PaymentSuccess(
            invoiceId = entity.invoiceId,
            transactionId = entity.transactionId,
            totalAmount = entity.totalAmount,
            transactionDate = entity.transactionDate,
            transactionTime = entity.transactionTime,
            packageCode = entity.packageCode,
            originalAmount = entity.originalAmount,
            paymentType = entity.paymentType,
            packageName = entity.packageName,
            discount = entity.discount,
            paymentTerms = entity.paymentTerms,
            receiveType = entity.receiveType,
            amount = entity.amount,
            couponCode = entity.couponCode,
            couponName = entity.couponName,
            couponDiscount = entity.couponDiscount,
            expireDate = entity.expireDate
        )
        }
    }

}
