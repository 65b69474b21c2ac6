/*
 * Navigation action to the on-demand booking screen, carrying a speciality id and an on-demand
 * type; equality, hashing and toString all use just these two values.
 */
package app.ondemand

import android.os.Bundle
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandType

/**
 * From the on-demand type screen to the on-demand booking screen, with the chosen speciality and
 * type under the names OnDemandFragmentArgs reads.
 */
class DoctorSelection(
    val emrSpecialityId: Int,
    val onDemandType: OnDemandType
) : NavDirections {
    override val actionId: Int = R.id.action_onDemandTypeFragment_to_onDemandFragment

    /**
     * A fresh Bundle is built on every read, so callers never share or change one.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("emrSpecialityId", this.emrSpecialityId)
            result.putSerializable("onDemandType", this.onDemandType)
            return result
        }

    override fun toString(): String =
        "DoctorSelection(emrSpecialityId=$emrSpecialityId, onDemandType=$onDemandType)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoctorSelection) return false
        return emrSpecialityId == other.emrSpecialityId && onDemandType == other.onDemandType
    }

    /**
     * For example, id 5 gives 155 plus the type's hash.
     */
    override fun hashCode(): Int = 31 * emrSpecialityId + onDemandType.hashCode()
}
