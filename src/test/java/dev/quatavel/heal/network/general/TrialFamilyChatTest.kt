/*
 * Logs in as two seeded patients and exercises the trial family-chat calls of
 * GeneralNetworkDataSourceImpl. signedIn runs the backend's login flow, saves the token to a real
 * data store and builds the data source over a Retrofit service whose client sends through
 * AuthHeaderInterceptor. Patient 1 starts without an activated package and activates one. Patient
 * 2's trial is already expired, so activation is refused with error code 422 and the trial stays
 * expired.
 */
package dev.quatavel.heal.network.general

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.device.security.MedicalRecordDetailMapper
import app.mapper2.ResponseMapper
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.exception.NetworkException
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl
import dispatch.AdsMapper
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.NotificationService
import shape.DataMapper
import storage.PreferenceStorage

/** The family-chat trial through the general data source, signed in as the patient with this phone. */
@RunWith(RobolectricTestRunner::class)
class TrialFamilyChatTest {
    /**
     * This runs before any store is made, so each test starts from reset data stores.
     */
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend().start(0)

    @After
    fun stop() = backend.stop()

    /**
     * Each call builds a new store on the same context, saves that phone's token and returns a
     * data source using it.
     */
    private fun signedIn(phone: String): GeneralNetworkDataSourceImpl = runBlocking {
        val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
        backend.requestOtp(phone, "login")
        // The code read from the backend is verified at once, so the saved token belongs to phone.
        store.saveToken(backend.verifyOtp(phone, "login", backend.lastOtp(phone)))
        val service = Retrofit.Builder().baseUrl(backend.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(NotificationService::class.java)
        // One PreferenceStorage is passed for three of the constructor's parameters.
        val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
        GeneralNetworkDataSourceImpl(service, ResponseMapper(text, 24), MedicalRecordDetailMapper(22),
            ApiConfig(22), ApiConfig(21), MedicalRecordDetailMapper(25), text, store, text, context,
            AdsMapper(26), AdsMapper(27), DataMapper(24))
    }

    @Test
    fun aTrialIsActivatedOnceAndAnExpiredOneCannotBeActivatedAgain() = runBlocking {
        val first = signedIn("9420000001")
        // Patient 1 has no activated package before the call.
        assertFalse(first.fetchTrialFamilyChatExpiration(1L).chatPackageActivated)
        assertTrue(first.activateTrialFamilyChatPackage(1L))
        val active = first.fetchTrialFamilyChatExpiration(1L)
        assertTrue(active.chatPackageActivated)
        assertFalse(active.expired)

        val expired = signedIn("9420000002")
        assertTrue(expired.fetchTrialFamilyChatExpiration(2L).expired)
        // activateTrialFamilyChatPackage suspends, so it runs in its own runBlocking inside the
        // lambda, which cannot suspend.
        val refused = assertThrows(NetworkException::class.java) {
            runBlocking { expired.activateTrialFamilyChatPackage(2L) }
        }
        assertEquals(422, refused.errorCode)
        // The refusal leaves the trial expired.
        assertTrue(expired.fetchTrialFamilyChatExpiration(2L).expired)
    }
}
