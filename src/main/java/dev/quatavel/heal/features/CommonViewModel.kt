/*
 * Shared view model that registers for push messages, checks the app version, signs in to Firebase
 * with a custom token, runs payment requests and logs the user out, each as a coroutine in
 * viewModelScope. Results reach callers in one of two ways: through state flows (uiState for
 * logout, updateStateFlow for the version check, paymentMethods for packages) or through success
 * and failure callbacks passed in. Firebase sign-in always goes through the credential use case
 * and then the companion's signInWithToken, shared by getFirebaseCredential and
 * checkChatAvailability.
 */
package dev.quatavel.heal.features

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.AppVersion
import model.FirebaseCredential
import app.appointment.params.AppointmentUseCase
import app.appointment.params.PaymentPackageParam
import app.dashboard.ProfileSource
import app.error2.ErrorMapper
import app.general.usecase.GeneralSuspendUseCase
import app.result2.Resource
import app.splash.UpdateState
import app.core.UnitValue
import com.google.firebase.auth.FirebaseAuth
import common.createCoroutineExceptionHandler
import dev.quatavel.heal.domain.general.usecase.ClearAppData
import dev.quatavel.heal.domain.general.usecase.ClearAppDataFor401
import dev.quatavel.heal.domain.general.usecase.DeletePushyToken
import dev.quatavel.heal.domain.general.usecase.GetFirebaseCredential
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import payment2.AppointmentPaymentUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.pushy.sdk.Pushy
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Profile members are forwarded to dataDelegate through interface delegation. Use-case results
 * arrive untyped and are cast here, so a result of another type throws ClassCastException inside
 * the coroutine, where each method's own catch or handler deals with it.
 */
class CommonViewModel(
    private val paymentUseCase: AppointmentPaymentUseCase,
    private val deletePushyTokenUseCase: DeletePushyToken,
    private val clearAppDataUseCase: ClearAppData,
    private val clearAppDataFor401UseCase: ClearAppDataFor401,
    private val paymentPackagesUseCase: AppointmentUseCase,
    private val getFirebaseCredentialUseCase: GetFirebaseCredential,
    private val exceptionToStringMapper: ErrorMapper,
    private val firebaseAuth: FirebaseAuth,
    private val pushyTokenUseCase: GeneralSuspendUseCase,
    private val checkVersionUseCase: GeneralSuspendUseCase,
    private val dataDelegate: ProfileSource
) : ViewModel(), ProfileSource by dataDelegate {

    /**
     * Holds Resource values for logout: Loading while a logout runs, then Success, or Error when
     * exceptionHandler sees a network failure.
     */
    private val _uiState = createCoroutineExceptionHandler<Unit>()
    val uiState = _uiState.asStateFlow()

    // Network failures are reported as an error, anything else ends the logout as a success
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        when (e) {
            is UnknownHostException, is ConnectException -> _uiState.value = Resource.Error("No internet connection!")
            else -> _uiState.value = Resource.Success(Unit)
        }
    }

    /**
     * Same flows as the delegate's user and categories, exposed under these names;
     * getFirebaseCredential collects userFlow.
     */
    val userFlow = dataDelegate.user
    val categoriesFlow = dataDelegate.categories

    /** Messages for the app-settings dialog that the sign-up screens collect; each list opens one dialog. */
    val messages = kotlinx.coroutines.flow.MutableSharedFlow<List<String>>()

    fun savePushyToken(context: Context) {
        // Pushy.register is a blocking network call, so the work runs off the main thread. Any
        // failure, including a non-Boolean result from the use case, is only logged.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                Pushy.toggleFCM(true, context)
                val token: String = Pushy.register(context) // Pushy token

                val successful = pushyTokenUseCase.execute(token) as Boolean
                timber.log.Timber.d("Pushy token %s", token)
                timber.log.Timber.d("Successfully saved: %b", successful)
            } catch (th: Throwable) {
                timber.log.Timber.d("Pushy token %s", th.localizedMessage)
            }
        }
    }

    fun subscribeToTopic(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // This topic name is the same one that both logout paths unsubscribe from.
                Pushy.subscribe("news", context)
            } catch (th: Throwable) {
                timber.log.Timber.w(th)
            }
        }
    }

    companion object {
        /**
         * Lives in the companion and takes the view model explicitly so it can reach the private
         * firebaseAuth. The Task listener runs exactly one of success or fail per call, once
         * sign-in completes.
         */
        private fun signInWithToken(
            model: CommonViewModel,
            token: String,
            success: () -> Unit,
            fail: () -> Unit
        ) {
            timber.log.Timber.i("Signing in with custom token")
            model.firebaseAuth.signInWithCustomToken(token)
                .addOnCompleteListener {
                    if (it.isSuccessful) return@addOnCompleteListener success()
                    fail()
                }
        }
    }

    /**
     * Starts at Checking until checkVersion writes a result. updateState and updateStateFlow both
     * expose this same flow.
     */
    private val _updateState = MutableStateFlow<UpdateState>(UpdateState.Checking.INSTANCE)
    val updateState = _updateState
    val updateStateFlow = _updateState.asStateFlow()

    fun checkVersion() {
        // Pre-check update
        val currentVersion = 3050300
        viewModelScope.launch {
            try {
                // Timber.tag applies only to the next log call, which is why it is set again
                // before every log line.
                timber.log.Timber.tag("app_update")
                timber.log.Timber.d("Start updating")
                val appVersion = checkVersionUseCase.execute(Unit) as AppVersion

                timber.log.Timber.tag("app_update")
                timber.log.Timber.d("Update success")
                timber.log.Timber.tag("app_update")
                timber.log.Timber.d("Payload %s", appVersion.toString())


                val serverVersion = appVersion.versionCode
                // Only a strictly greater server code leads to an update state. An equal or lower
                // code gives NoUpdate; for example, a server versionCode equal to currentVersion
                // ends in NoUpdate.
                if (currentVersion < serverVersion) {
                    timber.log.Timber.tag("app_update")
                    timber.log.Timber.d(
                        "current version %d server update %d",
                        currentVersion,
                        serverVersion
                    )

                    val isForceUpdate = appVersion.isForceUpdate

                    timber.log.Timber.tag("app_update")
                    timber.log.Timber.d("ForceUpdate status %b", isForceUpdate)
                    // isForceUpdate picks between the two update states, and both carry the
                    // server's versionName.
                    if (isForceUpdate) {
                        _updateState.value = UpdateState.ForceUpdate(appVersion.versionName)
                    } else {
                        _updateState.value = UpdateState.Update(appVersion.versionName)
                        timber.log.Timber.tag("app_update")
                        timber.log.Timber.d("Normal update : yes")
                    }

                } else {
                    timber.log.Timber.tag("app_update")
                    timber.log.Timber.d("No update")
                    _updateState.value = UpdateState.NoUpdate.INSTANCE
                }
            } catch (th: Exception) {
                timber.log.Timber.tag("app_update")
                timber.log.Timber.d("Update error %s", th.localizedMessage)
                _updateState.value = UpdateState.Failed.INSTANCE
            }
        }
    }

    fun getFirebaseCredential(success: () -> Unit = {}, fail: () -> Unit = {}) {
        viewModelScope.launch {
            // When a Firebase user already exists, success runs at once and the credential use
            // case is not called.
            if (firebaseAuth.currentUser == null) {
                // collectLatest keeps running for the life of viewModelScope. Every userFlow
                // emission fetches a new credential and signs in again, so success or fail may run
                // many times. A new emission also cancels a fetch still in progress.
                userFlow.collectLatest { user ->
                    val keys = StringBuilder(user.patientId.toString())
                        .append("1")
                        .append(" - ")
                        .append(user.userId.toString())
                        .append("1")
                        .toString()
                    timber.log.Timber.tag("crypto")
                    timber.log.Timber.d("keys %s", keys)

                    try {
                        (getFirebaseCredentialUseCase
                            .execute(UnitValue.INSTANCE) as FirebaseCredential)
                            .let {
                                signInWithToken(this@CommonViewModel, it.data, success, fail)
                            }
                    } catch (th: Throwable) {
                        timber.log.Timber.e(th)
                        fail()
                    }
                }

            } else success()
        }
    }

    /**
     * Chat runs over Firebase: it is available once the user is signed in there. A check answers once (onAvailable or
     * onUnavailable); unlike getFirebaseCredential, it does not sign in and answer again on each later user change.
     */
    fun checkChatAvailability(onAvailable: () -> Unit, onUnavailable: () -> Unit) {
        viewModelScope.launch {
            // An existing Firebase user counts as available with no network call.
            if (firebaseAuth.currentUser != null) return@launch onAvailable()
            try {
                val token = getFirebaseCredentialUseCase.execute(UnitValue.INSTANCE) as FirebaseCredential
                signInWithToken(this@CommonViewModel, token.data, onAvailable, onUnavailable)
            } catch (th: Throwable) {
                timber.log.Timber.e(th)
                onUnavailable()
            }
        }
    }

    fun getPaymentData(
        id: Long,
        token: String,
        onSuccess: (PaymentSuccess) -> Unit,
        onError: (String) -> Unit
    ) {
        // Callbacks run on viewModelScope's main dispatcher. Before reaching onError, any failure
        // is turned into a message by exceptionToStringMapper.
        viewModelScope.launch {
            try {
                val data = paymentUseCase.execute(AppointmentPaymentUseCase.PaymentParams(token, id))
                onSuccess(data as PaymentSuccess)
            } catch (e: Exception) {
                onError(exceptionToStringMapper.map(e))
            }
        }

    }

    /**
     * Starts empty and changes only on a successful fetch; a failed fetch keeps the last list.
     */
    private val _paymentMethods = MutableStateFlow<List<String>>(emptyList())
    val paymentMethods = _paymentMethods.asStateFlow()

    fun getPaymentPackages(packageParam: PaymentPackageParam) {
        viewModelScope.launch {
            try {
                val payload = paymentPackagesUseCase.execute(packageParam) as List<String>
                _paymentMethods.value = payload
                timber.log.Timber.d("paymentMethods from network %s", payload.toString())
            } catch (th: Throwable) {
                timber.log.Timber.d(exceptionToStringMapper.map(th))
            }
        }
    }

    fun logout(context: Context) {
        // Steps run in order, and if one throws, exceptionHandler sets uiState and the remaining
        // steps are skipped. For example, an UnknownHostException while deleting the push token
        // leaves Firebase signed in, app data uncleared and uiState at Error.
        viewModelScope.launch(exceptionHandler) {
            _uiState.value = Resource.Loading(Unit)
            timber.log.Timber.tag("logout")
            timber.log.Timber.d("Deleting pushy token")
            deletePushyTokenUseCase.execute(Unit)

            // Firebase sign-out and the Pushy unsubscribe run on Dispatchers.Default. The
            // coroutine then resumes on its own dispatcher to clear data.
            withContext(Dispatchers.Default) {
                timber.log.Timber.tag("logout")
                timber.log.Timber.d("Firebase sign out")
                firebaseAuth.signOut()

                timber.log.Timber.tag("logout")
                timber.log.Timber.d("Unsubscribe news topic")
                Pushy.unsubscribe("news", context)
            }

            timber.log.Timber.tag("logout")
            timber.log.Timber.d("Clear app data")
            clearAppDataUseCase.execute(Unit)

            // Success is written only after clearAppDataUseCase has returned.
            _uiState.value = Resource.Success(Unit)
        }
    }

    fun logoutFor401(context: Context) {
        // Same sequence as logout, except that no push-token delete call is made and the data is
        // cleared by clearAppDataFor401UseCase.
        viewModelScope.launch(exceptionHandler) {
            _uiState.value = Resource.Loading(Unit)
            timber.log.Timber.tag("logout")
            timber.log.Timber.d("Deleting pushy token")

            withContext(Dispatchers.Default) {
                timber.log.Timber.tag("logout")
                timber.log.Timber.d("Firebase sign out")
                firebaseAuth.signOut()
                timber.log.Timber.tag("logout")
                timber.log.Timber.d("Unsubscribe news topic")
                Pushy.unsubscribe("news", context)
            }

            timber.log.Timber.tag("logout")
            timber.log.Timber.d("Clear app data")
            clearAppDataFor401UseCase.execute(Unit)

            _uiState.value = Resource.Success(Unit)
        }
    }
}
