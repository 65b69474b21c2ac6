/*
 * Checks that the profile edit view model fills its country and nationality pick-lists from the
 * local backend. A real GeneralRepositoryImpl is wired over Retrofit, an in-memory Room database
 * and the user data store. The profile and family repositories are dynamic proxies that refuse
 * calls. The test starts both loads, polls the main looper until each state flow holds a list,
 * then compares the names the list flows expose.
 */
package dev.quatavel.heal.features.profile.profileedit

import android.content.Context
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import app.device.security.MedicalRecordDetailMapper
import app.error2.ErrorMessageMapper
import app.family.repository.FamilyRepository
import app.general.usecase.GeneralSuspendUseCase
import app.mapper2.ResponseMapper
import app.network.auth.AuthHeaderInterceptor
import app.result2.LanguageState
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.notification.datasource_impl.NotificationCacheDataSourceImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.domain.data.usecase.FetchUser
import dev.quatavel.heal.domain.profile.usecase.GetFamilyMemberFromNetwork
import dev.quatavel.heal.domain.profile.usecase.UpdateProfile
import dev.quatavel.heal.features.profile.delegate.ProfileDelegateImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl
import dispatch.AdsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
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
import profile.usecase.FamilyMemberFlowUseCase
import profile.usecase.ProfileRepositoryUseCase
import repository.ProfileRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.NotificationService
import shape.DataMapper
import storage.PreferenceStorage
import java.lang.reflect.Proxy

/** The edit screen's pick-lists, through ProfileUpdateViewModel as AppViewModelFactoryModule builds it. */
@RunWith(RobolectricTestRunner::class)
class ProfileUpdatePickListsTest {
    /**
     * The init block comes first in the class body, so it runs before the data store provider
     * below is created.
     */
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend().start(0)
    /**
     * allowMainThreadQueries keeps Room from throwing when the test thread queries it. The
     * database is closed in stop().
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    /**
     * Every use case here runs on Dispatchers.IO, off the main thread, so results must be polled
     * for with await rather than read at once.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.IO
    }

    /**
     * One NotificationService, with the auth header interceptor, is shared by the network data
     * source and both cache data sources. Those sources also share the same store and database.
     */
    private fun general(): GeneralRepositoryImpl {
        val service = Retrofit.Builder().baseUrl(backend.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create(NotificationService::class.java)
        val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
        val network = GeneralNetworkDataSourceImpl(service, ResponseMapper(text, 24), MedicalRecordDetailMapper(22), ApiConfig(22),
            ApiConfig(21), MedicalRecordDetailMapper(25), text, store, text, context, AdsMapper(26), AdsMapper(27), DataMapper(24))
        return GeneralRepositoryImpl(network, AdsMapper(17), DataMapper(15), ApiConfig(13),
            NotificationCacheDataSourceImpl(service, db, Unit, NotificationEntityMapper(), store), GeneralCacheDataSourceImpl(db, context, service, store), store)
    }

    /**
     * Runs after each test so that one test's backend and database never reach the next test.
     */
    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun theCountryAndNationalityPickersOfferTheBackendsNames() {
        // The profile and session sides are not reached by the pick-lists.
        val profile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileRepository::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as ProfileRepository
        // Any method returning a Flow gets an empty flow, so collectors see nothing. Every other
        // method throws, naming the called method.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FamilyRepository::class.java)) { _, m, _ ->
            if (m.returnType == Flow::class.java) emptyFlow<Any>() else throw UnsupportedOperationException(m.name)
        } as FamilyRepository
        val delegate = ProfileDelegateImpl(MainScope(), GetFamilyMemberFromNetwork(dispatchers, session),
            FamilyMemberFlowUseCase(dispatchers, profile, 1), FamilyMemberFlowUseCase(dispatchers, profile, 0),
            ProfileRepositoryUseCase(dispatchers, profile, 6), session, AdsMapper(24))
        val general = general()
        // Arguments follow the order of the view model's constructor. Each GeneralSuspendUseCase
        // kind binds a different general call, so reordering them changes which call feeds which
        // pick-list.
        val edit = ProfileUpdateViewModel(ProfileRepositoryUseCase(dispatchers, profile, 7), UpdateProfile(dispatchers, profile),
            GeneralSuspendUseCase(dispatchers, general, 7), GeneralSuspendUseCase(dispatchers, general, 15),
            GeneralSuspendUseCase(dispatchers, general, 6), GeneralSuspendUseCase(dispatchers, general, 10),
            GeneralSuspendUseCase(dispatchers, general, 16), FetchUser(dispatchers, session), ErrorMessageMapper(context), delegate)

        // Both loads are started before either is awaited, so they run side by side on IO threads.
        edit.getCountry()
        edit.getNationality()
        // Waiting for the LanguageList states first gives the list flows time to be filled before
        // first() reads their current value.
        await { edit.countries.value as? LanguageState.LanguageList }
        await { edit.nationalities.value as? LanguageState.LanguageList }
        assertEquals(listOf("Myanmar", "Thailand"), runBlocking { edit.countryList.first() }.toList())
        assertEquals(listOf("Myanmar", "Thai", "Other"), runBlocking { edit.nationalityList.first() }.toList())
    }

    /**
     * Tries up to 500 times. Each try drains the main looper, then reads; a non-null read is
     * returned at once, and a null one is followed by a 20 ms sleep. That makes about ten seconds
     * of waiting before the AssertionError.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }
}
