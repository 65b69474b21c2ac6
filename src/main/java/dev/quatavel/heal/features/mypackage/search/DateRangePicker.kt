package dev.quatavel.heal.features.mypackage.search

import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.MaterialDatePicker

/** Opens a date picker at [selection] (epoch millis) and hands the picked day's millis to [onDateSelected]. */
internal fun Fragment.showDateRangePicker(selection: Long, onDateSelected: (Long) -> Unit) {
    val picker = MaterialDatePicker.Builder.datePicker().setSelection(selection).build()
    picker.addOnPositiveButtonClickListener { onDateSelected(it) }
    picker.show(childFragmentManager, "date_picker")
}
