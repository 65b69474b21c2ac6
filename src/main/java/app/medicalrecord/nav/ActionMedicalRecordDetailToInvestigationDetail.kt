/*
 * Describes the navigation step from a medical record detail screen to the investigation detail
 * screen. Its single argument, the investigation data, is stored in a Bundle under the key
 * "uiData" for the destination to read back. Equality and hashing depend only on that data, so two
 * directions with equal data compare equal.
 */
package app.medicalrecord.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationDetailUiData
import java.io.Serializable

public class ActionMedicalRecordDetailToInvestigationDetail(
  public val uiData: InvestigationDetailUiData,
) : NavDirections {
  public override val actionId: Int =
      R.id.action_medicalRecordDetailFragment_to_investigationDetailFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The branch follows the declared class, so the same branch is taken for every value.
      if (Parcelable::class.java.isAssignableFrom(InvestigationDetailUiData::class.java)) {
        result.putParcelable("uiData", this.uiData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(InvestigationDetailUiData::class.java)) {
        result.putSerializable("uiData", this.uiData as Serializable)
      } else {
        // This is thrown when arguments is read, not at construction.
        throw UnsupportedOperationException(InvestigationDetailUiData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
      "ActionMedicalRecordDetailFragmentToInvestigationDetailFragment(uiData=$uiData)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionMedicalRecordDetailToInvestigationDetail) return false

    if (this.uiData != other.uiData) return false
    return true
  }


  /**
   * The hash is simply the data's hash, because it is the only field.
   */
  public override fun hashCode(): Int {
    var result = uiData.hashCode()
    return result
  }
}
