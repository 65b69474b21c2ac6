/*
 * Runs a REFRESH of ChatInfoRemoteMediator against a LocalBackend over real HTTP and checks what
 * it writes into an in-memory Room database. The test signs in with an OTP and stores the token
 * and a user profile in the data store. It builds a Retrofit ChatApi whose client adds the auth
 * header from that store. It then loads one page and reads the chat rows and their remote keys
 * back through the DAOs.
 */
package dev.quatavel.heal.cache.firestorechat

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat3.ChatApi
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.firestorechat.mediator.ChatInfoRemoteMediator
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import mapper.ChatInfoMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.UserProfile
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@OptIn(androidx.paging.ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatInfoRemoteMediatorTest {
    private val backend = LocalBackend().start(0)
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    /**
     * The backend and the database are created per test instance and both are released here.
     */
    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun chatHubRefreshCachesThePatientsChatsInRoom() = runBlocking {
        backend.requestOtp("9420000001", "login")
        testing.resetDataStores()
        val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
        // The OTP flow is: request a code, read the last code the backend issued for the phone,
        // and verify it for a token. The token is saved so AuthHeaderInterceptor can attach it.
        store.saveToken(backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001")))
        // User id 101 and patient id 1 go into the store that the mediator also receives.
        store.updateUserData(AppSettingsNavigator().toUserDataEntity(UserProfile.getDefaultInstance().toBuilder().setUserId(101).setPatientId(1).build()))
        val api = Retrofit.Builder().baseUrl(backend.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(ChatApi::class.java)
        val mediator = ChatInfoRemoteMediator(api, db, ChatInfoMapper(), store)

        // No loaded pages, no anchor position and a page size of 10 make up the state of a first
        // REFRESH.
        val result = mediator.load(LoadType.REFRESH, PagingState(emptyList(), null, PagingConfig(10), 0))

        assertTrue(result is RemoteMediator.MediatorResult.Success)
        // Refresh(null, 10, false) loads the first page straight from Room, with no key and no
        // placeholders.
        val page = db.getChatInfoDao().pagingSource().load(PagingSource.LoadParams.Refresh(null, 10, false))
        val rows = (page as PagingSource.LoadResult.Page).data
        // Exactly one chat is expected, with doctor Min Min and patient Aye Aye.
        assertEquals(listOf("Min Min"), rows.map { it.doctorName })
        assertEquals("Aye Aye", rows.single().patientName)
        // After a refresh from the first page, the remote key stored for that single row is
        // expected to point to page 2.
        assertEquals(2, db.getChatInfoRemoteKeysDao().findById(rows.single().id)?.nextKey)
    }
}
