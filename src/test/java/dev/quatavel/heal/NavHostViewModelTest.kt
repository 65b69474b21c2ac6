/*
 * Builds the view model from real stores and use cases, then steps through the app's states one at
 * a time. checkReady reads the stored session token, and isTermsAndConditionsAccepted reads the
 * cached flag that AcceptTermsAndConditions writes. The key store fake and the data store reset
 * run in init, ahead of the property initialisers below them, so every store starts empty.
 */
package dev.quatavel.heal

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.AuthApiService
import app.common.DispatcherProvider
import auth.AuthNetworkDispatchUseCase
import cache.CacheProvider
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.config.UserGeneralDataProviderImpl
import dev.quatavel.heal.data.authentication.AuthRepositoryImpl
import dev.quatavel.heal.domain.config.AcceptTermsAndConditions
import dev.quatavel.heal.network.authentication.datasource_impl.AuthNetworkDataSourceImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import settings.UserFlagUseCase

/**
 * What the splash routes on. A fresh install has no session and no accepted terms (onboarding); accepted terms
 * lead to login; a stored session token leads home.
 */
@RunWith(RobolectricTestRunner::class)
class NavHostViewModelTest {
    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so this runs before
     * store and settings are created.
     */
    init {
        testing.FakeAndroidKeyStore.install()
        testing.resetDataStores()
    }
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dispatchers = object : DispatcherProvider {
        // Unconfined starts each coroutine on the calling thread, so the use cases run inside
        // runBlocking's thread.
        override fun getDispatcher() = Dispatchers.Unconfined
    }
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    /**
     * Retrofit.Builder requires a base URL before build(); the service is created only to complete
     * the repository.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
    private val authRepository =
        AuthRepositoryImpl(AuthNetworkDataSourceImpl(retrofit.create(AuthApiService::class.java), ApiConfig(27), store), store)
    private val settings = CacheProvider(UserGeneralDataProviderImpl(context))
    /**
     * Both use cases share the same settings cache and store that the test itself writes below.
     */
    private val viewModel = NavHostViewModel(UserFlagUseCase(dispatchers, settings, 2), AuthNetworkDispatchUseCase(dispatchers, authRepository, 0))

    @Test
    fun aFreshInstallGoesToOnboardingThenLoginAndAStoredSessionGoesHome() = runBlocking {
        // A fresh store holds no token, so the view model does not report ready.
        assertFalse(viewModel.checkReady())
        assertFalse(viewModel.isTermsAndConditionsAccepted(Unit))

        // Writes true into the same settings cache the view model reads, so the next check turns
        // true.
        AcceptTermsAndConditions(dispatchers, settings).execute(true)
        assertTrue(viewModel.isTermsAndConditionsAccepted(Unit))

        // Saving a token is enough for checkReady to return true.
        store.saveToken("session-token")
        assertTrue(viewModel.checkReady())
    }
}
