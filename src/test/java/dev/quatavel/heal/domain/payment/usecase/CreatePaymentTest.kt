/*
 * Runs the payment use cases end to end against a LocalBackend over real HTTP. A patient signs in
 * by OTP, and the token feeds an AuthHeaderInterceptor on the OkHttp client behind a Retrofit
 * PaymentApi. That API sits under the data source and repository that CreatePayment and
 * AppointmentPaymentUseCase share. The base URL travels through a system property, which must be
 * set before Retrofit is built and is cleared after each test.
 */
package dev.quatavel.heal.domain.payment.usecase

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import app.network.auth.AuthHeaderInterceptor
import app.payment3.PaymentApi
import com.squareup.moshi.Moshi
import dev.quatavel.heal.data.payment.repositoryimpl.PaymentRepositoryImpl
import dev.quatavel.heal.network.exception.NetworkException
import dev.quatavel.heal.network.payment.datasource_impl.PaymentNetworkDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment2.AppointmentPaymentUseCase
import provider.UserDataStoreProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CreatePaymentTest {
    /**
     * With port 0 the test does not fix the port and reads the real address back from baseUrl().
     */
    private val backend = LocalBackend().start(0)
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.Unconfined
    }

    @After
    fun stop() {
        backend.stop()
        // Clearing the property keeps later tests in this JVM from resolving to this stopped
        // backend.
        System.clearProperty("heal.baseUrl")
    }

    /** Patient 1 signed in: the data source reads the patient id, the interceptor the token. */
    private fun signedIn(token: String) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(UserDataStoreProvider::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getAuthToken" -> token
            "getPatientId" -> 1L
            else -> throw UnsupportedOperationException(method.name)
        }
    } as UserDataStoreProvider

    @Test
    fun appointmentPaymentOpensTheBillingPageAndIsRefusedWhileUnpaid() = runBlocking {
        // Must precede the Retrofit build below, which otherwise falls back to its default URL.
        System.setProperty("heal.baseUrl", backend.baseUrl())
        backend.requestOtp("9420000001", "login")
        // The code the backend issued is read back with lastOtp, and verifyOtp exchanges it for
        // the token the proxy then serves.
        val store = signedIn(backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001")))
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())))
            .build()
        val api = Retrofit.Builder()
            .baseUrl(System.getProperty("heal.baseUrl", "https://api.clinic.example/"))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(PaymentApi::class.java)
        // The data source takes the same store, so its patient id (1) and the interceptor's token
        // both come from the proxy.
        val repository = PaymentRepositoryImpl(PaymentNetworkDataSourceImpl(api, store))

        val route = CreatePayment(dispatchers, repository).execute(CreatePayment.Params("WAVE", 1, null, null))

        // The link must start at the backend's billing/pay/ path, so it is built from this
        // backend's base URL; the message shows the actual link on failure.
        assertTrue(route.link, route.link.startsWith(backend.baseUrl() + "billing/pay/"))
        // assertThrows takes a plain lambda, so the suspend call is wrapped in its own
        // runBlocking.
        val refused = assertThrows(NetworkException::class.java) {
            runBlocking { AppointmentPaymentUseCase(dispatchers, repository).execute(AppointmentPaymentUseCase.PaymentParams("WAVE", 1)) }
        }
        assertEquals(402, refused.errorCode)
    }
}
