/*
 * Tests GeneralRepositoryImpl with Room-backed cache and notification sources over a LocalBackend,
 * and a proxy in place of its network data source. One test writes a PIN through SetPinNumber and
 * reads it back from the first emission of GeneralFlowUseCase. The other feeds getNotifications
 * into an AsyncPagingDataDiffer on the main thread and drives the main looper until the differ's
 * snapshot holds the patient's notification.
 */
package dev.quatavel.heal.data.general

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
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
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import model.NotificationModel
import model.Pin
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
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class GeneralRepositoryImplTest {
    /**
     * The init block runs before the store property, so the data stores are reset first.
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
    /**
     * The Unconfined dispatcher runs the use cases without switching to a thread pool.
     */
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

        // With argument 1, the flow's first emission is expected to be a Pin; the cast fails the
        // test on anything else.
        assertEquals(4821, (GeneralFlowUseCase(dispatchers, repository, 1).flow().first() as Pin).number)
    }

    @Test
    fun theNotificationListShowsThePatientsNotifications() {
        // Only the sign-in is wrapped in runBlocking. The rest of the test must hand control back
        // to the main looper, which the loop below drives.
        runBlocking {
            backend.requestOtp("9420000001", "login")
            store.saveToken(backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001")))
            store.updateCurrentPatientId(1)
        }
        // Items match by id and by equality. The update callback does nothing, because only
        // snapshot() is read.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<NotificationModel>() {
            override fun areItemsTheSame(oldItem: NotificationModel, newItem: NotificationModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: NotificationModel, newItem: NotificationModel) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        })
        // MainScope dispatches to the main looper, which Robolectric runs only when it is idled,
        // hence idle() inside the loop.
        val scope = MainScope()
        scope.launch { repository.getNotifications("all").collectLatest { differ.submitData(it) } }
        // The loop waits at most 10 s of wall-clock time for the first item to appear.
        val end = System.currentTimeMillis() + 10_000
        while (differ.snapshot().items.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The collection is cancelled before the checks. If the wait timed out with no items,
        // single() below fails.
        scope.cancel()

        val shown = differ.snapshot().items.single()
        assertEquals("Missed call", shown.title)
        assertEquals("Dr Min Min called you.", shown.message)
        assertEquals("Myanmar", shown.footer)
        // For this notification, the shown date is expected to equal its createdAt value.
        assertEquals(shown.createdAt, shown.date)
    }
}
