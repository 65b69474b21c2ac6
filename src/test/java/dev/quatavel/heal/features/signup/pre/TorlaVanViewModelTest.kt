/*
 * Checks TorlaVanViewModel, the identity check before sign-up, against the local backend. The
 * tests cover refusing an existing account or a mismatched birth date, staying silent once
 * cleared, listing a state's NRC codes, and accepting or refusing referral codes. The fields wire
 * the sign-up repository and a general repository over one Retrofit with the auth header
 * interceptor, an in-memory Room database and the user data store. Use cases run on
 * Dispatchers.Unconfined, and results are read through callbacks or state flows with await.
 */
package dev.quatavel.heal.features.signup.pre

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import app.device.security.MedicalRecordDetailMapper
import app.error2.ErrorMessageMapper
import app.general.usecase.GeneralSuspendUseCase
import app.mapper2.ResponseMapper
import app.network.PatientApi
import app.network.auth.AuthHeaderInterceptor
import app.result2.LanguageState
import app.result2.Resource
import app.signup.SignUpFlowUseCase
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.notification.datasource_impl.NotificationCacheDataSourceImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.data.signup.SignUpRepositoryImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl
import dev.quatavel.heal.network.signup.datasourceimpl.SignUpNetworkNetworkDataSourceImpl
import dispatch.AdsMapper
import kotlinx.coroutines.Dispatchers
import localbackend.LocalBackend
import model.Nrc
import notificationcache.NotificationEntityMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.NotificationService
import shape.DataMapper
import storage.PreferenceStorage
import torlavan.CheckUserRequest

/** The identity check before sign-up, the NRC township codes and the referral code, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class TorlaVanViewModelTest {
    /**
     * Placed before the field initialisers, so it runs ahead of creating the data store provider.
     */
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend().start(0)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    private val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
    private val service = retrofit.create(NotificationService::class.java)
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.Unconfined
    }
    private val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
    private val general = GeneralRepositoryImpl(GeneralNetworkDataSourceImpl(service, ResponseMapper(text, 24),
        MedicalRecordDetailMapper(22), ApiConfig(22), ApiConfig(21), MedicalRecordDetailMapper(25), text, store, text, context,
        AdsMapper(26), AdsMapper(27), DataMapper(24)), AdsMapper(17), DataMapper(15), ApiConfig(13),
        NotificationCacheDataSourceImpl(service, db, Unit, NotificationEntityMapper(), store),
        GeneralCacheDataSourceImpl(db, context, service, store), store)
    private val signUp = SignUpRepositoryImpl(
        SignUpNetworkNetworkDataSourceImpl(retrofit.create(PatientApi::class.java), ApiConfig(26), store, ApiConfig(29)),
        ApiConfig(23), ApiConfig(18))
    // di2 hands in GeneralUseCase kinds 1 and 12; in GeneralSuspendUseCase the NRC list is kind 12 and the referral check kind 1.
    private val viewModel = TorlaVanViewModel(SignUpFlowUseCase(dispatchers, signUp, 0), GeneralSuspendUseCase(general, dispatchers, 12),
        GeneralSuspendUseCase(general, dispatchers, 1), ErrorMessageMapper(context))

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    /**
     * Tries up to 2000 times with 10 ms sleeps, about twenty seconds, draining the main looper
     * before each read. The first non-null read is returned.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun anExistingAccountIsRefusedAndAWrongBirthDateIsRefused() {
        val failures = mutableListOf<String>()
        // All three callbacks (failure message, pass, timeout) append to one list, so its first
        // entry shows which one fired first.
        viewModel.checkUser(CheckUserRequest("09420000001", "1990-05-01", "12/ABC(N)123456", "ABC123456", ""),
            { failures += it }, { _, _ -> failures += "passed" }, { failures += "timeout" })
        // Number, birth date and identity all match an existing patient, so the check is refused
        // with that message.
        assertEquals("Patient found.", await { failures.firstOrNull() })

        failures.clear()
        // Same number and identity, but a different birth date.
        viewModel.checkUser(CheckUserRequest("09420000001", "1991-01-01", "12/ABC(N)123456", "ABC123456", ""),
            { failures += it }, { _, _ -> failures += "passed" }, { failures += "timeout" })
        // The message is compared exactly, trailing space and newline included.
        assertEquals("The date of birth or identity number does not match. \n", await { failures.firstOrNull() })
    }

    /** A check still waiting for the server when its screen goes (the view model cleared) reports nothing back. */
    @Test
    fun aCheckCutShortByLeavingTheScreenReportsNothing() {
        // A private ViewModelStore lets the test clear the view model at a chosen moment, as
        // leaving the screen would.
        val store = ViewModelStore()
        // The factory hands back the field's view model, so clearing this store clears that
        // instance.
        val screen = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
        })[TorlaVanViewModel::class.java]
        val calls = mutableListOf<String>()
        // The backend answers one request at a time; holding it keeps the check in flight until the screen has gone.
        synchronized(backend) {
            // Inside the lock, the check is started and the looper drained so the request goes
            // out, then the store is cleared while the backend is still held.
            screen.checkUser(CheckUserRequest("09420000001", "1990-05-01", "12/ABC(N)123456", "ABC123456", ""),
                { calls += it }, { _, _ -> calls += "passed" }, { calls += "timeout" })
            shadowOf(Looper.getMainLooper()).idle()
            store.clear()
        }
        // Once the lock is released the backend can answer. Half a second of draining gives any
        // late callback the chance to run.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // No callback may run at all, not even the timeout one.
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun theNrcCodesOfAStateAreListed() {
        // The state id is passed as a string.
        viewModel.getNrcById("12")
        val list = await { viewModel.nrcListFlow.value as? LanguageState.LanguageList }
        // Each item is cast to Nrc, so an item of any other type fails the test.
        assertEquals(listOf("KAMAYA", "SAKHANA"), list.items.map { (it as Nrc).name })
    }

    @Test
    fun aKnownReferralCodeIsAcceptedAndAnUnknownOneRefused() {
        viewModel.checkReferralCode("REF2")
        // Resource.Initial is skipped, so the wait ends at the first real answer, which must equal
        // Success(Unit).
        assertEquals(Resource.Success(Unit), await { viewModel.referralFlow.value.takeIf { it !is Resource.Initial } })

        // The flow still holds the earlier Success, so the wait below looks for an Error rather
        // than any non-initial value.
        viewModel.checkReferralCode("NOPE")
        val refused = await { viewModel.referralFlow.value as? Resource.Error }
        assertEquals("The referral code is invalid.", refused.errorMessage)
    }
}
