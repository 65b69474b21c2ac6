/*
 * Carries payment result data from the facility-choice screen to the purchase-failed screen, as
 * the route and Bundle a NavController reads through actionId and arguments. The payload and its
 * key match the success action; only the route id differs, and equality rests on successUiData
 * alone.
 */
package app.nav.packages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import java.io.Serializable

class ChooseFacilityToPurchaseFailAction(val successUiData: PackageSuccessPaymentUiData) : NavDirections {
  override val actionId: Int
    get() = R.id.action_chooseFacilityFragment_to_purchasePackageFailFragment2

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The value goes under the same success_ui_data key on this failure route; a type that is
      // neither Parcelable nor Serializable makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(PackageSuccessPaymentUiData::class.java)) {
        result.putParcelable("success_ui_data", this.successUiData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PackageSuccessPaymentUiData::class.java)) {
        result.putSerializable("success_ui_data", this.successUiData as Serializable)
      } else {
        throw UnsupportedOperationException(PackageSuccessPaymentUiData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String {
    return "ActionChooseFacilityFragmentToPurchasePackageFailFragment2(successUiData=${successUiData})"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ChooseFacilityToPurchaseFailAction) {
      return false
    }
    if (successUiData != other.successUiData) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Kept in step with equals, which compares only successUiData.
    return successUiData.hashCode()
  }
}
