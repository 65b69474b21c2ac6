/*
 * Wraps a PackageDetail as the argument for the action from the package-detail screen to the
 * package-gift screen. It uses the same key "uiData" as the facility action, so both destinations
 * read their argument under one name, and the bundle is rebuilt each time arguments is accessed.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import java.io.Serializable

class ActionPackageDetailToPackageGift(
    val uiData: PackageDetail
) : NavDirections {
    companion object {
        const val KEY = "uiData"
    }

    override val actionId: Int = R.id.action_packageDetailFragment_to_packageGiftFragment

    override val arguments: Bundle
        get() {
            // When PackageDetail is Parcelable the value goes in through putParcelable; only
            // otherwise is Serializable tried, and the cast cannot fail because the class test has
            // already passed.
            return Bundle().also { bundle ->
                when {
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
        return "ActionPackageDetailFragmentToPackageGiftFragment(uiData=${uiData})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is check means a subclass instance never equals
        // this one.
        if (other == null || javaClass != other.javaClass) return false

        other as ActionPackageDetailToPackageGift

        if (uiData != other.uiData) return false

        return true
    }

    override fun hashCode(): Int {
        return uiData.hashCode()
    }
}
