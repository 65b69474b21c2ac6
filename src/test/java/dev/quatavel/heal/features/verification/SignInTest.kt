/*
 * Drives login and sign-up through the OTP and sign-up view models, with real repositories calling
 * a local backend over Retrofit. Each view model reports through a callback or a state value, and
 * await pumps the main looper until one of them is set. The codes the tests submit are read back
 * from the backend with lastOtp, so no code is hard-coded. The last test chains sign-up, patient
 * registration and a fresh login, then reads the user saved in the data store.
 */
package dev.quatavel.heal.features.verification

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.AuthApiService
import app.callbacks.SignUpUIData
import app.common.DispatcherProvider
import app.error2.ErrorMessageMapper
import app.network.PatientApi
import app.result2.PaymentViewState
import app.signup.SignUpFlowUseCase
import app.signup.SignUpFormMapper
import auth.AuthNetworkCodeUseCase
import auth.AuthNetworkDispatchUseCase
import auth.AuthRepositoryCodeUseCase
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import dev.quatavel.heal.data.authentication.AuthRepositoryImpl
import dev.quatavel.heal.data.signup.SignUpRepositoryImpl
import dev.quatavel.heal.features.signup.NewSignUpViewModel
import dev.quatavel.heal.features.signup.verification.OtpVerificationSharedViewModel
import dev.quatavel.heal.network.authentication.datasource_impl.AuthNetworkDataSourceImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.signup.datasourceimpl.SignUpNetworkNetworkDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Sign-in and sign-up through the view models, wired as AppViewModelFactoryModule wires them. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * This is declared first, so the reset happens before store is built.
     */
    init { testing.resetDataStores() }
    private val backend = LocalBackend().start(0)
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Unconfined runs each use case on the calling thread until it first suspends.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.Unconfined
    }
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    private val errors = ErrorMessageMapper(context)
    private val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
    private val authRepository =
        AuthRepositoryImpl(AuthNetworkDataSourceImpl(retrofit.create(AuthApiService::class.java), ApiConfig(27), store), store)
    private val signUpRepository = SignUpRepositoryImpl(
        SignUpNetworkNetworkDataSourceImpl(retrofit.create(PatientApi::class.java), ApiConfig(26), store, ApiConfig(29)),
        ApiConfig(23), ApiConfig(18)
    )
    private val otpViewModel = OtpVerificationViewModel(
        AuthNetworkCodeUseCase(dispatchers, authRepository), AuthNetworkDispatchUseCase(dispatchers, authRepository, 1), errors
    )

    @After
    fun stop() = backend.stop()

    /** Runs the main looper until the view model has answered. */
    private fun <T> await(read: () -> T?): T {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    /**
     * Idle counts as no answer, so only a settled state ends the wait.
     */
    private fun awaitState() = await { otpViewModel.state.value?.takeIf { it !is PaymentViewState.Idle } }

    @Test
    fun unknownNumberGetsNoLoginCode() {
        var sent: PaymentViewState<Unit>? = null
        // The address is not registered, so the login request ends in Error.
        otpViewModel.loginWithEmail("nobody@example.com") { sent = it }
        assertTrue(await { sent } is PaymentViewState.Error)
        // A null code shows the backend issued nothing for the address.
        assertEquals(null, backend.lastOtp("nobody@example.com"))
    }

    /**
     * Each call builds a new instance, so the tests share no view model state.
     */
    private fun otpShared() = OtpVerificationSharedViewModel(
        AuthRepositoryCodeUseCase(dispatchers, authRepository), AuthNetworkDispatchUseCase(dispatchers, authRepository, 3),
        AuthNetworkDispatchUseCase(dispatchers, authRepository, 4), errors
    )

    @Test
    fun signUpByEmailSendsAndVerifiesTheRegisterCode() {
        val otpShared = otpShared()
        var sent: PaymentViewState<*>? = null
        otpShared.requestOtpWithEmail("new@example.com") { sent = it }
        assertTrue(await { sent } is PaymentViewState.Success)
        // The code comes from the backend, so the check covers the full request-and-verify round
        // trip.
        otpShared.verifyOtp("new@example.com", backend.lastOtp("new@example.com"))
        // On success the state's data is the register code, which is later passed to registration
        // as registerCode.
        assertTrue(await { otpShared.otpState.value as? PaymentViewState.Success }.data.isNotEmpty())
    }

    @Test
    fun signUpCreatesAPatientWhoCanThenLogIn() = runBlocking {
        val otpShared = otpShared()
        val signUp = NewSignUpViewModel(
            SignUpFlowUseCase(dispatchers, signUpRepository, 1), SignUpFlowUseCase(dispatchers, signUpRepository, 0),
            SignUpFormMapper(), AuthNetworkDispatchUseCase(dispatchers, authRepository, 4), errors
        )
        var sent: PaymentViewState<*>? = null
        // This view model takes the country code first and the number with a leading 0, while the
        // shared one below takes the number first.
        signUp.requestOtpWithPhoneNumber("+95", "09420000077") { sent = it }
        assertTrue(await { sent } is PaymentViewState.Success)
        // A number that is already registered gets no sign-up code.
        var refused: PaymentViewState<*>? = null
        otpShared.requestOtpWithPhoneNumber("9420000001", "+95") { refused = it }
        assertTrue(await { refused } is PaymentViewState.Error)

        // The code is looked up under the number without its leading 0.
        otpShared.verifyOtp("9420000077", backend.lastOtp("9420000077"))
        // verified.data becomes registerCode below, tying the registration to the verified number.
        val verified = await { otpShared.otpState.value as? PaymentViewState.Success }
        var registered: PaymentViewState<String>? = null
        signUp.registerPatient(
            SignUpUIData(name = "Su Su", mobileCountryCode = "+95", mobileNumber = "9420000077", dateOfBirth = "1995-03-04",
                identityType = "nrc", identityNumber = "12/ABC(N)777777", gender = "female", registerCode = verified.data)
        ) { registered = it }
        // The assertion message is the state's text, so a failed registration shows its reason.
        assertTrue(await { registered }.toString(), registered is PaymentViewState.Success)

        // Clearing the token makes the login below start signed out.
        store.clearToken()
        // This requests a login code for the new patient through the use case directly, outside
        // any view model.
        AuthNetworkDispatchUseCase(dispatchers, authRepository, 2).execute("9420000077")
        // Verification takes the number with its leading 0, while the code is still read under the
        // form without it.
        otpViewModel.verifyOtp("09420000077", backend.lastOtp("9420000077"))
        assertTrue(awaitState() is PaymentViewState.Success)
        // The name given at registration is the one the login saved to the store.
        assertEquals("Su Su", store.getUserData().first().name)
    }
}
