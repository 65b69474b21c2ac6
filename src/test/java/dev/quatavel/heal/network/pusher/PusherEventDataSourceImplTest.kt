/*
 * Checks PusherEventDataSourceImpl against the local backend. A patient signed in by OTP gets a
 * room token only for an appointment the backend knows. An unknown appointment reaches the caller
 * as a NetworkException carrying the HTTP status. The store proxy answers getAuthToken alone, so
 * any other store use fails the test.
 */
package dev.quatavel.heal.network.pusher

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import dev.quatavel.heal.network.exception.NetworkException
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
import provider.UserDataStoreProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.PusherApiService
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PusherEventDataSourceImplTest {
    private val backend = LocalBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun roomTokenOnlyForAnAppointmentThatExists() = runBlocking {
        backend.requestOtp("9420000001", "login")
        val token = backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001"))
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataStoreProvider::class.java)) { _, m, _ ->
            if (m.name == "getAuthToken") token else throw UnsupportedOperationException(m.name)
        } as UserDataStoreProvider
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())))
            .build()
        val api = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
            .create(PusherApiService::class.java)
        val source = PusherEventDataSourceImpl(store, api)

        // The token varies after this prefix, which names room 1 and patient 1, so only the start
        // is compared.
        assertTrue(source.callToRoom("appointment-1").startsWith("room-1-patient-1-"))
        val room = source.connectToRoom("appointment-1")
        // The room identity is the signed-in patient's.
        assertEquals("patient-1", room.identity)
        // appointment-99 does not exist on the backend, and its 404 status comes through as
        // errorCode.
        val refused = assertThrows(NetworkException::class.java) { runBlocking { source.callToRoom("appointment-99") } }
        assertEquals(404, refused.errorCode)
    }
}
