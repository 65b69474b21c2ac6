/*
 * Builds the navigation action from the package-detail screen to the home-service-detail screen,
 * carrying one ServiceDetailUiData. The navigation controller takes the destination from actionId
 * and the destination's arguments from the bundle getter; equals and hashCode look only at uiData,
 * so two instances with equal data count as the same direction.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.mypackage.detail.ServiceDetailUiData
import java.io.Serializable

class ActionPackageDetailToHomeServiceDetail(
    val uiData: ServiceDetailUiData
) : NavDirections {
    companion object {
        const val KEY = "uiData"
    }

    override val actionId: Int = R.id.action_packageDetailFragment_to_homeServiceDetailFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read. The Parcelable test runs first, so a type
            // implementing both interfaces is stored with putParcelable, and one implementing
            // neither throws UnsupportedOperationException when arguments is read, not when the
            // object is constructed.
            return Bundle().also { bundle ->
                when {
                    Parcelable::class.java.isAssignableFrom(ServiceDetailUiData::class.java) ->
                        bundle.putParcelable(KEY, uiData as Parcelable)
                    Serializable::class.java.isAssignableFrom(ServiceDetailUiData::class.java) ->
                        bundle.putSerializable(KEY, uiData as Serializable)
                    else -> throw UnsupportedOperationException(
                        ServiceDetailUiData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }

    override fun toString(): String {
        return "ActionPackageDetailFragmentToHomeServiceDetailFragment(uiData=$uiData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionPackageDetailToHomeServiceDetail

        if (uiData != other.uiData) return false

        return true
    }

    override fun hashCode(): Int {
        return uiData.hashCode()
    }
}
