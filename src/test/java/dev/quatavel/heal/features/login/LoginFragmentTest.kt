/*
 * Hosts LoginFragment in a hand-built Hilt setup. App answers the application-wide flag lookup,
 * and Host builds a Screen component for each fragment. Screen's view-model factory draws on
 * Models, which turns each entry of the companion's models map into a Provider. The test must fill
 * models before the fragment asks for its view models, so it registers them before building Host.
 * It then checks that an empty phone is refused with a snackbar, without a single request reaching
 * the auth API.
 */
package dev.quatavel.heal.features.login

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import ads.network.AdsApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import androidx.test.core.app.ApplicationProvider
import api.AuthApiService
import app.common.DispatcherProvider
import app.error2.ErrorMessageMapper
import app.usecase.RepositoryUseCase
import auth.AuthNetworkDispatchUseCase
import com.punhlaing.healapp.R
import config.ApiConfig
import converter.AppSettingsNavigator
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.TestViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dev.quatavel.heal.data.ads.repository_impl.AdsRepositoryImpl
import dev.quatavel.heal.data.authentication.AuthRepositoryImpl
import dev.quatavel.heal.data.language.LanguageRepositoryImpl
import dev.quatavel.heal.domain.language.usecase.UpdateLocale
import dev.quatavel.heal.features.languagechange.LanguageChangeViewModel
import dev.quatavel.heal.network.ads.datasource_impl.AdsNetworkDataSourceImpl
import dev.quatavel.heal.network.authentication.datasource_impl.AuthNetworkDataSourceImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dispatch.AdsMapper
import kotlinx.coroutines.Dispatchers
import localbackend.LocalBackend
import okhttp3.OkHttpClient
import java.util.concurrent.atomic.AtomicInteger
import loginnav.LoginCallback
import signupverification.OtpVerificationWithSendEmailFragmentInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import storage.PreferenceStorage
import usecase.GetCurrentLocaleUseCase
import javax.inject.Provider

/** The login screen, its view models built as AppViewModelFactoryModule builds them, against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LoginFragmentTest.App::class)
class LoginFragmentTest {
    private val backend = LocalBackend().start(0)
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = backend.stop()

    @Test
    fun anEmptyPhoneFieldIsRefusedBeforeAnyCall() {
        // Dispatchers.Unconfined runs use-case work at once on the calling thread, so idling the
        // main looper is enough to settle it.
        val dispatchers = object : DispatcherProvider {
            override fun getDispatcher() = Dispatchers.Unconfined
        }
        // This client has no interceptor; the ads API is created from it, so ads traffic is not
        // counted.
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl()).addConverterFactory(MoshiConverterFactory.create()).build()
        val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
        val authCalls = AtomicInteger()
        // newBuilder keeps the base URL and converter but swaps in a client whose interceptor
        // counts every auth request before sending it on.
        val authApi = retrofit.newBuilder().client(OkHttpClient.Builder().addInterceptor { authCalls.incrementAndGet(); it.proceed(it.request()) }.build())
            .build().create(AuthApiService::class.java)
        val auth = AuthRepositoryImpl(AuthNetworkDataSourceImpl(authApi, ApiConfig(27), store), store)
        val errors = ErrorMessageMapper(context)
        val prefs = PreferenceStorage(context.getSharedPreferences("locale", Context.MODE_PRIVATE))
        // Each entry is a lambda, so each Provider call builds a fresh view model from these
        // locals.
        models[LoginViewModel::class.java] = {
            LoginViewModel(AuthNetworkDispatchUseCase(dispatchers, auth, 1), AuthNetworkDispatchUseCase(dispatchers, auth, 2), errors,
                RepositoryUseCase(dispatchers, AdsRepositoryImpl(AdsNetworkDataSourceImpl(retrofit.create(AdsApi::class.java), AdsMapper(25)), AdsMapper(11))))
        }
        models[LanguageChangeViewModel::class.java] = {
            LanguageChangeViewModel(GetCurrentLocaleUseCase(dispatchers, LanguageRepositoryImpl(prefs)),
                UpdateLocale(dispatchers, LanguageRepositoryImpl(prefs)), errors)
        }
        // setup() takes Host through create, start and resume, so the fragment can be added to a
        // live activity.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val login = LoginFragment()
        // commitNow adds the fragment synchronously, so its binding exists on the next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, login).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The login button starts disabled while the phone field is empty, so login() is called
        // directly below.
        assertFalse(login.binding.btnLogin.isEnabled)
        login.login()
        shadowOf(Looper.getMainLooper()).idle()

        val snack = login.binding.root.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(context.getString(R.string.error_invalid_phone_format), snack.text.toString())
        // Zero counted calls shows that validation refused the empty phone before any auth request
        // was sent.
        assertEquals(0, authCalls.get())
        // The navigation arguments stay at EMPTY because no login went through.
        assertEquals(LoginAuthNavArgs.EmptyData.EMPTY, login.loginViewModel.authNavArgs)
    }

    /** Answers Hilt's application-wide flag lookup as the graph does (no flags set). */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * The returned object answers the fragment context-fix entry point with an empty flag set
         * and marks itself as a GeneratedComponent.
         */
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** A Hilt-style activity whose fragment component hands out the view models registered in [models]. */
    class Host : FragmentActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so views inflated afterwards, including the
            // Material snackbar, have a MaterialComponents theme.
            setTheme(R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        /**
         * The builder ignores the fragment it is given and returns a new Screen on each build.
         */
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = Screen()
            }
        }
    }

    /**
     * Screen implements each entry point or injector interface the hosted fragments may cast their
     * component to; the callbacks and inject methods do nothing.
     */
    class Screen : FragmentComponent, GeneratedComponent, LoginCallback, DefaultViewModelFactories.FragmentEntryPoint,
        OtpVerificationWithSendEmailFragmentInjector, sliderinjection.SignUpSliderOneEntryPoint {
        override fun onLoginReady() {}

        override fun injectSignUpSliderOneFragment() {}

        override fun injectOtpVerificationWithSendEmailFragment() {}

        /**
         * Every class registered in models is passed to the test factory with the flag true, and a
         * ViewModelComponentBuilder that ignores its handle and lifecycle and builds Models.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            TestViewModelFactories.of(models.keys.associateWith { true }, object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: SavedStateHandle) = this
                override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
                override fun build(): ViewModelComponent = Models()
            })
    }

    class Models : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * The map is read when it is asked for, so view models registered before the fragment
         * looks them up are included, each Provider building a new instance per call.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
            models.mapValues { (_, make) -> Provider { make() } }

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    companion object {
        /**
         * The map lives in the companion, shared by every instance of the class and by the nested
         * components; entries stay until overwritten.
         */
        val models = HashMap<Class<*>, () -> ViewModel>()
    }
}
