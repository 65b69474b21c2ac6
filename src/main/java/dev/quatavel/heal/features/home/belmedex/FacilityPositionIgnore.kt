/*
 * Does nothing with the position and facility it is given.
 */
package dev.quatavel.heal.features.home.belmedex

import dev.quatavel.heal.domain.profile.model.Facility

object FacilityPositionIgnore: ((Int, Facility) -> Unit) {
    override fun invoke(position: Int, item: Facility) {
    }
}
