/*
 * Drives the sign-up screens: each public method launches a coroutine in viewModelScope, calls one
 * use case and reports back through callbacks the caller passes in, not through exposed state.
 * checkUser looks up an existing record and picks one of its callbacks, registerPatient maps the
 * form and registers it, and requestOtpWithPhoneNumber requests a code. All three map failures
 * with the shared ErrorMapper and rethrow coroutine cancellation.
 */
package dev.quatavel.heal.features.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthNetworkDispatchUseCase
import app.callbacks.SignUpUIData
import dev.quatavel.heal.features.signup.verification.SignUpNavArgs
import dev.quatavel.heal.network.exception.NetworkException
import app.error2.ErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber
import app.signup.SignUpFormMapper
import app.result2.PaymentViewState
import app.signup.TorlaVanModel
import app.signup.SignUpFlowUseCase
import app.signup.UserModel

/**
 * Both use cases have the same type, so swapping registerUseCase and torlaVanUseCase at
 * construction compiles but changes which call runs in each method.
 */
class NewSignUpViewModel(
    private val registerUseCase: SignUpFlowUseCase,
    private val torlaVanUseCase: SignUpFlowUseCase,
    private val patientMapper: SignUpFormMapper,
    private val otpUseCase: AuthNetworkDispatchUseCase,
    exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    private val exceptionMapper = exceptionToStringMapper

    var formState: SignUpUIData.Builder = SignUpUIData.Builder()

    /**
     * No method here assigns it, so it stays null until a caller sets it.
     */
    var navData: NewUserNavData? = null

    /**
     * Reports the fixed string "success" on completion and ignores whatever the use case returns.
     */
    fun registerPatient(patient: SignUpUIData, onResult: (PaymentViewState<String>) -> Unit) {
        viewModelScope.launch {
            try {
                registerUseCase.execute(patientMapper.map(patient))
                onResult(PaymentViewState.Success("success"))
            } catch (e: Exception) {
                // Cancellation must propagate, or clearing the ViewModel would reach the caller as
                // a registration error.
                if (e is CancellationException) throw e
                Timber.tag("sign_up")
                Timber.e(e.cause)
                val errorMessage = exceptionMapper.map(e)
                onResult(PaymentViewState.Error(errorMessage))
            }
        }
    }

    /**
     * The callbacks run inside runCatching, so an exception thrown by onUserFound or onNoData also
     * lands in onFailure and goes to onError or onTimeout.
     */
    fun checkUser(data: NewUserNavData, onError: (message: String) -> Unit, onUserFound: (data: NewUserNavData, message: String) -> Unit, onNoData: (data: NewUserNavData, message: String) -> Unit, onTimeout: (message: String) -> Unit ){
        viewModelScope.launch {
            runCatching {
                // One leading zero is stripped, so "0712345678" becomes "712345678". A result that
                // is not a Pair fails the unchecked cast and ends up in onError.
                val result = torlaVanUseCase.execute(
                    TorlaVanModel(data.mobileNo.removePrefix("0"), data.dob, data.identityNumber)
                ) as Pair<UserModel?, String>

                result.first?.let {
                    Timber.tag("sign_up")
                    Timber.d("pre_sign_up has data %s ", it.toString())
                    // An already registered user counts as an error and gets the message from the
                    // pair's second element.
                    if (it.registered) {
                        onError(result.second)
                        return@launch
                    }
                    // Join the non-empty name parts with single spaces
                    val fullName = listOf(it.firstName, it.middleName, it.lastName).filter { part -> part.isNotEmpty() }.joinToString(" ")
                    // The name and the identity fields come from the found record. The contact
                    // fields come from the caller's data, with nulls replaced by empty strings.
                    onUserFound(
                        NewUserNavData(
                            it.hrnNo,
                            it.hrnId,
                            it.title,
                            fullName,
                            data.countryCode, data.mobileNo, data.dob, data.identityNumber, data.gender ?: "",
                            data.identityType ?: "" ,data.referralCode, data.fatherTitle ?: "" , data.fatherName ?: "", data.nationality ?: "" , data.emergencyNumber ?: ""
                        ),
                        result.second
                    )
                    return@launch
                }
                Timber.tag("sign_up")
                Timber.d("pre_sign_up has no data  with message %s",result.second )
                // This is reached only when no user came back. hrnNo and hrnId are empty, and the
                // title and name fall back to what the caller entered.
                onNoData(
                    NewUserNavData(
                        "",
                        "",
                        data.title ?: "",
                        data.name ?: "",
                        data.countryCode, data.mobileNo, data.dob, data.identityNumber, data.gender ?: "",
                        data.identityType ?: "" ,data.referralCode, data.fatherTitle ?: "" , data.fatherName ?: "", data.nationality ?: "" , data.emergencyNumber ?: ""
                    ), result.second
                )
            }.onFailure {
                if (it is CancellationException) throw it

                // Error code 408 goes to onTimeout and every other failure goes to onError, both
                // with the mapped message.
                if(it is NetworkException && (it.errorCode == 408)) {
                    val errorMessage = exceptionMapper.map(it)

                    onTimeout(errorMessage)
                    Timber.tag("sign_up")
                    Timber.d("pre_sign_up fail with exception %s",it.message.toString( ))
                }else {
                    val errorMessage = exceptionMapper.map(it)

                    onError(errorMessage)
                    Timber.tag("sign_up")
                    Timber.d("pre_sign_up fail with exception %s",it.message.toString( ))
                }
            }
        }
    }

    fun requestOtpWithPhoneNumber(countryCode: String, phoneNumber: String, onResult: (result: PaymentViewState<out SignUpNavArgs>) -> Unit) {
        viewModelScope.launch {
            try {
                val formattedPhoneNumber = phoneNumber.removePrefix("0")
                val status = otpUseCase.execute(formattedPhoneNumber)
                onResult(
                    if (status) {
                        // The navigation args keep the number as given, leading zero included.
                        // Only the request used the stripped form.
                        PaymentViewState.Success(SignUpNavArgs.PhoneData(countryCode, phoneNumber))
                    } else {
                        // A false status gives the literal "error" in place of a mapped message.
                        PaymentViewState.Error("error")
                    }
                )
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                val errorMessage = exceptionMapper.map(e)
                onResult(PaymentViewState.Error(errorMessage))
            }
        }
    }

}
