/*
 * Returns a factory lambda that builds a CommonBottomSheetAdapter for the facility list. It wires
 * row inflation and binding, passes inert select callbacks, and sends clicks to
 * FacilityPickHandler.
 */
package dev.quatavel.heal.features.home.belmedex

import com.google.android.material.bottomsheet.a_2
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

/**
 * Each call creates a new adapter and a new click handler bound to this sheet, and the cast
 * exposes the result only as Any.
 */
internal fun FacilityBottomSheetAdapterFactory(
    bottomSheet: a_2,
    fragment: ChooseFacilityFragment,
) = {
    CommonBottomSheetAdapter(
        inflate = FacilityBottomSheetInflater,
        bind = FacilityItemBinder,
        selectOn = ItemSelectNoOp,
        selectOff = ItemUnselectNoOp,
        onSelect = ItemSelectionNoOp,
        onItemClick = FacilityPickHandler(bottomSheet, fragment)
    )
} as () -> Any
