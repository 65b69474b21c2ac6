package medicalrecord

import android.os.Bundle
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R

/**
 * Opens the date-option sheet with the options and the position of the one now chosen.
 */
data class MedicalRecordSearchToSelectDateAction(
  private val options: List<String>,
  private val selected: String
) : NavDirections {
  override val actionId: Int get() =
      R.id.action_medicalRecordSearchFragment_to_medicalRecordSelectDateSheetFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putStringArray("string_array", options.toTypedArray())
    result.putInt("position", options.indexOf(selected))
    return result
  }
}
