package dev.quatavel.heal.features.medicalrecord.search

import androidx.fragment.app.FragmentManager
import dev.quatavel.heal.helper.showDatePicker

/**
 * The date-range sheet's two pickers. The to-date picker opens on the chosen from-date and allows
 * no earlier day; the from-date picker has no bound.
 */
object DatePickerFactory {

    fun showFromDatePicker(fragmentManager: FragmentManager, selectedDateMillis: Long?, current: String?, onPick: (Long) -> Unit) =
        showDatePicker(fragmentManager, "From date", null, onPick)

    fun showToDatePicker(fragmentManager: FragmentManager, selectedDateMillis: Long?, current: String?, onPick: (Long) -> Unit) =
        showDatePicker(fragmentManager, "To date", selectedDateMillis, onPick)
}
