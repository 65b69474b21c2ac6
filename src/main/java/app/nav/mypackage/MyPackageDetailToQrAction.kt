/*
 * Describes one navigation step from the package detail screen to its QR screen, carrying one
 * MyPackageQrUiData value. The navigation controller reads actionId to pick the destination and
 * arguments to fill it, and each read of arguments builds a new Bundle.
 */
package app.nav.mypackage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.mypackage.detail.MyPackageQrUiData
import java.io.Serializable

data class MyPackageDetailToQrAction(val detailData: MyPackageQrUiData) : NavDirections {
  override val actionId: Int = R.id.action_myPackageDetailFragment_to_myPackageQrFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The test uses the declared class, not the runtime object, so every read takes the same
      // branch. An enum that is not Parcelable takes the Serializable branch, since every Java
      // enum is Serializable.
      if (Parcelable::class.java.isAssignableFrom(MyPackageQrUiData::class.java)) {
        result.putParcelable("detail_Data", this.detailData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MyPackageQrUiData::class.java)) {
        result.putSerializable("detail_Data", this.detailData as Serializable)
      } else {
        throw UnsupportedOperationException(MyPackageQrUiData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String =
    "ActionMyPackageDetailFragmentToMyPackageQrFragment(detailData=$detailData)"
}
