package dev.quatavel.heal.data.general

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import app.general.usecase.GeneralFlowUseCase
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import datasource.GeneralNetworkDataSource
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.notification.datasource_impl.NotificationCacheDataSourceImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.domain.general.usecase.SetPinNumber
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dispatch.AdsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import model.Pin
import notificationcache.NotificationEntityMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.NotificationService
import shape.DataMapper
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class GeneralRepositoryImplTest {
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val backend = LocalBackend().start(0)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    private val service = Retrofit.Builder().baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build().create(NotificationService::class.java)
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.Unconfined
    }

    // GeneralNetworkDataSourceImpl is not in the build yet; the PIN path never calls it.
    private val network = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GeneralNetworkDataSource::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as GeneralNetworkDataSource
    private val repository = GeneralRepositoryImpl(network, AdsMapper(17), DataMapper(15), ApiConfig(13),
        NotificationCacheDataSourceImpl(service, db, Unit, NotificationEntityMapper(), store),
        GeneralCacheDataSourceImpl(db, context, service, store), store)

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun aPinSetByTheUseCaseIsReadBackThroughTheRepository() = runBlocking {
        SetPinNumber(dispatchers, repository).execute(Pin(4821))

        assertEquals(4821, (GeneralFlowUseCase(dispatchers, repository, 1).flow().first() as Pin).number)
    }
}
