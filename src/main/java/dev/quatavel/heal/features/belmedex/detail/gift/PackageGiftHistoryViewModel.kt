/*
 * Loads the gift history of the user from the delegated ProfileSource and publishes it as a
 * Resource state. getGiftHistory reads the first user emitted, passes its patientId to the use
 * case, and moves the state from Loading to Success, Empty or Error. A non-empty result is also
 * kept in gifts. Two helpers turn date strings and timestamps into Date values.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.asStateFlow
import app.nav.gift.AppointmentFilterUiData
import app.model.GiftHistory
import timber.log.Timber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.dashboard.ProfileSource
import app.result2.Resource
import belmedex.usecase.BelmeDexUseCase
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PackageGiftHistoryViewModel(
    private val exceptionToStringMapper: ErrorMapper,
    private val useCase: BelmeDexUseCase,
    private val data: ProfileSource
) : ViewModel(), ProfileSource by data {
    private val _state: MutableStateFlow<Resource<List<GiftHistory>>> = MutableStateFlow(Resource.Initial())
    /**
     * Read-only view of the same state that state exposes mutably.
     */
    val flow = _state.asStateFlow()
    /**
     * Set only when a load returns a non-empty list, so an Empty or Error load leaves the previous
     * list here.
     */
    var gifts: List<GiftHistory> = emptyList()
    /** The screen's date filters show their subset of gifts through it. */
    val state get() = _state
    val filter = AppointmentFilterUiData()

    fun parseDate(dateString: String): Date {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return try {
            // A null parse result and a ParseException both fall back to the current time.
            dateFormat.parse(dateString) ?: Date()
        } catch (e: ParseException) {
            Timber.Forest.apply {
                tag("MTA Error catch: ")
                e(e.message)
            }
            Date()
        }
    }

    /**
     * Unlike parseDate, a ParseException reaches the caller here. The quoted 'Z' only matches the
     * letter Z; the time is read as UTC and the fraction is kept to milliseconds.
     */
    fun parseTimestamp(timestamp: String): Date {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        // Cuts any longer fraction to three digits so SSS can read it, e.g. "12:30:05.123456Z"
        // becomes "12:30:05.123Z".
        val trimmed = timestamp.replace(Regex("(\\.\\d{3})\\d+"), "\$1")
        return format.parse(trimmed) ?: Date()
    }

    fun getGiftHistory() {
        viewModelScope.launch {
            _state.value = Resource.Loading(emptyList())
            try {
                val user = getUser().first()
                // The cast checks only that the result is a List; any other type throws and ends
                // in Error below.
                val result = useCase.execute(user.patientId) as List<GiftHistory>
                if (result.isNotEmpty()) {
                    _state.value = Resource.Success(result)
                    gifts = result
                } else {
                    _state.value = Resource.Empty()
                }
            } catch (e: Throwable) {
                _state.value = Resource.Error(exceptionToStringMapper.map(e))
            }
        }
    }
}
