/*
 * Checks SignUpViewModel against the local backend through its title and nationality lists, the
 * first sign-up page in a Hilt-style host, and registration after the phone and OTP steps. The
 * fields build real repositories over one Retrofit instance, an in-memory Room database and the
 * user data store. Every use case runs on Dispatchers.Unconfined. Results still arrive through
 * flows and callbacks, so tests read them with await, which drains the main looper and polls.
 */
package dev.quatavel.heal.features.signup

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import app.device.security.MedicalRecordDetailMapper
import app.error2.ErrorMessageMapper
import app.general.usecase.GeneralSuspendUseCase
import app.mapper2.ResponseMapper
import app.network.PatientApi
import app.result2.PaymentViewState
import app.result2.Resource
import app.signup.SignUpFlowUseCase
import api.AuthApiService
import auth.AuthNetworkDispatchUseCase
import auth.AuthRepositoryCodeUseCase
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.notification.datasource_impl.NotificationCacheDataSourceImpl
import dev.quatavel.heal.data.authentication.AuthRepositoryImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.data.signup.SignUpRepositoryImpl
import dev.quatavel.heal.network.authentication.datasource_impl.AuthNetworkDataSourceImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl
import dev.quatavel.heal.network.signup.datasourceimpl.SignUpNetworkNetworkDataSourceImpl
import dispatch.AdsMapper
import kotlinx.coroutines.Dispatchers
import localbackend.LocalBackend
import notificationcache.NotificationEntityMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.login.LoginFragmentTest
import dev.quatavel.heal.features.signup.slider.SignUpSliderOneFragment
import dev.quatavel.heal.features.signup.verification.OtpVerificationSharedViewModel
import dev.quatavel.heal.features.signup.verification.SignUpNavArgs
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.NotificationService
import shape.DataMapper
import storage.PreferenceStorage

/** The sign-up form's pick-lists, built with the use-case kinds AppViewModelFactoryModule gives SignUpViewModel. */
@RunWith(RobolectricTestRunner::class)
class SignUpViewModelTest {
    /**
     * Placed before the field initialisers, so it runs ahead of creating the data store provider.
     */
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend().start(0)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    /**
     * This Retrofit has no AuthHeaderInterceptor, unlike the ones the other backend tests build,
     * so its requests carry no header from that interceptor.
     */
    private val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
    private val service = retrofit.create(NotificationService::class.java)
    /**
     * Unconfined starts each use case on the calling thread until its first suspension. A call may
     * therefore finish before returning, or resume later on another thread.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.Unconfined
    }
    private val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
    private val general = GeneralRepositoryImpl(GeneralNetworkDataSourceImpl(service, ResponseMapper(text, 24),
        MedicalRecordDetailMapper(22), ApiConfig(22), ApiConfig(21), MedicalRecordDetailMapper(25), text, store, text, context,
        AdsMapper(26), AdsMapper(27), DataMapper(24)), AdsMapper(17), DataMapper(15), ApiConfig(13),
        NotificationCacheDataSourceImpl(service, db, Unit, NotificationEntityMapper(), store),
        GeneralCacheDataSourceImpl(db, context, service, store), store)
    /**
     * The sign-up and auth repositories share the Retrofit instance and the store with the general
     * repository.
     */
    private val signUp = SignUpRepositoryImpl(
        SignUpNetworkNetworkDataSourceImpl(retrofit.create(PatientApi::class.java), ApiConfig(26), store, ApiConfig(29)),
        ApiConfig(23), ApiConfig(18))
    private val auth = AuthRepositoryImpl(AuthNetworkDataSourceImpl(retrofit.create(AuthApiService::class.java), ApiConfig(27), store), store)
    /**
     * Shorthand for a general use case of the given kind. The view model's constructor takes these
     * in a fixed order.
     */
    private fun kind(k: Int) = GeneralSuspendUseCase(dispatchers, general, k)
    private val viewModel = SignUpViewModel(SignUpFlowUseCase(dispatchers, signUp, 1), MedicalRecordDetailMapper(22),
        kind(7), kind(15), kind(6), kind(10), kind(16), kind(13), AuthNetworkDispatchUseCase(dispatchers, auth, 4),
        ErrorMessageMapper(context))

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    /**
     * Tries up to 2000 times with 10 ms sleeps, about twenty seconds, draining the main looper
     * before each read. The first non-null read is returned.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun titlesAndNationalitiesAreListed() {
        viewModel.getTitle()
        viewModel.getNationality()
        // The wait skips every state until a Resource.Success appears, then its list is compared
        // in order.
        assertEquals(listOf("Mr", "Ms", "Mrs", "Dr"), await { viewModel.titleFlow.value as? Resource.Success }.value)
        assertEquals(listOf("Myanmar", "Thai", "Other"), await { viewModel.nationalityFlow.value as? Resource.Success }.value)
    }

    /** The first sign-up page, hosted as Hilt hosts it, offers the listed titles and asks for one before the rest. */
    @Test
    @Config(application = LoginFragmentTest.App::class)
    fun pageOneOffersTheTitlesAndRefusesAMissingOne() {
        // The host activity and application come from LoginFragmentTest, as the Config annotation
        // sets.
        val activity = Robolectric.buildActivity(LoginFragmentTest.Host::class.java).setup().get()
        // Puts the field's view model into the activity's ViewModelStore. A later request for
        // SignUpViewModel scoped to this activity then gets this instance instead of a new one.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
        })[SignUpViewModel::class.java]
        val page = SignUpSliderOneFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // ifEmpty turns an empty list into null, so the wait keeps polling until the titles have
        // arrived on the page.
        assertEquals(listOf("Mr", "Ms", "Mrs", "Dr"), await { page.searchableItems.toList().ifEmpty { null } })
        // Only the name is filled, leaving the title unset, which is what the failed check below
        // relies on.
        page.binding.edName.setText("Su Su")
        assertFalse(page.checkRequiredFields())
        // Lets the snackbar be posted and attached before it is looked up from the root view.
        shadowOf(Looper.getMainLooper()).idle()
        val snack = page.binding.root.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(context.getString(R.string.lbl_pls_select_title), snack.text.toString())
        // Advances the main looper five seconds, so delayed work from the snackbar runs before the
        // test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /** The older form: the phone step answers with the number as entered; the form the pages fill, with the verified code, registers the patient. */
    @Test
    fun formRegistersAfterThePhoneStep() {
        // The phone step answers through a callback. sent stays null until that happens, which is
        // what await waits on.
        var sent: PaymentViewState<SignUpNavArgs>? = null
        viewModel.requestOtpWithPhoneNumber("09420000088", { sent = it }, "+95")
        // The success data carries the country code and the number exactly as entered, leading
        // zero included.
        assertEquals(SignUpNavArgs.PhoneData("+95", "09420000088"), (await { sent } as PaymentViewState.Success).data)
        val otp = OtpVerificationSharedViewModel(AuthRepositoryCodeUseCase(dispatchers, auth),
            AuthNetworkDispatchUseCase(dispatchers, auth, 3), AuthNetworkDispatchUseCase(dispatchers, auth, 4), ErrorMessageMapper(context))
        // The OTP is verified against the number without its leading zero. The code is read from
        // the backend's record for that number.
        otp.verifyOtp("9420000088", backend.lastOtp("9420000088"))
        // The success state's data is the register code that the form needs.
        val code = await { otp.otpState.value as? PaymentViewState.Success }.data
        viewModel.formState.title("Ms").name("Su Su").gender("female").mobileCountryCode("+95").mobileNumber("09420000088")
            .dateOfBirth("1995-03-04").identityType("nrc").identityNumber("12/ABC(N)888888").registerCode(code)
        var registered: PaymentViewState<String>? = null
        viewModel.registerPatient(viewModel.formState.build()) { registered = it }
        // The awaited state's text is used as the failure message, so a refusal shows what came
        // back.
        assertTrue(await { registered }.toString(), registered is PaymentViewState.Success)
    }
}
