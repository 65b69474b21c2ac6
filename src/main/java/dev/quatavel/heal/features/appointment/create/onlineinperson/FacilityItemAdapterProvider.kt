/*
 * Builds a new CommonBottomSheetAdapter for facility rows on each call, wiring the stateless
 * facility inflate, bind, select and deselect objects to a click handler bound to the given
 * fragment.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

class FacilityItemAdapterProvider(
    private val fragment: OnlineAppointmentFragment
) : Function0<CommonBottomSheetAdapter<*, *>> {
    override fun invoke(): CommonBottomSheetAdapter<*, *> = CommonBottomSheetAdapter(
        FacilityItemInflater,
        FacilityItemBinder,
        FacilityItemSelector,
        FacilityItemDeselector,
        FacilityItemClickHandler(fragment)
    )
}
