/*
 * Ignores both the position and the facility; the facility fields on the fragment are written only
 * by FacilitySelectedHandler.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import dev.quatavel.heal.domain.profile.model.Facility
import kotlin.jvm.internal.Lambda

internal object FacilityItemNoOpSelect : Lambda<Unit>(2), Function2<Int, Facility, Unit> {
    override fun invoke(position: Int, item: Facility) = Unit
}
