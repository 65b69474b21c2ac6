package dev.quatavel.heal.features.notification

import android.content.Context
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.paging.PagingLoadStateCallback
import app.chat.usecase.ChatRepositoryUseCase
import app.common.DispatcherProvider
import app.device.security.MedicalRecordDetailMapper
import app.error2.ErrorMessageMapper
import app.general.usecase.GeneralSuspendUseCase
import app.mapper2.ResponseMapper
import app.nav.notification.NewNotificationToAppointmentDetailAction
import app.network.auth.AuthHeaderInterceptor
import com.punhlaing.healapp.R
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.notification.datasource_impl.NotificationCacheDataSourceImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.features.notification.common.NotificationSharedViewModel
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl
import dispatch.AdsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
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
import repository.ChatRepository
import shape.DataMapper
import storage.PreferenceStorage
import java.lang.reflect.Proxy

/** N2: one category's notifications come from the backend under day headers, and a tap routes by type. */
@RunWith(RobolectricTestRunner::class)
class NewNotificationTest {
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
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
    private val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
    private val network = GeneralNetworkDataSourceImpl(service, ResponseMapper(text, 24), MedicalRecordDetailMapper(22),
        ApiConfig(22), ApiConfig(21), MedicalRecordDetailMapper(25), text, store, text, context,
        AdsMapper(26), AdsMapper(27), DataMapper(24))
    private val repository = GeneralRepositoryImpl(network, AdsMapper(17), DataMapper(15), ApiConfig(13),
        NotificationCacheDataSourceImpl(service, db, Unit, NotificationEntityMapper(), store),
        GeneralCacheDataSourceImpl(db, context, service, store), store)

    // The chat pieces are not on this path: FamilyChatDeleteImpl (the app's PagingLoadStateCallback) is not
    // in the build yet, and the chat use case is only asked for a prerequisite chat.
    private val chatState = object : PagingLoadStateCallback {
        override fun observeLoading() = MutableStateFlow(false)
        override fun checkTrialFamilyChatExpiration() {}
        override suspend fun setHasToBuyPackage(hasToBuyPackage: Boolean) {}
    }
    private val chatRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatRepository::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as ChatRepository

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun theAppointmentCategoryListsThePatientsAppointmentNotificationsAndATapOpensTheAppointment() {
        runBlocking {
            backend.requestOtp("9420000001", "login")
            store.saveToken(backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001")))
            store.updateCurrentPatientId(1)
        }
        val viewModel = NotificationSharedViewModel(repository, ChatRepositoryUseCase(dispatchers, chatRepository, 2), chatState,
            ErrorMessageMapper(context), GeneralSuspendUseCase(repository, dispatchers, 11))

        viewModel.getNotification("appointment")
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.notifications.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val rows = viewModel.notifications.value!!.sortedByDay()
        // Newest day first, a header before each day's rows; patient 2's and other types' notifications are not listed.
        assertEquals(listOf("2025-01-9", null, "2025-01-7", null), rows.map { it.key })
        assertEquals(listOf("Appointment reminder", "Appointment confirmed"), rows.mapNotNull { it.notificationModel?.title })

        val direction = rows[1].notificationModel!!.newNotificationDirection()
        assertEquals(NewNotificationToAppointmentDetailAction(1), direction)
        assertEquals(R.id.action_newNotificationFragment_to_appointment_detail_nav_graph, direction.actionId)
        assertEquals(1L, direction.arguments.getLong("appointmentId"))
    }

    @Test
    fun aNotificationOfAnUnknownTypeOpensTheErrorScreen() {
        val unknown = model.NotificationModel(9, "m", "t", "1", "", "mystery", "", false, "", "", null, "", "", null)
        assertEquals(R.id.action_newNotificationFragment_to_notificationErrorFragment, unknown.newNotificationDirection().actionId)
    }
}
