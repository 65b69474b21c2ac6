/*
 * Sends a PackageSuccessPaymentUiData from the facility-choice screen to the purchase-success
 * screen: actionId picks that route and arguments packs the data into a new Bundle each time it is
 * read. Two actions are equal exactly when their successUiData values are equal.
 */
package app.nav.packages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import java.io.Serializable

class ChooseFacilityToPurchaseSuccessAction(val successUiData: PackageSuccessPaymentUiData) : NavDirections {
  override val actionId: Int
    get() = R.id.action_chooseFacilityFragment_to_purchasePackageSuccessFragment2

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable wins when the type implements both interfaces; an enum or other Serializable
      // type goes through putSerializable, and anything else throws UnsupportedOperationException
      // at the moment arguments is read, not when the action is built.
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
    return "ActionChooseFacilityFragmentToPurchasePackageSuccessFragment2(successUiData=${successUiData})"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ChooseFacilityToPurchaseSuccessAction) {
      return false
    }
    if (successUiData != other.successUiData) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return successUiData.hashCode()
  }
}
