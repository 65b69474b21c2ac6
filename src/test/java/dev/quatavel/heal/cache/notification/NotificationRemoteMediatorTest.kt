/*
 * Checks NotificationRemoteMediator against a LocalBackend. With a saved token and current patient
 * 1, a REFRESH stores a call notification in Room, and NotificationEntityMapper turns it into the
 * fields the list shows. Without a token, the same load returns an Error result. Every
 * collaborator is built per test instance: backend, in-memory database, data store, a Retrofit
 * service whose client attaches the store's token, and the mediator.
 */
package dev.quatavel.heal.cache.notification

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.notification.NotificationDbEntity
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.notification.mediator.NotificationRemoteMediator
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import notificationcache.NotificationEntityMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.NotificationService

@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class NotificationRemoteMediatorTest {
    /**
     * Kotlin runs property initializers and init blocks in order, so the data stores are reset
     * before the store property below is built.
     */
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val backend = LocalBackend().start(0)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    private val service = Retrofit.Builder().baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build().create(NotificationService::class.java)
    private val mediator = NotificationRemoteMediator(service, db, Unit, store)
    /**
     * This is a first-refresh paging state: no loaded pages, no anchor and a page size of 10.
     */
    private val refresh = PagingState<Int, NotificationDbEntity>(listOf(), null, PagingConfig(10), 0)

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun refreshStoresThePatientsCallNotificationsAndTheListMapsThem() = runBlocking {
        backend.requestOtp("9420000001", "login")
        // The token is saved before the load so the interceptor has one to attach.
        store.saveToken(backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001")))
        // The mediator receives this same store, so the patient id set here is the one it reads.
        store.updateCurrentPatientId(1)

        val result = mediator.load(LoadType.REFRESH, refresh)

        assertTrue(result is RemoteMediator.MediatorResult.Success)
        val page = db.getNotificationDao().getPagingSource().load(PagingSource.LoadParams.Refresh(null, 10, false))
        // Rows are read raw from the DAO's paging source and mapped with NotificationEntityMapper,
        // which gives the title, message and footer checked below.
        val rows = (page as PagingSource.LoadResult.Page).data.map(NotificationEntityMapper()::map)
        assertEquals(listOf("calling"), rows.map { it.type })
        assertEquals("Missed call", rows.single().title)
        assertEquals("Dr Min Min called you.", rows.single().message)
        assertEquals("Myanmar", rows.single().footer)
    }

    @Test
    fun aRefusedRequestIsReportedAsAnError() = runBlocking {
        // No sign-in happens here, so no token is saved. The backend's refusal is expected to come
        // back as MediatorResult.Error rather than as a thrown exception.
        store.updateCurrentPatientId(1)

        assertTrue(mediator.load(LoadType.REFRESH, refresh) is RemoteMediator.MediatorResult.Error)
    }
}
