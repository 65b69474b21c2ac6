/*
 * Navigation action that passes a package detail query to the package detail screen. Its arguments
 * getter builds a new Bundle each time and stores the query under "my_package_data" as Parcelable
 * or Serializable, depending on what the class implements. The destination must read that same
 * snake-case key. Equality and hash code use only the query, so equal queries give equal actions.
 */
package mypackage.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam
import java.io.Serializable

public class ActionMyPackageToDetail(
  public val myPackageData: PackageDetailQueryParam,
) : NavDirections {
  public override val actionId: Int = R.id.action_myPackageFragment_to_myPackageDetailFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // If the type implements both interfaces, the Parcelable branch wins because it is tested
      // first.
      if (Parcelable::class.java.isAssignableFrom(PackageDetailQueryParam::class.java)) {
        result .putParcelable("my_package_data", this.myPackageData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PackageDetailQueryParam::class.java)) {
        result .putSerializable("my_package_data", this.myPackageData as Serializable)
      } else {
        throw UnsupportedOperationException(PackageDetailQueryParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun hashCode(): Int {
    return myPackageData.hashCode()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing exact classes keeps a subclass instance from equalling this action.
    if (other == null || other::class != this::class) return false
    other as ActionMyPackageToDetail
    if (myPackageData != other.myPackageData) return false
    return true
  }

  public override fun toString(): String =
      "ActionMyPackageFragmentToMyPackageDetailFragment(myPackageData=$myPackageData)"
}
