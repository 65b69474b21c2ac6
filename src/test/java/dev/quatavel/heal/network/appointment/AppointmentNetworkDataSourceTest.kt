/*
 * Books an on-demand appointment through AppointmentNetworkDataSourceImpl against the local
 * backend and checks the mapped result. Patient 1's token comes from a login code that is
 * requested and verified on the backend. A proxy store hands that token to an OkHttp client that
 * sends requests through AuthHeaderInterceptor. The same Retrofit API supplies a real time slot
 * for the booking, and the result should be an ONDEMAND appointment with the given reason and an
 * unpaid payment.
 */
package dev.quatavel.heal.network.appointment

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import api.AppointmentRemoteApi
import app.appointment.model.CreateAppointmentEntity
import app.locale.TextFormatter
import app.mapper2.ResponseMapper
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import config.ApiConfig
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.network.appointment.datasource_impl.AppointmentNetworkDataSourceImpl
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.UserDataStoreProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import util.unwrap
import java.lang.reflect.Proxy

/** An on-demand booking through AppointmentNetworkDataSourceImpl against the local backend, signed in as patient 1. */
@RunWith(RobolectricTestRunner::class)
class AppointmentNetworkDataSourceTest {
    private val backend = LocalBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun anOnDemandBookingComesBackAsTheCreatedResultWithAnUnpaidPayment() = runBlocking {
        // The token comes from requesting a login code, then verifying it with the code the
        // backend recorded.
        backend.requestOtp("9420000001", "login")
        val token = backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001"))
        // The proxy answers only getAuthToken and throws, with the method's name, on any other
        // store call, so an unexpected call fails the test.
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataStoreProvider::class.java)) { _, method, _ ->
            if (method.name == "getAuthToken") token else throw UnsupportedOperationException(method.name)
        } as UserDataStoreProvider
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())))
            .build()
        val api = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(AppointmentRemoteApi::class.java)
        // Localization returns the English text, or an empty string when it is null.
        val mapper = ResponseMapper(object : TextFormatter {
            override fun localize(en: String?, mm: String?) = en.orEmpty()
        }, 20)
        val source = AppointmentNetworkDataSourceImpl(api, ApiConfig(20), mapper, mapper, mapper, mapper, mapper, store,
            ApplicationProvider.getApplicationContext())
        // The slot is fetched from the backend, so the booking uses a time it offers.
        val slots = api.getOnDemandTimeSlot().unwrap().data
        // fromTimeToTime holds both ends joined by a dash; for example, "09:00 - 09:30" splits
        // into "09:00 " and " 09:30", which are trimmed below.
        val times = slots.timeslots.first().fromTimeToTime.split("-")

        val created = source.createOnDemandAppointment(CreateAppointmentEntity("1", null, slots.date.formatDate(),
            times[0].trim(), times[1].trim(), "11", "ONDEMAND", "Fever", "", "High fever", null, "KBZPay", 15, 501L, null, null, null))

        assertEquals("ONDEMAND", created.appointmentType)
        assertEquals("High fever", created.reasonForVisit)
        // A new booking's payment starts unpaid.
        assertEquals("unpaid", created.paymentEntity.status)
    }
}
