/*
 * Builds HomeViewModel from real repositories and data sources over an in-memory Room database and
 * a LocalBackend, then checks what its flows emit. Every Retrofit client goes through one OkHttp
 * client whose AuthHeaderInterceptor reads the same data store the test saves its sign-in token
 * into. Each test starts collecting a flow on MainScope and pumps Robolectric's main looper so the
 * collector is running before the request is made. Results are then read by polling with await.
 * After each test the database is closed and the backend stopped.
 */
package dev.quatavel.heal.features.home

import android.content.Context
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ads.network.AdsApi
import api.AppointmentRemoteApi
import app.coupon.mapping.CouponMapper
import app.locale.TextFormatter
import app.mapper2.ItemMapper
import appointment.AppointmentDetail
import dev.quatavel.heal.cache.appointment.datasource_impl.AppointmentCacheDataSourceImpl
import dev.quatavel.heal.data.appointment.repository_impl.AppointmentRepositoryImpl
import dev.quatavel.heal.network.appointment.datasource_impl.AppointmentNetworkDataSourceImpl
import app.appointment.params.AppointmentUseCase
import app.common.DispatcherProvider
import app.device.security.MedicalRecordDetailMapper
import app.error2.ErrorMessageMapper
import app.general.usecase.GeneralSuspendUseCase
import app.mapper2.ResponseMapper
import app.network.auth.AuthHeaderInterceptor
import app.usecase.RepositoryUseCase
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.notification.datasource_impl.NotificationCacheDataSourceImpl
import dev.quatavel.heal.data.ads.repository_impl.AdsRepositoryImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.network.ads.datasource_impl.AdsNetworkDataSourceImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl
import dispatch.AdsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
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

/** The dashboard's view model, built as AppViewModelFactoryModule case 32 builds it, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so the data stores
     * are reset before the store below is created.
     */
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend().start(0)
    /**
     * Room normally refuses queries on the main thread; allowing them lets the cache data sources
     * run wherever the view model calls them, and the data disappears when the database is closed.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    /**
     * The base URL is taken from the running backend rather than fixed, and the interceptor is
     * given the same store that later receives the token.
     */
    private val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
    private val service = retrofit.create(NotificationService::class.java)
    private val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
    /**
     * One repository backs both GeneralSuspendUseCase instances given to the view model; its
     * network and cache sources share the same service, database and store.
     */
    private val general = GeneralRepositoryImpl(GeneralNetworkDataSourceImpl(service, ResponseMapper(text, 24),
        MedicalRecordDetailMapper(22), ApiConfig(22), ApiConfig(21), MedicalRecordDetailMapper(25), text, store, text, context,
        AdsMapper(26), AdsMapper(27), DataMapper(24)), AdsMapper(17), DataMapper(15), ApiConfig(13),
        NotificationCacheDataSourceImpl(service, db, Unit, NotificationEntityMapper(), store),
        GeneralCacheDataSourceImpl(db, context, service, store), store)
    /**
     * Use-case work runs on IO threads, so a call's results may not exist when it returns; the
     * tests poll with await instead of asserting at once.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.IO
    }

    @After
    fun stop() {
        // JUnit creates a new instance for each test, so each test has its own database and
        // backend to release.
        db.close()
        backend.stop()
    }

    @Test
    fun theDashboardGetsTheHomeAdsAndTheBiometricSetting() {
        val home = HomeViewModel(AppointmentUseCase(dispatchers, null, 11), ErrorMessageMapper(context),
            RepositoryUseCase(dispatchers, AdsRepositoryImpl(AdsNetworkDataSourceImpl(retrofit.create(AdsApi::class.java), AdsMapper(25)),
                AdsMapper(11))), GeneralSuspendUseCase(general, dispatchers, 9), GeneralSuspendUseCase(dispatchers, general, 18))
        // The mobile settings are asked for as a signed-in patient.
        backend.requestOtp("9420000001", "login")
        // The code from lastOtp completes the login started above, and the token is saved before
        // getMobileSetting so that request goes out as the signed-in patient.
        runBlocking { store.saveToken(backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001"))) }
        // Null means nothing has been emitted yet, which is exactly what await keeps polling for.
        var biometric: Boolean? = null
        MainScope().launch { home.biometricSettingFlow.collect { biometric = it } }
        // Idling runs the launched collector up to its first suspension, so it is subscribed
        // before the request; a flow that does not replay would otherwise emit to nobody.
        shadowOf(Looper.getMainLooper()).idle()
        home.getMobileSetting()

        assertEquals(true, await { biometric })
        // ifEmpty turns an empty list into null, so await keeps waiting until the ads have arrived
        // instead of comparing against an empty list.
        assertEquals(listOf("Talk to a doctor", "Health tips", "Child care plan", "Healthy habits video"), await { home.adsFlow.value.map { it.title }.ifEmpty { null } })
    }

    @Test
    fun aFailedMobileSettingsRequestEmitsNothingAndLeavesNoUncaughtFailure() {
        val home = HomeViewModel(AppointmentUseCase(dispatchers, null, 11), ErrorMessageMapper(context),
            RepositoryUseCase(dispatchers, AdsRepositoryImpl(AdsNetworkDataSourceImpl(retrofit.create(AdsApi::class.java), AdsMapper(25)),
                AdsMapper(11))), GeneralSuspendUseCase(general, dispatchers, 9), GeneralSuspendUseCase(dispatchers, general, 18))
        val uncaught = mutableListOf<Throwable>()
        // Failures that escape to the test thread, where the main looper is pumped, are recorded
        // instead of being lost.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        var emitted = false
        MainScope().launch { home.biometricSettingFlow.collect { emitted = true } }
        shadowOf(Looper.getMainLooper()).idle()
        // No server: the request fails.
        backend.stop()
        home.getMobileSetting()

        // A check that nothing happens cannot wait for an event, so this pumps the looper for a
        // fixed time: 50 rounds of 20 ms, about one second.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The handler is removed before the asserts so it does not outlast this test.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), uncaught)
        assertEquals(false, emitted)
    }

    /**
     * Each round idles the main looper and returns the first non-null read; after 2000 rounds of
     * 20 ms (about 40 s of sleep) it fails instead.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }
}
