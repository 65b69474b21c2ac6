/*
 * Builds the splash-ads chain by hand: a Retrofit NotificationService with the auth interceptor,
 * the general network and cache data sources, GeneralRepositoryImpl on an in-memory Room database,
 * GeneralSuspendUseCase and the view model. The work runs on Dispatchers.IO, so results are polled
 * with await while the main looper is idled. A second view model aimed at an address with no
 * server shows a failed load ending in an Error state.
 */
package dev.quatavel.heal.features.advertisement

import android.content.Context
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import app.device.security.MedicalRecordDetailMapper
import app.error2.ErrorMapper
import app.general.usecase.GeneralSuspendUseCase
import app.mapper2.ResponseMapper
import app.network.auth.AuthHeaderInterceptor
import app.result2.Resource
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.notification.datasource_impl.NotificationCacheDataSourceImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl
import dispatch.AdsMapper
import kotlinx.coroutines.Dispatchers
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

/** The splash ads come from the backend's "Splash Screen" space; a failed load is an error state. */
@RunWith(RobolectricTestRunner::class)
class AdsSplashScreenViewModelTest {
    /**
     * Init blocks and property initializers run in declaration order, so the data stores are reset
     * before store is built.
     */
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend().start(0)
    /**
     * allowMainThreadQueries lets Room answer queries made from the test's main thread instead of
     * rejecting them.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.IO
    }
    private val errors = ErrorMapper { it.message ?: "error" }

    /**
     * Each call builds its own Retrofit chain for baseUrl while sharing db and store, so the
     * offline view model differs only in its address.
     */
    private fun viewModel(baseUrl: String): AdsSplashScreenViewModel {
        val service = Retrofit.Builder().baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(NotificationService::class.java)
        val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
        val network = GeneralNetworkDataSourceImpl(service, ResponseMapper(text, 24), MedicalRecordDetailMapper(22),
            ApiConfig(22), ApiConfig(21), MedicalRecordDetailMapper(25), text, store, text, context,
            AdsMapper(26), AdsMapper(27), DataMapper(24))
        val repository = GeneralRepositoryImpl(network, AdsMapper(17), DataMapper(15), ApiConfig(13),
            NotificationCacheDataSourceImpl(service, db, Unit, NotificationEntityMapper(), store),
            GeneralCacheDataSourceImpl(db, context, service, store), store)
        return AdsSplashScreenViewModel(GeneralSuspendUseCase(repository, dispatchers, 4), errors)
    }

    /**
     * Polls for up to 20 s: each round idles the main looper so posted updates land, returns the
     * first non-null value, then sleeps 20 ms, giving at most about 1000 rounds. Past the
     * deadline, check throws IllegalStateException with "timed out".
     */
    private fun <T : Any> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // Checked after reading the value, so a value that arrives at the deadline is still
            // returned.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun splashAdsLoadFromTheSplashSpaceAndAFailedLoadIsAnError() {
        val viewModel = viewModel(backend.baseUrl())
        viewModel.getAdvertisements()
        // The safe cast turns Loading or Error into null, so await waits only for a Success.
        val loaded = await { viewModel.advertisements.value as? Resource.Success }
        assertEquals(listOf("Flu shots this month"), loaded.value.map { it.title })
        assertEquals(loaded.value, viewModel.splashAdvertisements.value)

        // Nothing is expected to listen on port 1 of the loopback address, so the load fails to
        // connect.
        val offline = viewModel("http://127.0.0.1:1/")
        offline.getAdvertisements()
        // The result is not kept; reaching an Error before the timeout is the assertion.
        await { offline.advertisements.value as? Resource.Error }
    }
}
