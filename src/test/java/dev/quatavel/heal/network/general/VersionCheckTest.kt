package dev.quatavel.heal.network.general

import android.content.Context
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
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import notificationcache.NotificationEntityMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend().start(0)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    private val service = Retrofit.Builder().baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build().create(NotificationService::class.java)
    private val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
    private val network = GeneralNetworkDataSourceImpl(service, ResponseMapper(text, 24), MedicalRecordDetailMapper(22),
        ApiConfig(22), ApiConfig(21), MedicalRecordDetailMapper(25), text, store, text, context,
        AdsMapper(26), AdsMapper(27), DataMapper(24))
    private val repository = GeneralRepositoryImpl(network, AdsMapper(17), DataMapper(15), ApiConfig(13),
        NotificationCacheDataSourceImpl(service, db, Unit, NotificationEntityMapper(), store),
        GeneralCacheDataSourceImpl(db, context, service, store), store)

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun anOldVersionNeedsAnUpdateAndTheCurrentOneDoesNot() = runBlocking {
        val latest = repository.checkVersion()

        assertTrue(3000000 < latest.versionCode)
        assertFalse(3050300 < latest.versionCode)
    }
}
