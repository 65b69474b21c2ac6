/*
 * Carries a PackageDetail from the package-detail screen to the package-facility screen as a
 * NavDirections value. The receiving screen must read the same key, "uiData", that KEY supplies
 * here, using the getter that matches how the value was stored.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import java.io.Serializable

class ActionPackageDetailToPackageFacility(
    val uiData: PackageDetail
) : NavDirections {
    companion object {
        const val KEY = "uiData"
    }

    override val actionId: Int = R.id.action_packageDetailFragment_to_packageFacilityFragment

    override val arguments: Bundle
        get() {
            return Bundle().also { bundle ->
                when {
                    // The test is on the declared class, not the runtime object, so the branch is
                    // fixed for PackageDetail; if that class matches neither interface, every read
                    // of arguments throws.
                    Parcelable::class.java.isAssignableFrom(PackageDetail::class.java) ->
                        bundle.putParcelable(KEY, uiData as Parcelable)
                    Serializable::class.java.isAssignableFrom(PackageDetail::class.java) ->
                        bundle.putSerializable(KEY, uiData as Serializable)
                    else -> throw UnsupportedOperationException(
                        PackageDetail::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }

    override fun toString(): String {
        return "ActionPackageDetailFragmentToPackageFacilityFragment(uiData=${uiData})"
    }

    /**
     * Equality depends on the class and uiData alone, matching hashCode, so directions with equal
     * uiData are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionPackageDetailToPackageFacility

        if (uiData != other.uiData) return false

        return true
    }

    override fun hashCode(): Int {
        return uiData.hashCode()
    }
}
