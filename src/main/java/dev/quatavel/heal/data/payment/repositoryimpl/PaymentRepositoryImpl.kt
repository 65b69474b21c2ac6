/*
 * Adapts the payment data source to the repository interface for three kinds of payment: single
 * appointments, packages and subscriptions. Each create call forwards its arguments to the
 * matching network call and keeps only the returned link, wrapped in a PaymentRoute. Each
 * payment-data call fetches the completed payment and copies its fields into a PaymentSuccess. No
 * state is kept between calls, so they can run in any order, and any exception from the data
 * source reaches the caller unchanged.
 */
package dev.quatavel.heal.data.payment.repositoryimpl

import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import payment.PaymentRoute
import repository.PaymentRepository
import paymentsource.PaymentDataSource

/**
 * Holds only the data source, and every method is one suspend network request followed by a field
 * mapping.
 */
class PaymentRepositoryImpl(
    private val networkDataSource: PaymentDataSource,
) : PaymentRepository {
    /**
     * packageSaleServiceId and couponCode may be null; both are passed on unchanged.
     */
    override suspend fun createPayment(paymentMethod: String, appointmentId: Long, packageSaleServiceId: Long?, couponCode: String?) : PaymentRoute {
        // The data source returns a wrapped link; the route carries its raw value
        return networkDataSource.createPayment(paymentMethod, appointmentId, packageSaleServiceId, couponCode).let { PaymentRoute(it.link) }
    }

    /**
     * Takes two Long ids and a nullable coupon, and maps the result the same way as createPayment,
     * keeping only the link.
     */
    override suspend fun createPaymentForPackage(
        patientId: Long,
        purchasePackageId: Long,
        paymentMethod: String,
        couponCode: String?
    ): PaymentRoute {
        // The parameters arrive as patientId, purchasePackageId, but the data source takes the
        // purchase first; both are Long, so swapping them would still compile.
        return networkDataSource.createPaymentForPackage(purchasePackageId, patientId, paymentMethod, couponCode).let { PaymentRoute(it.link) }
    }

    /**
     * Here couponCode is a non-null String, unlike the appointment and package variants, so
     * callers without a coupon must still pass some value.
     */
    override suspend fun createPaymentForSubscription(
        patientId: Long,
        paymentMethod: String,
        paySubId: Long,
        couponCode: String
    ): PaymentRoute {
        // The use case's second slot is the subscription order (its transaction id), the third the plan it buys.
        return networkDataSource.createPaymentForSubscription(patientId, paymentMethod, paySubId, couponCode).let { PaymentRoute(it.link) }
    }

    /**
     * Unlike the package and subscription variants, packageCode is always an empty string rather
     * than read from the response.
     */
    override suspend fun getPaymentData(paymentMethod: String, appointmentId: Long): PaymentSuccess {
        // Apart from packageCode, each named argument copies the response field of the same name,
        // so a renamed field on either side must be changed here and in both variants below.
        return networkDataSource.getPaymentData(paymentMethod, appointmentId).let { entity -> PaymentSuccess(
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

    /**
     * Uses the same mapping as getPaymentData, except that packageCode comes from the response.
     * expiredDate is not passed, so the PaymentSuccess default for it applies.
     */
    override suspend fun getPaymentDataForPackage(
        purchasePackageId: Long,
        paymentMethod: String,
        couponCode: String?
    ): PaymentSuccess {
        // The arguments are passed in the same order this method declares them.
        return networkDataSource.getPaymentDataForPackage(purchasePackageId, paymentMethod, couponCode).let { entity -> PaymentSuccess(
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

    /**
     * Only this variant sets expiredDate, which it reads from the response's expireDate field. The
     * entity and the domain model use different names for it.
     */
    override suspend fun getPaymentDataForSubscription(
        subscriptionId: Long,
        paymentMethod: String,
        couponCode: String
    ): PaymentSuccess {
        return networkDataSource.getPaymentDataForSubscription(subscriptionId, paymentMethod, couponCode).let { entity -> PaymentSuccess(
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
            expiredDate = entity.expireDate
        )
        }
    }

}
