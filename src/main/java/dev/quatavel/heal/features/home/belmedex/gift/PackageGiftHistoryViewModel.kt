/*
 * Loads the signed-in user's gift history into a state flow and keeps the last non-empty list for
 * later filtering, alongside two date parsers. getGiftHistory reads the current user once, calls
 * the use case with the patient id, and publishes Loading, then Success, Empty or a mapped Error.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.ProfileSource
import app.error2.ErrorMapper
import app.nav.gift.AppointmentFilterUiData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import app.model.GiftHistory
import app.result2.Resource
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import belmedex.usecase.BelmeDexUseCase

class PackageGiftHistoryViewModel(
    private val exceptionToStringMapper: ErrorMapper,
    private val giftHistoryUseCase: BelmeDexUseCase,
    data: ProfileSource
) : ViewModel(), ProfileSource by data {

    /**
     * Starts as Initial so observers can tell that no load has been attempted yet.
     */
    private val _historyState = MutableStateFlow<Resource<List<GiftHistory>>>(Resource.Initial())
    val historyFlow = _historyState.asStateFlow()

    /**
     * Replaced only by a successful non-empty load, so an Empty or Error result keeps the
     * previously loaded list.
     */
    var giftList: List<GiftHistory> = emptyList()

    fun parseFilterDate(original: String): Date {
        val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = try {
            originalFormat.parse(original)
        } catch (e: ParseException) {
            Timber.i("MTA Error catch: ")
            Timber.e(e.message)
            // Unparseable input falls back to the current moment instead of failing.
            Date()
        }
        return date ?: Date()
    }

    /**
     * Unlike parseFilterDate, a string that doesn't match this pattern throws ParseException to the
     * caller.
     */
    fun parseGiftDate(original: String): Date {
        // Timestamps are read as UTC; the regex cuts fractional seconds longer than three digits,
        // so ".1234567Z" becomes ".123Z" and fits the SSS pattern.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .parse(original.replaceFirst(Regex("(\\.\\d{3})\\d+"), "$1")) ?: Date()
    }

    fun getGiftHistory() {
        viewModelScope.launch {
            _historyState.value = Resource.Loading(emptyList())
            try {
                val user = getUser().first()
                // Only the List type is checked by this cast; a non-list result throws and is
                // published as Error.
                val list = giftHistoryUseCase.execute(user.patientId) as List<GiftHistory>
                if (list.isNotEmpty()) {
                    _historyState.value = Resource.Success<List<GiftHistory>>(list)
                    giftList = list
                } else {
                    _historyState.value = Resource.Empty()
                }
            } catch (throwable: Throwable) {
                _historyState.value = Resource.Error(exceptionToStringMapper.map(throwable))
            }
        }
    }

    val paging = AppointmentFilterUiData()

    /** The history state, which the screen's date filter narrows from giftList. */
    val mutableHistoryFlow get() = _historyState
}
