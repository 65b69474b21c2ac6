/*
 * Loads ads for the login page when created and exposes them as a read-only flow, falling back to
 * an empty list on any failure. Each of the two login methods runs its use case in viewModelScope
 * and reports a PaymentViewState through the callback. On success it also stores the matching
 * LoginAuthNavArgs in authNavArgs, which stays EMPTY until a login succeeds. A false result gives
 * a generic error, while a thrown exception is mapped to a message.
 */
package dev.quatavel.heal.features.login

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.RepositoryUseCase
import app.data.model.AdsModel as Ad
import timber.log.Timber
import app.result2.PaymentViewState
import auth.AuthNetworkDispatchUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.error2.ErrorMapper

class LoginViewModel(
    private val emailLoginUseCase: AuthNetworkDispatchUseCase,
    private val phoneLoginUseCase: AuthNetworkDispatchUseCase,
    private val exceptionToStringMapper: ErrorMapper,
    private val adsUseCase: RepositoryUseCase

) : ViewModel() {

    var isFirstRun = true
    /**
     * Overwritten by whichever login last succeeded; a failed attempt leaves the previous value in
     * place.
     */
    var authNavArgs: LoginAuthNavArgs = LoginAuthNavArgs.EmptyData.EMPTY

    // Define a MutableStateFlow to hold the state of the list of ads
    private val mutableAdsState = MutableStateFlow<List<Ad>>(emptyList())
    val adsState: StateFlow<List<Ad>> = mutableAdsState.asStateFlow()

    init {
        // Fetch ads when the ViewModel is created
        viewModelScope.launch {
            try {
                // Fetch ads using the adsUseCase
                @Suppress("UNCHECKED_CAST")
                val ads = adsUseCase.execute("Login Page") as List<Ad>
                mutableAdsState.value = ads
            } catch (exception: Throwable) {
                // Handle any errors and update the state accordingly
                val errorMessage = exceptionToStringMapper.map(exception)
                Log.d("TestingData","fail")
                mutableAdsState.value = emptyList()
            }
        }
    }




    fun loginWithEmail(email: String, callback: (PaymentViewState<out LoginAuthNavArgs>) -> Unit) {
        viewModelScope.launch {
            try {
                val response = emailLoginUseCase.execute(email)
                if (response) {
                    val data = LoginAuthNavArgs.EmailData(email)
                    authNavArgs = data
                    // authNavArgs is assigned before the callback runs, so the callback can
                    // already read it.
                    callback(PaymentViewState.Success(data))
                } else {
                    callback(PaymentViewState.Error("error"))
                }
            } catch (t: Throwable) {
                val errorMessage = exceptionToStringMapper.map(t)
                // Callbacks run in the launched coroutine, whose viewModelScope dispatcher on
                // Android is the main thread.
                callback(PaymentViewState.Error(errorMessage))
                Timber.d(errorMessage)
            }
        }
    }

    fun loginWithPhoneNumber(
        countryCode: String,
        phoneNumber: String,
        callback: (PaymentViewState<out LoginAuthNavArgs>) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // Only one leading zero is stripped, and only for the request, so 0712 is sent as
                // 712; the country code is not sent, and PhoneData keeps the number as typed.
                val modifiedPhoneNumber = phoneNumber.removePrefix("0")
                val response = phoneLoginUseCase.execute(modifiedPhoneNumber)
                if (response) {
                    val data = LoginAuthNavArgs.PhoneData(countryCode, phoneNumber)
                    authNavArgs = data
                    callback(PaymentViewState.Success(data))
                } else {
                    callback(PaymentViewState.Error("error"))
                }
            } catch (t: Throwable) {
                val errorMessage = exceptionToStringMapper.map(t)
                callback(PaymentViewState.Error(errorMessage))
            }
        }
    }
}
