/*
 * Takes a position and a facility and does nothing with either.
 */
package dev.quatavel.heal.features.belmedex.detail

import dev.quatavel.heal.domain.profile.model.Facility

internal object FacilityItemNoOp : (Int, Facility) -> Unit {
    override fun invoke(position: Int, facility: Facility): Unit {
        return Unit
    }
}
