package dev.quatavel.heal.features.appointment.create.ondemand

import android.os.Bundle
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandType

/** The actions that leave the on-demand booking screen. */
class OnDemandFragmentDirections private constructor() {

    /** To the symptoms sheet, with the symptoms chosen so far. */
    private data class ToNorneVia(val healthProblems: String, val onDemandType: OnDemandType) : NavDirections {
        override val actionId: Int = R.id.action_onDemandFragment_to_norneViaFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("healthProblems", healthProblems)
                putSerializable("onDemandType", onDemandType)
            }
    }

    companion object {
        /** The sheet lists the symptoms of onDemandType's consultations. */
        fun actionOnDemandFragmentToOnDemandSpNorneViaFragment(
            healthProblems: String,
            onDemandType: OnDemandType = OnDemandType.SP
        ): NavDirections = ToNorneVia(healthProblems, onDemandType)
    }
}
