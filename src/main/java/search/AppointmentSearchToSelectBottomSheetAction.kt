package search

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R

/**
 * From the appointment search to its pick-list sheet: the date sheet for the "selectDate" request,
 * the status sheet otherwise. The sheet lists [stringArray] with no row chosen and answers under
 * [requestKey].
 */
class AppointmentSearchToSelectBottomSheetAction(
    val stringArray: Array<String>,
    val requestKey: String
) : NavDirections {
    override val actionId: Int
        get() = if (requestKey == "selectDate") R.id.action_appointmentSearchFragment_to_selectDateSheetFragment
        else R.id.action_appointmentSearchFragment_to_selectFenlaVoFragment

    override val arguments: Bundle
        get() = bundleOf("string_array" to stringArray, "position" to -1)
}
