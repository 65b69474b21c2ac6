/*
 * Checks CommonViewModel's version check end to end against a local backend. The check reads
 * through GeneralRepositoryImpl, which combines the general network data source with notification
 * and general caches on an in-memory Room database. Several constructor slots get null or a proxy
 * that answers every call with null. checkedVersion writes Checking, starts the check and polls
 * until the state is something else. The test first expects no update, then registers a newer
 * forced release on the backend and expects a forced update naming it.
 */
package dev.quatavel.heal.network.general

import android.content.Context
import android.os.Looper
import app.appointment.params.AppointmentUseCase
import app.common.DispatcherProvider
import app.dashboard.ProfileSource
import app.error2.ErrorMessageMapper
import app.general.usecase.GeneralSuspendUseCase
import app.splash.UpdateState
import appdata.DataRepository
import com.google.firebase.auth.FirebaseAuth
import dev.quatavel.heal.domain.general.usecase.ClearAppData
import dev.quatavel.heal.domain.general.usecase.ClearAppDataFor401
import dev.quatavel.heal.domain.general.usecase.DeletePushyToken
import dev.quatavel.heal.domain.general.usecase.GetFirebaseCredential
import dev.quatavel.heal.features.CommonViewModel
import kotlinx.coroutines.Dispatchers
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import payment2.AppointmentPaymentUseCase
import java.lang.reflect.Proxy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.device.security.MedicalRecordDetailMapper
import app.mapper2.ResponseMapper
import app.network.auth.AuthHeaderInterceptor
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
import localbackend.LocalBackend
import notificationcache.NotificationEntityMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.NotificationService
import shape.DataMapper
import storage.PreferenceStorage

@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {
    /**
     * This is declared first, so the stores are reset before store below is built.
     */
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend().start(0)
    /**
     * The in-memory database starts empty for each test, and allowMainThreadQueries lifts Room's
     * check against querying on the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    /**
     * Requests go through AuthHeaderInterceptor, which is built on the same store the repository
     * is given.
     */
    private val service = Retrofit.Builder().baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build().create(NotificationService::class.java)
    private val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
    private val network = GeneralNetworkDataSourceImpl(service, ResponseMapper(text, 24), MedicalRecordDetailMapper(22),
        ApiConfig(22), ApiConfig(21), MedicalRecordDetailMapper(25), text, store, text, context,
        AdsMapper(26), AdsMapper(27), DataMapper(24))
    /**
     * Both caches share the in-memory db, the service and the store with the network side.
     */
    private val repository = GeneralRepositoryImpl(network, AdsMapper(17), DataMapper(15), ApiConfig(13),
        NotificationCacheDataSourceImpl(service, db, Unit, NotificationEntityMapper(), store),
        GeneralCacheDataSourceImpl(db, context, service, store), store)

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    /** CommonViewModel as AppViewModelFactoryModule builds it; only the version check's use case is reached here. */
    private val dispatchers = object : DispatcherProvider {
        // IO moves the check off the test thread, which is why checkedVersion polls with sleeps.
        override fun getDispatcher() = Dispatchers.IO
    }
    /**
     * One proxy implements both DataRepository and ProfileSource and returns null from every call,
     * so it can be cast to either below.
     */
    private val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DataRepository::class.java, ProfileSource::class.java)) { _, _, _ -> null }
    /**
     * Order matters here: the two GeneralSuspendUseCase slots take the dispatcher and the
     * repository in opposite orders.
     */
    private val common = CommonViewModel(AppointmentPaymentUseCase(dispatchers, null), DeletePushyToken(dispatchers, unused as DataRepository),
        ClearAppData(dispatchers, unused), ClearAppDataFor401(dispatchers, unused), AppointmentUseCase(dispatchers, null, 7),
        GetFirebaseCredential(dispatchers, repository), ErrorMessageMapper(context), FirebaseAuth.getInstance(),
        GeneralSuspendUseCase(dispatchers, repository, 19), GeneralSuspendUseCase(repository, dispatchers, 2), unused as ProfileSource)

    /**
     * Returns the first state other than Checking, or fails after 2000 polls of 20 ms, about 40
     * seconds.
     */
    private fun checkedVersion(): UpdateState {
        // Checking is written first, matching the state the loop below waits out.
        common.updateState.value = UpdateState.Checking.INSTANCE
        common.checkVersion()
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Because repeat is inline, return it leaves checkedVersion with that state.
            common.updateStateFlow.value.takeIf { it !is UpdateState.Checking }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun theCurrentVersionNeedsNoUpdateAndANewerForcedOneForcesIt() {
        // With the backend's starting version data, the installed build needs no update.
        assertEquals(UpdateState.NoUpdate.INSTANCE, checkedVersion())

        // A plain client with no interceptor posts a forced release to the backend's
        // _local/app-version route, with version code 3060000 and name 3.6.0. The response is
        // closed so its connection is released.
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "_local/app-version").post(FormBody.Builder()
            .add("platform", "ANDROID").add("version_code", "3060000").add("version_name", "3.6.0").add("is_force_update", "1")
            .build()).build()).execute().close()
        // ForceUpdate carries the name of the new version.
        assertEquals(UpdateState.ForceUpdate("3.6.0"), checkedVersion())
    }
}
