/*
 * Describes the navigation step from the on-demand screen to the norne-via screen. It carries one
 * OnDemandType, which it packs into a Bundle whenever the navigation library reads the arguments.
 * Equality and hashing depend only on that value.
 */
package navigation.ondemand

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandType
import java.io.Serializable

class ActionOnDemandToNorneVia(
    public val onDemandType: OnDemandType
) : NavDirections {
    public override val actionId: Int = R.id.action_onDemandFragment_to_norneViaFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class, not on the instance, so the branch taken is
            // fixed by the type. Parcelable wins if the type implements both, and a type with
            // neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(OnDemandType::class.java)) {
                result.putParcelable("onDemandType", this.onDemandType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnDemandType::class.java)) {
                result.putSerializable("onDemandType", this.onDemandType as Serializable)
            } else {
                throw UnsupportedOperationException(OnDemandType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun toString(): String =
        "ActionOnDemandFragmentToNorneViaFragment(onDemandType=$onDemandType)"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionOnDemandToNorneVia) return false

        if (onDemandType != other.onDemandType) return false

        return true
    }

    public override fun hashCode(): Int = onDemandType.hashCode()
}
