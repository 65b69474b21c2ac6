/*
 * Builds a bottom sheet adapter for facility rows: rows are inflated and bound by the facility
 * objects, and clicks, long presses and positions are all ignored.
 */
package dev.quatavel.heal.features.home.belmedex

import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

object FacilityAdapterFactory {
    operator fun invoke() =
        CommonBottomSheetAdapter(
            FacilityItemInflater,
            FacilityItemBinder,
            BindingClickIgnore,
            BindingLongClickIgnore,
            FacilityPositionIgnore,
        )
}
