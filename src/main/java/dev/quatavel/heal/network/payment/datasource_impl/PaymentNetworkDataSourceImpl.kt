/*
 * Turns appointment, package and subscription payments into PaymentApi calls and maps the replies
 * into domain entities. Each create method reads the stored patient id, calls a create endpoint,
 * unwraps the reply as PaymentUrlResponse and returns its payment URL in a PaymentRouteEntity,
 * throwing when the URL is absent. Each confirm method calls a confirm endpoint, unwraps a
 * PaymentSuccessResponse and copies its data into a PaymentSuccessEntity. Most missing text fields
 * become empty strings, and a missing original amount becomes 0.0. The class keeps no state
 * between calls, so nothing here links a create call to its later confirm call.
 */
package dev.quatavel.heal.network.payment.datasource_impl

import dev.quatavel.heal.network.payment.response.PaymentSuccessResponse
import dev.quatavel.heal.network.payment.response.PaymentUrlResponse
import util.unwrap
import numberutil.roundTo2Decimals
import app.payment3.PaymentApi
import app.payment2.PaymentRouteEntity
import app.payment2.PaymentSuccessEntity
import paymentsource.PaymentDataSource
import provider.UserDataStoreProvider

class PaymentNetworkDataSourceImpl(
    private val paymentApi: PaymentApi,
    private val userDataStoreProvider: UserDataStoreProvider,
) : PaymentDataSource {
    override suspend fun createPayment(
        paymentMethod: String,
        appointmentId: Long,
        packageSaleServiceId: Long?,
        couponCode: String?,
    ): PaymentRouteEntity {
        val patientId = userDataStoreProvider.getPatientId()
        val paymentResponse = paymentApi.createAppointmentPayment(
            patientId, paymentMethod, appointmentId, packageSaleServiceId, couponCode
        )
        // unwrap is told the reply type explicitly. Because both data and paymentUrl are nullable,
        // a reply lacking either ends in an exception rather than an empty route.
        val response = paymentResponse.unwrap<PaymentUrlResponse>()
        return PaymentRouteEntity(
            response.data?.paymentUrl ?: throw java.lang.Exception("No payment method found!")
        )
    }

    override suspend fun createPaymentForPackage(
        purchasePackageId: Long,
        patientId: Long,
        paymentMethod: String,
        couponCode: String?
    ): PaymentRouteEntity {
        // The caller's patientId and the stored patient id are sent as separate arguments, with
        // the stored one in the userId position after the fixed "PACKAGE" type.
        val userId = userDataStoreProvider.getPatientId()
        val paymentResponse =
            paymentApi.createPackagePayment(purchasePackageId, patientId, paymentMethod, "PACKAGE", userId, couponCode)
        val response = paymentResponse.unwrap<PaymentUrlResponse>()
        return PaymentRouteEntity(
            response.data?.paymentUrl ?: throw java.lang.Exception("No payment method found!")
        )
    }

    override suspend fun createPaymentForSubscription(
        subscriptionId: Long,
        paymentMethod: String,
        planId: Long,
        couponCode: String
    ): PaymentRouteEntity {
        val patientId = userDataStoreProvider.getPatientId()
        // The fixed "CHATCHANNEL" string tags this as a subscription payment. couponCode is
        // non-null here and is passed straight through.
        val paymentResponse = paymentApi.createSubscriptionPayment(
            subscriptionId, patientId, paymentMethod, planId, "CHATCHANNEL", couponCode
        )
        val response = paymentResponse.unwrap<PaymentUrlResponse>()
        return PaymentRouteEntity(
            response.data?.paymentUrl ?: throw java.lang.Exception("No payment method found!")
        )
    }

    override suspend fun getPaymentData(paymentMethod: String, appointmentId: Long): PaymentSuccessEntity {
        // Appointment confirmation sends no patient id, only the method, the appointment id and
        // the fixed "APPOINTMENT" type.
        val paymentResponse = paymentApi.confirmAppointmentPayment(paymentMethod, appointmentId, "APPOINTMENT")
        val response = paymentResponse.unwrap<PaymentSuccessResponse>()
        val data = response.data ?: throw Exception("No payment method found!")
        // For appointments the sixth field is always an empty string rather than a package code.
        // The amount appears twice: the third argument is amount.toString(), which is the text
        // null when amount is absent. The thirteenth argument falls back to 0 and is rounded to
        // two decimals.
        return PaymentSuccessEntity(
            data.invoiceId ?: "",
            data.transactionId ?: "",
            data.amount.toString(),
            data.transactionDate ?: "",
            data.transactionTime ?: "",
            "",
            data.originalAmount ?: 0.0, // Provide default 0.0 if null
            data.paymentType ?: "",       // Provide empty string if null
            data.packageName ?: "",       // Provide empty string if null
            data.discount ?: "",             // Provide empty string if null
            data.paymentTerms ?: "",     // Provide empty string if null
            data.receiveType ?: "",       // Provide empty string if null
            (data.amount ?: 0).toDouble().roundTo2Decimals().toString(),
            data.couponName,
            data.couponCode,
            data.couponDiscount

        )
    }

    override suspend fun getPaymentDataForPackage(
        purchasePackageId: Long,
        paymentMethod: String,
        couponCode: String?
    ): PaymentSuccessEntity {
        // Both values come from the same stored id. They fill the patient and user positions of
        // the confirm call separately.
        val patientId = userDataStoreProvider.getPatientId()
        val userId = userDataStoreProvider.getPatientId()
        val paymentResponse = paymentApi.confirmPackagePayment(
            purchasePackageId, paymentMethod, "PACKAGE", patientId, couponCode ?: "", userId
        )
        val response = paymentResponse.unwrap<PaymentSuccessResponse>()
        val data = response.data ?: throw Exception("No payment information found!")
        // Unlike the appointment mapping, the sixth field here is packageCode.toString(). The
        // thirteenth argument repeats the unrounded amount text.
        return PaymentSuccessEntity(
            data.invoiceId ?: "",
            data.transactionId ?: "",
            data.amount.toString(),
            data.transactionDate ?: "",
            data.transactionTime ?: "",
            data.packageCode.toString(),
            data.originalAmount ?: 0.0, // Provide default 0.0 if null
            data.paymentType ?: "",       // Provide empty string if null
            data.packageName ?: "",       // Provide empty string if null
            data.discount ?: "",             // Provide empty string if null
            data.paymentTerms ?: "",     // Provide empty string if null
            data.receiveType ?: "",       // Provide empty string if null
            data.amount.toString(),
            data.couponName,
            data.couponCode,
            data.couponDiscount

        )
    }


    override suspend fun getPaymentDataForSubscription(
        subscriptionId: Long,
        paymentMethod: String,
        couponCode: String
    ): PaymentSuccessEntity {
        val patientId = userDataStoreProvider.getPatientId()
        val paymentResponse = paymentApi.confirmSubscriptionPayment(
            subscriptionId, paymentMethod, patientId, "CHATCHANNEL", couponCode
        )
        val response = paymentResponse.unwrap<PaymentSuccessResponse>()
        val data = response.data ?: throw Exception("No payment information found!")
        // Maps the same sixteen values as the package mapping. It also passes expireDate as a
        // seventeenth argument, which only the subscription confirmation supplies.
        return PaymentSuccessEntity(
            data.invoiceId ?: "",
            data.transactionId ?: "",
            data.amount.toString(),
            data.transactionDate ?: "",
            data.transactionTime ?: "",
            data.packageCode.toString(),
            data.originalAmount ?: 0.0, // Provide default 0.0 if null
            data.paymentType ?: "",       // Provide empty string if null
            data.packageName ?: "",       // Provide empty string if null
            data.discount ?: "",             // Provide empty string if null
            data.paymentTerms ?: "",     // Provide empty string if null
            data.receiveType ?: "",       // Provide empty string if null
            data.amount.toString(),
            data.couponName,
            data.couponCode,
            data.couponDiscount,
            data.expireDate
        )
    }
}
