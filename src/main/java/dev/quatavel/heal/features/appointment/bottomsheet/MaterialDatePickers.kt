package dev.quatavel.heal.features.appointment.bottomsheet

import dev.quatavel.heal.helper.showDatePicker

/** Picks a day for the range sheet; a bound in epoch millis (the chosen start) is the earliest day offered. */
internal fun DateRangeSheetFragment.showMaterialDatePicker(onPick: (Long) -> Unit, bound: Any?) =
    showDatePicker(childFragmentManager, "Select date", bound as? Long, onPick)
