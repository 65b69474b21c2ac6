/*
 * Describes the navigation action from the medical record main screen to its detail screen,
 * sending one MedicalRecordDetailParam under the key params. Two instances are equal, and hash
 * alike, exactly when their params are equal, so the outcome depends on how
 * MedicalRecordDetailParam defines equality.
 */
package app.nav.medicalrecord

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.medicalrecord.model.MedicalRecordDetailParam
import java.io.Serializable

class MedicalRecordMainToDetailDirections(
    public val params: MedicalRecordDetailParam
) : NavDirections {
    public override val actionId: Int =
        R.id.action_medicalRecordMainFragment_to_medicalRecordDetailFragment

    /**
     * Each read makes a fresh Bundle; the param goes in as Parcelable when its class implements
     * that, otherwise as Serializable, otherwise an UnsupportedOperationException is thrown.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MedicalRecordDetailParam::class.java)) {
                result.putParcelable("params", this.params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MedicalRecordDetailParam::class.java)) {
                result.putSerializable("params", this.params as Serializable)
            } else {
                throw UnsupportedOperationException(MedicalRecordDetailParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    /**
     * Names the action after its resource id rather than after this class.
     */
    public override fun toString(): String =
        "ActionMedicalRecordMainFragmentToMedicalRecordDetailFragment(params=$params)"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MedicalRecordMainToDetailDirections) return false
        if (this.params != other.params) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = params.hashCode()
        return result
    }
}
