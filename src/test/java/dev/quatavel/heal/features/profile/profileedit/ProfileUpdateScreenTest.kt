package dev.quatavel.heal.features.profile.profileedit

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.ApiService
import app.common.DispatcherProvider
import app.device.security.MedicalRecordDetailMapper
import app.error2.ErrorMessageMapper
import app.family.repository.FamilyRepository
import app.general.usecase.GeneralSuspendUseCase
import app.mapper2.ResponseMapper
import app.network.auth.AuthHeaderInterceptor
import app.result2.Resource
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.TestViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import detailmapper.FamilyMemberDetailMapper
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.profile.datasourceimpl.FamilyMemberCacheDataSourceImpl
import dev.quatavel.heal.data.data.DataRepositoryImpl
import dev.quatavel.heal.data.profile.repository_impl.ProfileRepositoryImpl
import dev.quatavel.heal.domain.data.usecase.FetchUser
import dev.quatavel.heal.domain.profile.usecase.GetFamilyMemberFromNetwork
import dev.quatavel.heal.domain.profile.usecase.UpdateProfile
import dev.quatavel.heal.features.profile.delegate.ProfileDelegateImpl
import dev.quatavel.heal.network.data.NetworkDataSourceImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl
import dev.quatavel.heal.network.profile.datasource_impl.ProfileNetworkDataSourceImpl
import dispatch.AdsMapper
import familymembercache.FamilyMemberEntityMapper
import healthcaremapper.HealthCareMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import membermapper.FamilyMemberMapper
import mutationmapper.FamilyMutationMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.api.PatientProfileApi
import profile.usecase.FamilyMemberFlowUseCase
import profile.usecase.ProfileRepositoryUseCase
import profileinject.ProfileUpdateFragmentInjector
import profilemapper.ProfileMapper
import repository.GeneralRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.NotificationService
import shape.DataMapper
import storage.PreferenceStorage
import java.lang.reflect.Proxy

/** F2 through the edit screen: a changed address saved on the screen is stored by the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileUpdateScreenTest.App::class)
class ProfileUpdateScreenTest {
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend().start(0)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.Unconfined
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    /** The application side of Hilt the screen's base reads: no flag set. */
    class App : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
        }
    }

    /** A Hilt host: the screen's component injects nothing, as app/di2's does. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = Component()
            }
        }
    }

    class Component : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, ProfileUpdateFragmentInjector {
        override fun injectProfileUpdateFragment() {}
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            TestViewModelFactories.of(emptyMap(), object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: SavedStateHandle) = this
                override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
                override fun build(): ViewModelComponent = throw UnsupportedOperationException()
            })
    }

    @Test
    fun anAddressChangedOnTheScreenIsStored() {
        backend.requestOtp("9420000001", "login")
        runBlocking { store.saveToken(backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001"))) }
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
        val general = retrofit.create(NotificationService::class.java)
        val network = NetworkDataSourceImpl(retrofit.create(ApiService::class.java), MedicalRecordDetailMapper(28), store, Any(),
            ResponseMapper(text, 26), ResponseMapper(text, 20), context)
        val session = DataRepositoryImpl(network, FamilyMemberCacheDataSourceImpl(db, FamilyMemberEntityMapper()), store,
            DataMapper(22), MedicalRecordDetailMapper(20), GeneralCacheDataSourceImpl(db, context, general, store),
            GeneralNetworkDataSourceImpl(general, ResponseMapper(text, 24), MedicalRecordDetailMapper(22), ApiConfig(22), ApiConfig(21),
                MedicalRecordDetailMapper(25), text, store, text, context, AdsMapper(26), AdsMapper(27), DataMapper(24)),
            DataMapper(21), network)
        val profileNetwork = ProfileNetworkDataSourceImpl(retrofit.create(PatientProfileApi::class.java), Any(), DataMapper(28), DataMapper(27),
            ApiConfig(25), Any(), store, Any(), Any(), context)
        val repository = ProfileRepositoryImpl(profileNetwork, FamilyMemberCacheDataSourceImpl(db, FamilyMemberEntityMapper()),
            FamilyMutationMapper(), HealthCareMapper(), FamilyMutationMapper(), FamilyMemberMapper(), FamilyMemberDetailMapper(),
            ProfileMapper(), store, session as FamilyRepository)
        val delegate = ProfileDelegateImpl(MainScope(), GetFamilyMemberFromNetwork(dispatchers, session),
            FamilyMemberFlowUseCase(dispatchers, repository, 1), FamilyMemberFlowUseCase(dispatchers, repository, 0),
            ProfileRepositoryUseCase(dispatchers, repository, 6), session, AdsMapper(24))
        val pickList = GeneralSuspendUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GeneralRepository::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as GeneralRepository, dispatchers, 7)
        val edit = ProfileUpdateViewModel(ProfileRepositoryUseCase(dispatchers, repository, 7), UpdateProfile(dispatchers, repository),
            pickList, pickList, pickList, pickList, pickList, FetchUser(dispatchers, session), ErrorMessageMapper(context), delegate)

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        host.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                ViewModelProvider(f, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>) = edit as T
                })[ProfileUpdateViewModel::class.java]
            }
        }, false)
        val screen = ProfileUpdateFragment().apply { arguments = Bundle() }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        await { screen.user }
        screen.binding.etAddress.setText("12 Lake Road")
        screen.binding.tvSave.performClick()
        await { edit.updateProfileState.value as? Resource.Success }
        assertEquals("12 Lake Road", runBlocking { repository.checkHRN("1001") }.address)
    }

    private fun <T> await(read: () -> T?): T {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }
}
