/*
 * Wires DataRepositoryImpl over a LocalBackend with a real network data source and Room-backed
 * caches, and checks two flows. After sign-in, the user, the family members and the contact phone
 * list must reach the data store, Room and the delegate. After logout, the stored token must be
 * empty and the backend must refuse the old token. Construction order matters: init resets the
 * data stores before the store property exists, and the Retrofit client reads its token from that
 * store through AuthHeaderInterceptor.
 */
package dev.quatavel.heal.data.data

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.ApiService
import app.common.DispatcherProvider
import app.device.security.MedicalRecordDetailMapper
import app.mapper2.ResponseMapper
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.profile.datasourceimpl.FamilyMemberCacheDataSourceImpl
import dev.quatavel.heal.domain.data.usecase.FetchUser
import dev.quatavel.heal.domain.general.usecase.ClearAppData
import dev.quatavel.heal.domain.profile.usecase.GetFamilyMemberFromNetwork
import dev.quatavel.heal.features.delegation.DataDelegateImpl
import dev.quatavel.heal.network.data.NetworkDataSourceImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.exception.NetworkException
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl
import dispatch.AdsMapper
import familymembercache.FamilyMemberEntityMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.NotificationService
import shape.DataMapper
import storage.PreferenceStorage
import usecase.RefreshRescheduleDataUseCase

/** The user and family sync and the logout, through DataRepositoryImpl wired as AppComponent wires it. */
@RunWith(RobolectricTestRunner::class)
class DataRepositoryImplTest {
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend().start(0)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    /**
     * The IO dispatcher runs the use cases off the test thread, which is why the sync test polls
     * for its results.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.IO
    }
    private val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
    private val general = retrofit.create(NotificationService::class.java)
    private val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
    /**
     * This one NetworkDataSourceImpl is passed to the repository twice and is also called directly
     * in logoutEndsTheToken.
     */
    private val network = NetworkDataSourceImpl(retrofit.create(ApiService::class.java), MedicalRecordDetailMapper(28), store, Any(),
        ResponseMapper(text, 26), ResponseMapper(text, 20), context)
    private val repository = DataRepositoryImpl(network, FamilyMemberCacheDataSourceImpl(db, FamilyMemberEntityMapper()), store,
        DataMapper(22), MedicalRecordDetailMapper(20), GeneralCacheDataSourceImpl(db, context, general, store),
        GeneralNetworkDataSourceImpl(general, ResponseMapper(text, 24), MedicalRecordDetailMapper(22), ApiConfig(22), ApiConfig(21),
            MedicalRecordDetailMapper(25), text, store, text, context, AdsMapper(26), AdsMapper(27), DataMapper(24)),
        DataMapper(21), network)
    /**
     * SupervisorJob keeps one failing child from cancelling the delegate's other work. The scope
     * is cancelled first in stop(), before the database and backend are closed.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun stop() {
        scope.cancel()
        db.close()
        backend.stop()
    }

    /**
     * The helper both saves the verified token and returns it, so a caller can put it back after
     * logout.
     */
    private fun signIn(phone: String): String = runBlocking {
        backend.requestOtp(phone, "login")
        backend.verifyOtp(phone, "login", backend.lastOtp(phone)).also { store.saveToken(it) }
    }

    @Test
    fun theSignedInUserTheFamilyAndTheContactPhonesAreSynced() = runBlocking {
        signIn("9420000001")
        // Nothing is fetched explicitly here; the polling below waits for the work the delegate
        // starts on scope.
        val delegate = DataDelegateImpl(FetchUser(dispatchers, repository), RefreshRescheduleDataUseCase(dispatchers, repository),
            GetFamilyMemberFromNetwork(dispatchers, repository), repository, scope)

        val dao = db.getEntryRepository()
        // The loop runs at most 2000 times with a 20 ms sleep, about 40 s in all. It waits for a
        // non-empty user name, at least two family rows and a non-empty category list. Once all
        // three hold, it keeps iterating without sleeping. A timeout is not reported by the loop
        // itself; the assertions below fail instead.
        repeat(2000) { if (store.getUserData().first().name.isEmpty() || dao.observeAll().first().size < 2 || delegate.getCategories().value.isEmpty()) Thread.sleep(20) }
        assertEquals("Aye Aye", repository.getActiveUser().name)
        // The family fetch runs beside the user fetch, so only the fetched member's row is checked.
        assertEquals("Husband", dao.observeAll().first().single { it.name == "Ko Ko" }.relationship)
        // The contact phones are read from the delegate's categories, in the order the backend
        // gives them.
        assertEquals(listOf("09420000800", "09420000801"), delegate.getCategories().value)
    }

    @Test
    fun logoutEndsTheToken() = runBlocking {
        val token = signIn("9420000001")
        // Logout goes through the ClearAppData use case and the repository, not through the store
        // directly.
        ClearAppData(dispatchers, repository).execute(Unit)
        assertEquals("", store.getAuthToken())

        // The old token is put back so the request carries it; the resulting 401 then shows the
        // backend ended the token, rather than no token being sent.
        store.saveToken(token)
        // assertThrows takes a plain block, so the suspend call needs its own runBlocking.
        val refused = assertThrows(NetworkException::class.java) { runBlocking { network.fetchUser() } }
        assertEquals(401, refused.errorCode)
    }
}
