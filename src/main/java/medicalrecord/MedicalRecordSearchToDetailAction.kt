/*
 * Navigation directions from medical record search to the medical record detail destination,
 * carrying one MedicalRecordDetailParam. Each read of arguments builds a new Bundle with the param
 * under "params", stored as Parcelable or Serializable according to what the param class
 * implements.
 */
package medicalrecord

import android.os.Bundle
import android.os.Parcelable
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.medicalrecord.model.MedicalRecordDetailParam
import androidx.navigation.NavDirections
import java.io.Serializable

data class MedicalRecordSearchToDetailAction(
  private val params: MedicalRecordDetailParam
) : NavDirections {
  public override val actionId: Int get() =
      R.id.action_medicalRecordSearchFragment_to_medicalRecordDetailFragment3

  public override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is checked first, so a class that implements both interfaces is always stored
    // with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(MedicalRecordDetailParam::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MedicalRecordDetailParam::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(MedicalRecordDetailParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Only the "params" entry is added; this action puts no id or tab type in the Bundle.
    return result
  }

  override fun toString(): String =
      "ActionMedicalRecordSearchFragmentToMedicalRecordDetailFragment3(params=$params)"
}
