package dev.quatavel.heal.features.profile.familymember

import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

/** Opens the date-of-birth sheet fully, without its half-open step. */
fun BottomSheetDialog.setStateUnExpanded() {
    behavior.skipCollapsed = true
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
}

/** A tap runs onConfirm and then closes the sheet. */
fun Button.startExpandedStateOnClick(dialog: BottomSheetDialog, onConfirm: () -> Unit) {
    setOnClickListener {
        onConfirm()
        dialog.dismiss()
    }
}

/** This year with month and day as "yyyy-MM-dd", parts joined by separator. */
fun Int.getYearMonthDateDigitString(separator: String, day: Long, month: Long): String =
    String.format(Locale.US, "%04d%s%02d%s%02d", this, separator, month, separator, day)

fun Long.formatMonthLocale(): String = String.format(Locale.getDefault(), "%02d", this)

fun Long.formatDayLocale(): String = String.format(Locale.getDefault(), "%02d", this)
