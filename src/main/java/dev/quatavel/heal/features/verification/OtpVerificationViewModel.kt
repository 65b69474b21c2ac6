/*
 * Runs one-time-code verification and e-mail login in viewModelScope coroutines. Verification
 * reports through the state LiveData by posting Success or a mapped Error. E-mail login reports
 * only through the caller's callback and leaves state untouched.
 */
package dev.quatavel.heal.features.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthNetworkCodeUseCase
import auth.AuthNetworkDispatchUseCase
import app.error2.ErrorMapper
import kotlinx.coroutines.launch
import timber.log.Timber
import app.result2.PaymentViewState

class OtpVerificationViewModel(
    private val verifyOtpUseCase: AuthNetworkCodeUseCase,
    private val loginWithEmailUseCase: AuthNetworkDispatchUseCase,
    private val exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    /**
     * Starts as Idle with an empty string, and onCleared puts it back there.
     */
    private val mutableState = MutableLiveData<PaymentViewState<String>>(PaymentViewState.Idle(""))

    /**
     * Exposed as the same MutableLiveData object, so anything holding state can also write to it.
     */
    val state: MutableLiveData<PaymentViewState<String>> = mutableState

    override fun onCleared() {
        mutableState.value = PaymentViewState.Idle("")
    }

    fun verifyOtp(phoneOrEmail: String, pwd: String) {
        viewModelScope.launch {
            try {
                // removePrefix strips one leading zero only, so "0912" is sent as "912" and
                // "00912" as "0912".
                verifyOtpUseCase.execute(
                    AuthNetworkCodeUseCase.AuthNetworkCodeParams(
                        phoneOrEmail.removePrefix("0"),
                        pwd
                    )
                )
                // Success carries the code the caller passed in, not a value returned by the use
                // case.
                mutableState.postValue(PaymentViewState.Success(pwd))
            } catch (error: Throwable) {
                Timber.e(error.message)
                // Any exception from the use case, including a network failure, ends here and
                // becomes an Error holding the mapper's text.
                mutableState.postValue(
                    PaymentViewState.Error(
                        exceptionToStringMapper.map(
                            error
                        )
                    )
                )
            }
        }
    }

    fun loginWithEmail(
        email: String,
        mapper: (PaymentViewState<Unit>) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val result = loginWithEmailUseCase.execute(email)

                // A false result gives the fixed message "error", while a thrown exception gets
                // the mapper's text.
                mapper.invoke(
                    if (result) PaymentViewState.Success(Unit) else PaymentViewState.Error("error")
                )

            } catch (error: Throwable) {
                mapper.invoke(PaymentViewState.Error(exceptionToStringMapper.map(error)))
            }
        }
    }

    /** The screen's phone-number verification; the result arrives through state. */
    fun verifyTwilioOtp(countryCode: String, phoneNumber: String, code: String, onResult: (PaymentViewState<String>) -> Unit) =
        verifyOtp(phoneNumber, code)

    /** The screen's e-mail verification; the result arrives through state. */
    fun verifyEmailOtp(email: String, code: String, onResult: (PaymentViewState<String>) -> Unit) = verifyOtp(email, code)
}
