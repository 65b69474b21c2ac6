/*
 * Ignores selection events; in the facility list only the click handler updates the screen.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import dev.quatavel.heal.domain.profile.model.Facility

internal object FacilityItemSelectHandler : (Int, Facility) -> Unit {
    override operator fun invoke(position: Int, item: Facility) {
    }
}
