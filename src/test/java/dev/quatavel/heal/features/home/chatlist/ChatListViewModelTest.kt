/*
 * Drives ChatListViewModel against a LocalBackend and an in-memory Room database for patients
 * signed in by phone. viewModel() does a full OTP sign-in and saves the token and user data. It
 * then builds Retrofit, the chat and general repositories and use cases, and dynamic proxies for
 * the profile, paging and analytics dependencies. Each test triggers a load and waits with await
 * for the matching Resource.Success in one of the view model's StateFlows. The backend and
 * database live for one test and are released in stop.
 */
package dev.quatavel.heal.features.home.chatlist

import analytics.AnalyticsEvents
import android.content.Context
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.paging.PagingLoadStateCallback
import app.chat3.ChatApi
import app.common.DispatcherProvider
import app.dashboard.ProfileSource
import app.error2.ErrorMessageMapper
import app.general.usecase.GeneralSuspendUseCase
import app.network.auth.AuthHeaderInterceptor
import app.result2.Resource
import com.squareup.moshi.Moshi
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.firestorechat.datasource_impl.ChatInfoCacheDataSourceImpl
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.notification.datasource_impl.NotificationCacheDataSourceImpl
import dev.quatavel.heal.data.firestorechat.repository_impl.ChatRepositoryImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.firestorechat.datasource_impl.ChatNetworkDataSourceImpl
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl
import filter.ImageTypeFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import mapper.ChatFileMapper
import mapper.ChatInfoDbMapper
import mapper.ChatInfoMapper
import model.TrialFamilyChatPackage
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.UserProfile
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.NotificationService
import service.PusherApiService
import storage.PreferenceStorage
import java.lang.reflect.Proxy

/** The family-chat trial through the chat list's view model. */
@RunWith(RobolectricTestRunner::class)
class ChatListViewModelTest {
    private val backend = LocalBackend().start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * With Unconfined, use-case coroutines start in the calling thread and keep running there
     * until their first suspension, so short calls can finish before returning.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.Unconfined
    }

    @Before
    fun reset() = testing.resetDataStores()

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    /**
     * Returns a User whose userId and patientId are the given ones, with the name "Patient
     * <patientId>" and every other text blank; for example, user(101, 1) is named "Patient 1".
     */
    private fun user(userId: Long, patientId: Long) = User(userId, "", "Patient $patientId", "", "", "", "", "", "", "", patientId,
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", false, "", true, "", "")

    /** The view model with the use cases app/di2 gives it, for the patient signed in with this phone. */
    @Suppress("UNCHECKED_CAST")
    private fun viewModel(phone: String, userId: Long, patientId: Long): ChatListViewModel = runBlocking {
        // Every call builds its own store, Retrofit client and repositories over the shared
        // database and backend, so a test can make view models for two patients.
        backend.requestOtp(phone, "login")
        val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
        store.saveToken(backend.verifyOtp(phone, "login", backend.lastOtp(phone)))
        // The profile saved is the default proto with only userId and patientId set, matching the
        // User the profile proxy hands out.
        store.updateUserData(AppSettingsNavigator().toUserDataEntity(UserProfile.getDefaultInstance().toBuilder().setUserId(userId).setPatientId(patientId).build()))
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        val chatApi = retrofit.create(ChatApi::class.java)
        val service = retrofit.create(NotificationService::class.java)
        val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
        val chats = ChatRepositoryImpl(
            ChatNetworkDataSourceImpl(chatApi, retrofit.create(PusherApiService::class.java), ChatFileMapper(), ImageTypeFilter(),
                context, store, text, Any(), text),
            ChatInfoCacheDataSourceImpl(chatApi, db, ChatInfoMapper(), ChatInfoDbMapper(), store),
            ChatFileMapper(), ChatInfoMapper(), Any(), Any())
        val network = GeneralNetworkDataSourceImpl(service, app.mapper2.ResponseMapper(text, 24),
            app.device.security.MedicalRecordDetailMapper(22), config.ApiConfig(22), config.ApiConfig(21), app.device.security.MedicalRecordDetailMapper(25),
            text, store, text, context, dispatch.AdsMapper(26), dispatch.AdsMapper(27), shape.DataMapper(24))
        val general = GeneralRepositoryImpl(network, dispatch.AdsMapper(17), shape.DataMapper(15), config.ApiConfig(13),
            NotificationCacheDataSourceImpl(service, db, Unit, notificationcache.NotificationEntityMapper(), store),
            GeneralCacheDataSourceImpl(db, context, service, store), store)
        // Every method call on this proxy returns a fresh MutableStateFlow holding the same user.
        val profile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileSource::class.java)) { _, _, _ ->
            MutableStateFlow(user(userId, patientId)) } as ProfileSource
        // Generic casts are erased at runtime, so these casts are not checked here, and the
        // annotation above silences their warnings; any type mismatch shows only when a value is
        // used.
        ChatListViewModel(chats, GeneralSuspendUseCase(dispatchers, general, 0) as CoroutineUseCase<Long, Boolean>,
            GeneralSuspendUseCase(dispatchers, general, 17) as CoroutineUseCase<Long, TrialFamilyChatPackage>, ErrorMessageMapper(context), profile,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PagingLoadStateCallback::class.java)) { _, _, _ -> null } as PagingLoadStateCallback,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsEvents::class.java)) { _, _, _ -> null } as AnalyticsEvents,
            GeneralSuspendUseCase(dispatchers, general, 18) as CoroutineUseCase<Unit, Boolean>)
    }

    /**
     * Returns the first non-null read. It gives up after 150 rounds of 20 ms, roughly 3 s of
     * sleep, which is much shorter than a UI wait.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

    /**
     * Loading or error states become null through the safe cast, so await keeps polling until the
     * trial package has loaded.
     */
    private fun trial(viewModel: ChatListViewModel): TrialFamilyChatPackage {
        viewModel.getTrialFamilyChatPackage()
        return await { (viewModel.trialFamilyChatPackage.value as? Resource.Success)?.value }
    }

    @Test
    fun anUnusedTrialIsActivatedOnOpeningAndAnExpiredOneIsNotActivatedAgain() {
        // Patient 1 (user 101) has a trial that is not yet activated, while patient 2 below has an
        // expired one; the assertions depend on what the backend serves for each phone.
        val fresh = viewModel("9420000001", 101, 1)
        assertFalse(trial(fresh).chatPackageActivated)
        runBlocking { fresh.flowGoToFamilyChat() }
        // Waits for the activation's success before reloading, so the reload sees the package as
        // activated.
        await { (fresh.activeTrialFamilyChatPackage.value as? Resource.Success)?.value }
        val taken = trial(fresh)
        assertTrue(taken.chatPackageActivated)
        assertFalse(taken.expired)

        val expired = viewModel("9420000002", 102, 2)
        runBlocking { expired.flowGoToFamilyChat() }
        // For an expired trial, opening the family chat does not leave an activation running.
        assertFalse(expired.isActivatingTrial.value)
        // An explicit activation still answers Success(true), and isActivatingTrial stays false
        // afterwards too.
        expired.activeTrialFamilyChatPackage()
        assertEquals(true, await { (expired.activeTrialFamilyChatPackage.value as? Resource.Success)?.value })
        assertFalse(expired.isActivatingTrial.value)
        assertTrue(trial(expired).expired)
    }

    @Test
    fun theChannelTabsListTheActiveSpecialistChannelsWithTheirPlans() {
        val viewModel = viewModel("9420000001", 101, 1)
        // Nothing is called before this wait, so the view model starts the channel load by itself.
        val rooms = await { (viewModel.midWideChatRooms.value as? Resource.Success)?.value }
        assertEquals(listOf("Ask a doctor"), rooms.map { it.title })
        // A delta of 0.0 requires the price to be exactly 15000.5.
        assertEquals(15000.5, rooms.single().plans.single().price, 0.0)
    }
}
