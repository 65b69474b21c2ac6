/*
 * Turns a PackageDetailQueryParam into the route and Bundle for the step from the notification
 * screen to the my-package detail screen, with the same payload and key as the new-notification
 * variant but a different action id. A NavController reads actionId and arguments; equals and
 * hashCode depend on myPackageData alone.
 */
package app.nav.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam
import java.io.Serializable

class NotificationToMyPackageDetailAction(val myPackageData: PackageDetailQueryParam) : NavDirections {
  override val actionId: Int
    get() = R.id.action_notificationFragment_to_myPackageDetailFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The storage method depends on the class of PackageDetailQueryParam, not on the runtime
      // value, so every instance lands in the same branch.
      if (Parcelable::class.java.isAssignableFrom(PackageDetailQueryParam::class.java)) {
        result.putParcelable("my_package_data", this.myPackageData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PackageDetailQueryParam::class.java)) {
        result.putSerializable("my_package_data", this.myPackageData as Serializable)
      } else {
        throw UnsupportedOperationException(PackageDetailQueryParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String {
    return "ActionNotificationFragmentToMyPackageDetailFragment(myPackageData=${myPackageData})"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NotificationToMyPackageDetailAction) {
      return false
    }
    if (myPackageData != other.myPackageData) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return myPackageData.hashCode()
  }
}
