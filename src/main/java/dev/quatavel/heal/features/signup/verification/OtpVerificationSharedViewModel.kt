/*
 * Requests and checks one-time sign-up codes. The two request methods hand their outcome to a
 * caller's callback, and verification posts its outcome into a single observable state. The send
 * methods connect the two by forwarding only errors into that state. All work runs in
 * viewModelScope, so it stops when the view model is cleared.
 */
package dev.quatavel.heal.features.signup.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorMapper
import app.result2.PaymentViewState
import auth.AuthNetworkDispatchUseCase
import auth.AuthRepositoryCodeUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Both request use cases have the same type, so which instance fills which constructor slot
 * decides whether a request goes to e-mail or to phone.
 */
class OtpVerificationSharedViewModel(
    private val verifyOtpUseCase: AuthRepositoryCodeUseCase,
    private val requestEmailOtpUseCase: AuthNetworkDispatchUseCase,
    private val requestPhoneOtpUseCase: AuthNetworkDispatchUseCase,
    private val exceptionToStringMapper: ErrorMapper,
) : ViewModel() {

    /**
     * Starts as Loading with an empty payload. It stays that way until a verification or a refused
     * send replaces it.
     */
    private val mutableOtpState = MutableLiveData<PaymentViewState<String>>(
        PaymentViewState.Loading("")
    )
    val otpState: LiveData<PaymentViewState<String>> = mutableOtpState

    fun requestOtpWithEmail(
        email: String,
        onResult: (PaymentViewState<SignUpNavArgs>) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // A false return is a refusal without an exception and becomes an Error with a
                // fixed message. A true return carries the e-mail forward as navigation data.
                val success = requestEmailOtpUseCase.execute(email)
                onResult(
                    if (success) PaymentViewState.Success(SignUpNavArgs.EmailData(email))
                    else PaymentViewState.Error("Something went wrong!")
                )
            } catch (e: Throwable) {
                // Rethrowing cancellation keeps a cleared view model from reporting the cancelled
                // request to onResult as an error.
                if (e is CancellationException) throw e
                exceptionToStringMapper.map(e).also {
                    onResult(PaymentViewState.Error(it))
                    Timber.d(it)
                }
            }
        }
    }


    fun requestOtpWithPhoneNumber(
        phoneNumber: String,
        countryCode: String,
        onResult: (PaymentViewState<SignUpNavArgs>) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // Only the number goes to the use case; countryCode appears only in the navigation
                // data on success.
                val success = requestPhoneOtpUseCase.execute(phoneNumber)
                onResult(
                    if (success) PaymentViewState.Success(
                        SignUpNavArgs.PhoneData(countryCode, phoneNumber)
                    )
                    else PaymentViewState.Error(
                        "error"
                    )
                )
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                onResult(PaymentViewState.Error(exceptionToStringMapper.map(e)))
            }
        }
    }

    fun verifyOtp(phoneOrEmail: String, otpCode: String) {
        viewModelScope.launch {
            try {
                verifyOtpUseCase.execute(
                    AuthRepositoryCodeUseCase.AuthRepositoryCodeParams(
                        phoneOrEmail,
                        otpCode
                    )
                ).also {
                    // Setting value directly is allowed here because viewModelScope runs on the
                    // main thread.
                    mutableOtpState.value = PaymentViewState.Success(it.registerCode)
                }
            } catch (e: Throwable) {
                mutableOtpState.value = PaymentViewState.Error(
                    exceptionToStringMapper.map(e)
                )
            }
        }
    }

    /** Sends a new sign-up code to the phone number; a refusal shows as the code state's error. */
    fun sendOtp(phoneNumber: String) = requestOtpWithPhoneNumber(phoneNumber, "") { showRefusal(it) }

    /** Sends a new sign-up code to the e-mail address; a refusal shows as the code state's error. */
    fun sendOtpToEmail(email: String) = requestOtpWithEmail(email) { showRefusal(it) }

    /**
     * A successful send leaves the current state untouched. Only an Error's message is copied into
     * the String-typed state.
     */
    private fun showRefusal(result: PaymentViewState<SignUpNavArgs>) {
        if (result is PaymentViewState.Error) mutableOtpState.value = PaymentViewState.Error(result.message)
    }
}
