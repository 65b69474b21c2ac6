/*
 * Loads the sign-up form's lookup lists and submits the patient registration and phone check.
 * Titles, nationalities and countries take no argument. States, cities and townships take the
 * parent value the user picked, so each level of the cascade is fetched separately. Each list is
 * published through its own StateFlow of Resource, moving from Loading to Success, Empty or Error.
 * Registration and the phone check report through an onResult callback instead of a flow, and
 * every network call runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package dev.quatavel.heal.features.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthNetworkDispatchUseCase
import dev.quatavel.heal.features.signup.verification.SignUpNavArgs
import app.error2.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import app.general.usecase.GeneralSuspendUseCase
import app.device.security.MedicalRecordDetailMapper
import app.signup.SignUpFlowUseCase
import app.result2.PaymentViewState
import app.result2.Resource
import timber.log.Timber
import app.callbacks.SignUpUIData

class SignUpViewModel(
    private val registerPatientUseCase: SignUpFlowUseCase,
    private val patientMapper: MedicalRecordDetailMapper,
    private val countryUseCase: GeneralSuspendUseCase,
    private val stateUseCase: GeneralSuspendUseCase,
    private val cityUseCase: GeneralSuspendUseCase,
    private val nationalityUseCase: GeneralSuspendUseCase,
    private val townshipUseCase: GeneralSuspendUseCase,
    private val titleUseCase: GeneralSuspendUseCase,
    private val phoneCheckUseCase: AuthNetworkDispatchUseCase,
    private val exceptionToStringMapper: ErrorMapper,
) : ViewModel() {

    var stepIndex = 0
    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var navData: UserNavData

    var retryCount = 0

    /**
     * A null value means the list has not been requested yet, which observers can tell apart from
     * Loading.
     */
    private val _countries = MutableStateFlow<Resource<List<*>>?>(null)
    val countryFlow = _countries.asStateFlow()

    private val _states = MutableStateFlow<Resource<List<*>>?>(null)
    val stateFlow = _states.asStateFlow()

    /**
     * Keeps the latest state fetch so that a new country selection can cancel the one still in
     * flight; cityJob and townshipJob do the same for their levels.
     */
    private var stateJob: Job? = null

    private val _cities = MutableStateFlow<Resource<List<*>>?>(null)
    val cityFlow = _cities.asStateFlow()

    private var cityJob: Job? = null

    private val _townships = MutableStateFlow<Resource<List<*>>?>(null)
    val townshipFlow = _townships.asStateFlow()

    private var townshipJob: Job? = null

    private val _nationalities = MutableStateFlow<Resource<List<*>>?>(null)
    val nationalityFlow = _nationalities.asStateFlow()

    private val _titles = MutableStateFlow<Resource<List<*>>?>(null)
    val titleFlow = _titles.asStateFlow()

    /**
     * Exposed as a plain public field to Java callers; in this class it is only read for logging,
     * and registration maps the data argument instead.
     */
    @JvmField var formState = SignUpUIData.Builder()

    fun getCountry() {
        // Loading is set synchronously, before the coroutine starts, so observers see it at once;
        // countries, titles and nationalities keep no job, so repeated calls run side by side and
        // the last one to finish sets the value.
        _countries.value = Resource.Loading(null)
        viewModelScope.launch {
            try {
                // If the use case returns something that is not a List, the cast throws
                // ClassCastException, which the catch below turns into Resource.Error.
                val countries = countryUseCase.execute(Unit) as List<*>
                Timber.d("getCountry %d", countries.size)
                if (countries.isNotEmpty()) {
                    _countries.value = Resource.Success(countries)
                } else {
                    _countries.value = Resource.Empty()
                }
            } catch (e: Exception) {
                Timber.d("getCountry %s", exceptionToStringMapper.map(e))
                _countries.value = Resource.Error(exceptionToStringMapper.map(e))
            }
        }
    }

    /**
     * These load functions are plain aliases for the matching get functions.
     */
    fun loadTitles() = getTitle()

    fun loadNationalities() = getNationality()

    fun loadCountries() = getCountry()

    fun loadStates(country: String) = getState(country)

    fun loadCity(state: String) = getCity(state)

    fun loadTownships(city: String) = getTownship(city)

    fun getTitle() {
        _titles.value = Resource.Loading(null)
        viewModelScope.launch {
            try {
                val titles = titleUseCase.execute(Unit) as List<*>
                if (titles.isNotEmpty()) {
                    _titles.value = Resource.Success(titles)
                } else {
                    _titles.value = Resource.Empty()
                }
            } catch (e: Exception) {
                _titles.value = Resource.Error(exceptionToStringMapper.map(e))
            }
        }
    }

    fun getNationality() {
        _nationalities.value = Resource.Loading(null)
        viewModelScope.launch {
            try {
                val nationalities = nationalityUseCase.execute(Unit) as List<*>
                if (nationalities.isNotEmpty()) {
                    _nationalities.value = Resource.Success(nationalities)
                } else {
                    _nationalities.value = Resource.Empty()
                }
            } catch (e: Exception) {
                _nationalities.value = Resource.Error(exceptionToStringMapper.map(e))
            }
        }
    }

    fun getState(country: String) {
        // Cancelling first keeps a slow reply for an earlier country from overwriting the states
        // of the newer one.
        stateJob?.cancel()
        _states.value = Resource.Loading(null)
        stateJob = viewModelScope.launch {
            try {
                val states = stateUseCase.execute(country) as List<*>
                if (states.isNotEmpty()) {
                    _states.value = Resource.Success(states)
                } else {
                    _states.value = Resource.Empty()
                }
            } catch (e: Exception) {
                // Rethrowing lets a superseded fetch end quietly as cancelled instead of
                // publishing an Error over the newer request's Loading.
                if (e is CancellationException) throw e
                _states.value = Resource.Error(exceptionToStringMapper.map(e))
            }
        }
    }

    fun getCity(state: String) {
        cityJob?.cancel()
        _cities.value = Resource.Loading(null)
        cityJob = viewModelScope.launch {
            try {
                val city = cityUseCase.execute(state) as List<*>
                if (city.isNotEmpty()) {
                    _cities.value = Resource.Success(city)
                } else {
                    _cities.value = Resource.Empty()
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                _cities.value = Resource.Error(exceptionToStringMapper.map(e))
            }
        }
    }

    fun getTownship(city: String) {
        townshipJob?.cancel()
        _townships.value = Resource.Loading(null)
        townshipJob = viewModelScope.launch {
            try {
                val township = townshipUseCase.execute(city) as List<*>
                if (township.isNotEmpty()) {
                    _townships.value = Resource.Success(township)
                } else {
                    _townships.value = Resource.Empty()
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                _townships.value = Resource.Error(exceptionToStringMapper.map(e))
            }
        }
    }

    /**
     * Maps the UI data to a request, sends it, and reports Success("success") or the mapped error
     * message; the response itself is only logged.
     */
    fun registerPatient(
        data: SignUpUIData,
        onResult: (PaymentViewState<String>) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // Both the builder and the submitted data are logged so the two can be compared;
                // they are separate objects and need not match.
                Timber.tag("sign_up").d("uploading via builder %s ", formState.toString())
                Timber.tag("sign_up").d("uploading via data %s ", data.toString())

                val signUpData = patientMapper.mapToRequest(data)
                val response = registerPatientUseCase.execute(signUpData)
                Timber.d(response.toString())
                Timber.tag("sign_up").d("uploaded %s ", formState.toString())
                onResult(PaymentViewState.Success("success"))
            } catch (e: Exception) {
                Timber.tag("sign_up").e(e.cause)
                onResult(PaymentViewState.Error(exceptionToStringMapper.map(e)))
            }
        }
    }

    fun requestOtpWithPhoneNumber(
        phoneNumber: String,
        onResult: (PaymentViewState<SignUpNavArgs>) -> Unit,
        countryCode: String
    ) {
        viewModelScope.launch {
            try {
                // Removes at most one leading zero, so "0912345" becomes "912345" and "912345" is
                // left unchanged. The Success result below still carries the original phoneNumber.
                val prefix = phoneNumber.removePrefix("0")
                val response = phoneCheckUseCase.execute(prefix)
                // A false response from the check is reported as the fixed message "error" and
                // does not go through the error mapper.
                if (response) {
                    onResult(
                        PaymentViewState.Success(
                            SignUpNavArgs.PhoneData(countryCode, phoneNumber)
                        )
                    )
                } else {
                    onResult(PaymentViewState.Error("error"))
                }
            } catch (e: Throwable) {
                onResult(PaymentViewState.Error(exceptionToStringMapper.map(e)))
            }
        }
    }
}
