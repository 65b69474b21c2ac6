/*
 * Wraps the AndroidX BiometricPrompt so a biometric can be linked to the app by encrypting a
 * marker with a keystore cipher, and later checked by decrypting it. At construction the device's
 * biometric capability is mapped to a UiStatus, emitted into statusFlow, and copied by a collector
 * into biometricStatus; authenticate and verify read that copy to decide whether to show a prompt.
 * authenticate sets up an encrypting cipher, shows the prompt, and on success stores the
 * ciphertext and IV as JSON under "ciphertext_wrapper" and marks linkedState true. verify reads
 * that entry back, sets up a decrypting cipher with the saved IV, and after the prompt succeeds
 * decrypts the ciphertext to confirm the link. Results go out through signUpState and authState,
 * while isSigningUp and isVerifying mark a flow that is still running.
 */
package dev.quatavel.heal.appbase.biometric

import android.content.Context
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.Log
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import biometric.BiometricAuthCallback
import com.google.gson.Gson
import dev.quatavel.heal.appbase.biometric.manager.CryptographyManagerImpl
import dev.quatavel.heal.appbase.biometric.manager.model.CipherTextWrapper
import dev.quatavel.heal.appbase.biometric.manager.storage.CipherStorageManagerImpl
import app.crypto.AndroidKeyStoreHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import link.LinkResult
import link.LinkResultLinked
import ui.state.UiState
import status.UiStatus
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * Being a data class, equality and hashCode use only context and coroutineScope, not any of the
 * mutable state below.
 */
data class SupportBiometric(
    val context: Context,
    val coroutineScope: CoroutineScope,
) {

    /**
     * Set only by the collector launched in init, so authenticate and verify must not run before
     * that collector has stored a value; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var biometricStatus: UiStatus
    private val cipherStorage = CipherStorageManagerImpl(context)
    /**
     * Shares the same cipherStorage instance, so keys and stored ciphertext are seen consistently
     * by this class and the manager.
     */
    private val cryptographyManager = CryptographyManagerImpl(AndroidKeyStoreHelper(), cipherStorage)
    var signUpState = MutableStateFlow<UiState<Unit>>(UiState.Idle())
    var biometricState = MutableStateFlow<UiState<Unit>>(UiState.Idle())
    var loginState = MutableStateFlow<UiState<Unit>>(UiState.Idle())
    var isLoggingIn = false
    var verifyState = MutableStateFlow<UiState<Unit>>(UiState.Idle())
    var authState = MutableStateFlow<UiState<Unit>>(UiState.Idle())
    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails, and a late collector still gets the
     * latest status.
     */
    var statusFlow = MutableSharedFlow<UiStatus>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    var isVerifying = false
    var isSigningUp = false

    init {
        // Asks only about BIOMETRIC_STRONG, the class that can back a CryptoObject, which both
        // flows below need.
        val hwUnavailableError =
            BiometricManager.from(context)
                .canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_STRONG,
                )
        when (hwUnavailableError) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                statusFlow.tryEmit(UiStatus.Idle)
            }
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                statusFlow.tryEmit(UiStatus.Unavailable(code = hwUnavailableError, displayableMessage = "Status Unknown"))
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                statusFlow.tryEmit(UiStatus.Unavailable(code = hwUnavailableError, displayableMessage = "Error Hw Unavailable"))
            }
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                statusFlow.tryEmit(UiStatus.Unavailable(code = hwUnavailableError, displayableMessage = "Error Unsupported"))
            }
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                statusFlow.tryEmit(UiStatus.Unavailable(code = hwUnavailableError, displayableMessage = "Error Security Update Required"))
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                statusFlow.tryEmit(UiStatus.Unavailable(code = hwUnavailableError, displayableMessage = "Error No Hardware"))
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // No enrolled biometric is reported as Loading, not Unavailable; authenticate and
                // verify then turn Loading into an error with code 100.
                statusFlow.tryEmit(UiStatus.Loading)
            }
        }

        // Runs in the caller's scope, so biometricStatus is filled in only once that scope runs
        // this coroutine, and it keeps following any later status emitted on statusFlow.
        coroutineScope.launch {
            statusFlow.collectLatest {
                biometricStatus = it
            }
        }
    }

    /**
     * The same flow object that a successful sign-up sets to true, so observers see a new link
     * without reloading storage.
     */
    val linkedState = cipherStorage.cipherTextWrapperFlow

    /**
     * Runs on the IO dispatcher and returns the Job so a caller can join before acting on the
     * unlinked state; only cipherStorage is cleared here, not the keystore key.
     */
    fun unLink(): Job =
        coroutineScope.launch(Dispatchers.IO) {
            cipherStorage.clear()
        }

    /**
     * Starts the sign-up flow: signUpState goes to Loading first, and stays there until a prompt
     * callback or the error at the end replaces it.
     */
    fun authenticate(params: SignUpParams) {
        isSigningUp = true
        setSignUpState(UiState.Loading())
        // Reads the property once into a local so the when below can smart-cast it to Unavailable
        // and read displayableMessage.
        val biometricStatus = biometricStatus
        val error: UiState<Unit> = when (biometricStatus) {
            is UiStatus.Unavailable -> {
                failure(biometricStatus.displayableMessage)
            }

            UiStatus.Loading -> {
                // Here the message is left empty and only code 100 marks the missing enrollment,
                // unlike verify, which also passes a text.
                failure(code = 100)
            }
            UiStatus.Idle -> {
                Log.i("FingerprintSignUpLog", "log_get_key_pair __ KeyPair is generated!")

                // Recreates the key when it was invalidated by a change of the enrolled biometrics.
                try {
                    // The cipher must be initialized in ENCRYPT_MODE before it is wrapped in a
                    // CryptoObject; an invalidated key only shows up at this init call.
                    cryptographyManager.getCipher().init(Cipher.ENCRYPT_MODE, cryptographyManager.getSecretKey())
                } catch (e: KeyPermanentlyInvalidatedException) {
                    cryptographyManager.cipherProvider.deleteKey(cryptographyManager.keyStorage.getSessionId() ?: "")
                    cryptographyManager.getCipher().init(Cipher.ENCRYPT_MODE, cryptographyManager.getSecretKey())
                }
                // The prompt below gets this cipher in a CryptoObject, and BiometricPrompt hands
                // it back through result.cryptoObject once the user is authenticated.
                val cipher = cryptographyManager.getCipher()

                Log.i("FingerprintSignUpLog", "log_get_cipher __ $cipher")

                val onPassed: (BiometricPrompt.AuthenticationResult) -> Unit = {
                    val result = it.cryptoObject?.cipher
                    if (result != null) {
                        Log.i("FingerprintSignUpLog", "log_authed_result __ $result")

                        // The plaintext is only a JSON marker; verify decrypts it and parses it
                        // back as LinkResultLinked to prove the key still works.
                        val plainText = Gson().toJson(LinkResultLinked())
                        // Only encrypt the cipher text after the user has been authenticated.
                        val cipherText = result.doFinal(plainText.toByteArray(Charset.forName("UTF-8")))
                        Log.i("CryptographyManagerImpl", "biometric encryptData!!")
                        // The IV produced by the encrypting cipher is kept with the ciphertext
                        // because decryption in verify must use the same IV.
                        val cipherTextWrapper = CipherTextWrapper(cipherText, result.iv)
                        Log.i("FingerprintSignUpLog", "log_result_cipher_encrypted_with_generated_key_pair __ $cipherTextWrapper")
                        val json = Gson().toJson(cipherTextWrapper)
                        // apply writes asynchronously; verify reads the same key,
                        // "ciphertext_wrapper", so both places must keep this name.
                        cipherStorage.internalPref.edit().putString("ciphertext_wrapper", json).apply()
                        cipherStorage.cipherTextWrapperFlow.value = true
                        Log.i("FingerprintSignUpLog", "log_result_cipher_encrypted_with_generated_key_pair __ key has been saved")

                        isSigningUp = false
                        setSignUpState(UiState.Success())
                        Log.i("FingerprintSignUpLog", "log_emit_success __ is emitted")
                    } else {
                        Log.i("FingerprintSignUpLog", "log_authed_result __ ResultCipher is null")
                        setSignUpState(failure("ResultCipher is null"))
                        isSigningUp = false
                    }
                }

                // Sets the state only; isSigningUp is cleared in onAuthenticationError, not here,
                // because onAuthenticationFailed is not the end of the prompt.
                val onAuthFail: (UiState.Error<Unit>) -> Unit = {
                    Log.i("FingerprintSignUpLog", "log_auth __ error")
                    setSignUpState(it)
                }

                // Callbacks arrive on the main executor given to the BiometricPrompt below, so
                // Toast and state updates run on the main thread.
                val authCallback = object : BiometricPrompt.AuthenticationCallback() {
                    // Every error, including the negative button or a cancel, ends the sign-up
                    // flow and is reported as a failure.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        isSigningUp = false
                        onAuthFail(failure(errString.toString()))
                        // Only a lockout shows a toast.
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            Toast.makeText(context, "Finger print not valid!", Toast.LENGTH_SHORT).show()
                        }
                    }

                    // BiometricPrompt calls this for each unrecognized attempt while the prompt
                    // stays open, so the state shows an error but the flow goes on.
                    override fun onAuthenticationFailed() {
                        onAuthFail(failure("Authentication fail!"))
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        onPassed(result)
                    }
                }

                // A negative button text is required when device credentials are not allowed; a
                // null btnText falls back to "Cancel". setConfirmationRequired(false) lets passive
                // biometrics finish without an extra tap.
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(params.title)
                    .setSubtitle(params.description)
                    .setConfirmationRequired(false)
                    .setNegativeButtonText(params.btnText ?: "Cancel")
                    .build()

                BiometricPrompt(
                    params.fragment,
                    ContextCompat.getMainExecutor(context),
                    authCallback,
                ).authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
                // Returning here skips the final setSignUpState, so an Idle status never
                // overwrites the Loading state while the prompt is open.
                return
            }
        }
        // Reached only from the Unavailable and Loading branches, which turn the status into a
        // sign-up error.
        setSignUpState(error)
    }

    /**
     * Mirrors authenticate for a stored link: authState goes to Loading first, then a LinkResult
     * decides whether a prompt is shown.
     */
    fun verify(verifyParams: VerifyParams) {
        isVerifying = true
        setAuthState(UiState.Loading())
        val biometricStatus = biometricStatus
        val error: UiState<Unit> = when (biometricStatus) {
            is UiStatus.Unavailable -> {
                failure(biometricStatus.displayableMessage)
            }
            UiStatus.Loading -> {
                failure("Error None Enrolled", 100)
            }
            UiStatus.Idle -> {
                Log.i("FPCheckingResult", "__ log_is_linked")
                // A missing entry means nothing was ever linked, and it is reported below as code
                // 200 rather than with a message.
                val result = if (cipherStorage.internalPref.getString("ciphertext_wrapper", null) != null) {
                    val storedWrapper = cipherStorage.internalPref.getString("ciphertext_wrapper", null)
                    Log.i("CipherPrefStorageImpl", storedWrapper.toString())
                    val cipherTextWrapper: CipherTextWrapper? =
                        Gson().fromJson(storedWrapper, CipherTextWrapper::class.java)
                    Log.i("FPCheckingResult", "__ ${"log_cipher_text_wrapper"} -- ${cipherTextWrapper?.initializationVector}")
                    val isSecretKeyValid =
                        try {
                            // Any exception while getting the key with this alias clears
                            // keyStorage and counts the key as invalid.
                            cryptographyManager.cipherProvider.getOrCreateKey("biometric_encryption_key")
                            true // Key is valid if no exception is thrown
                        } catch (e: Exception) {
                            cryptographyManager.keyStorage.clear()
                            false // Key is invalid if an exception is thrown
                        }
                    Log.i("FPCheckingResult", "__  ${"log_secret_key_valid"} -- $isSecretKeyValid")
                    // A wrapper without an IV cannot start decryption, so it is handled like an
                    // unlinked state.
                    if (cipherTextWrapper?.initializationVector != null) {
                        val isSecretKeyValid =
                            try {
                                cryptographyManager.cipherProvider.getOrCreateKey("biometric_encryption_key")
                                true // Key is valid if no exception is thrown
                            } catch (e: Exception) {
                                cryptographyManager.keyStorage.clear()
                                false // Key is invalid if an exception is thrown
                            }
                        if (isSecretKeyValid) {
                            val cipher =
                                try {
                                    val initVector = cipherTextWrapper.initializationVector
                                    val ivParams = IvParameterSpec(initVector)
                                    // DECRYPT_MODE with the stored IV; an invalidated key or a bad
                                    // IV throws here, and the cipher becomes null.
                                    cryptographyManager.getCipher().init(
                                        Cipher.DECRYPT_MODE,
                                        cryptographyManager.getSecretKey(),
                                        ivParams
                                    )
                                    cryptographyManager.getCipher()
                                } catch (exc: Exception) {
                                    exc.printStackTrace()
                                    null
                                }
                            Log.i("FPCheckingResult", "__  ${"log_cipher"} -- $cipher")
                            if (cipher != null) {
                                // Carries both the ready cipher and the wrapper, so the prompt
                                // callback can decrypt result.cipherTextWrapper.cipherText.
                                LinkResult.Success(cipher, cipherTextWrapper)
                            } else {
                                LinkResult.Error("Make sure your biometric is linked!")
                            }
                        } else {
                            LinkResult.Error("User changed or deleted their authentication credentials.")
                        }
                    } else {
                        LinkResult.Error("Make sure your biometric is linked!")
                    }
                } else {
                    LinkResult.Error(code = 200)
                }

                when (result) {
                    is LinkResult.Success -> {
                        val onAuthFail: (UiState.Error<Unit>) -> Unit = {
                            setAuthState(it)
                        }

                        val onPassed: (BiometricPrompt.AuthenticationResult) -> Unit = {
                            val resultCipher = it.cryptoObject?.cipher
                            if (resultCipher != null) {
                                // Throws error if the user credential is invalidated
                                val isDecrypted = try {
                                    // doFinal fails if the key was invalidated or the data does
                                    // not match; the JSON parse also checks that the marker
                                    // decodes.
                                    val plainText = resultCipher.doFinal(result.cipherTextWrapper.cipherText)
                                    Gson()
                                        .fromJson(String(plainText, Charset.forName("UTF-8")), LinkResultLinked::class.java)
                                    true
                                } catch (exc: Exception) {
                                    exc.printStackTrace()
                                    false
                                }
                                if (isDecrypted) {
                                    setAuthState(UiState.Success())
                                } else {
                                    setAuthState(failure("User changed or deleted their authentication credentials."))
                                }
                                // Cleared after either outcome of the decryption, so a finished
                                // check ends the verifying flow.
                                isVerifying = false
                            }
                        }

                        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                            .setTitle(verifyParams.title)
                            .setSubtitle(verifyParams.description)
                            .setConfirmationRequired(false)
                            .setNegativeButtonText(verifyParams.btnText ?: "Cancel")
                            .build()

                        // BiometricAuthCallback receives this instance and the usePin action along
                        // with the two handlers.
                        val authCallback = BiometricAuthCallback(onAuthFail, this, verifyParams.usePin, onPassed)

                        BiometricPrompt(
                            verifyParams.fragment,
                            ContextCompat.getMainExecutor(context),
                            authCallback,
                        ).authenticate(promptInfo, BiometricPrompt.CryptoObject(result.cipher))
                    }
                    is LinkResult.Error -> {
                        // No prompt is shown for a LinkResult error, so the flow ends here with
                        // its message and code passed on to authState.
                        isVerifying = false
                        setAuthState(failure(result.message, result.code))
                    }
                }
                // Like in authenticate, this keeps the Idle branch from falling through to
                // setAuthState(error).
                return
            }
        }
        setAuthState(error)
    }

    /**
     * Both arguments are optional; with no arguments the error has an empty message and a null
     * code.
     */
    internal fun <T> failure(message: String = "", code: Int? = null): UiState.Error<T> =
        UiState.Error(UiState.ErrorMessage(message, code))

    internal fun setSignUpState(state: UiState<Unit>) {
        signUpState.value = state
    }
    internal fun setAuthState(state: UiState<Unit>) {
        authState.value = state
    }

    /**
     * usePin is passed on to BiometricAuthCallback; btnText null falls back to "Cancel" in the
     * prompt.
     */
    data class VerifyParams(
        val fragment: Fragment,
        val title: String = "Verify your biometric",
        val description: String? = null,
        val btnText: String? = "Cancel",
        val usePin: () -> Unit
    )

    /**
     * The default texts are shown in the sign-up prompt unless the caller passes its own.
     */
    data class SignUpParams(
        val fragment: Fragment,
        val title: String = "Register your biometric",
        val description: String? = "Place your finger on fingerprint button to log in.",
        val btnText: String? = "Cancel"
    )

}
