package dev.quatavel.heal.features.appointment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.punhlaing.healapp.R
import app.binding.DateRangeSheetBinding
import dev.quatavel.heal.appbase.core.BaseSheetDialogFragment

/**
 * A modal bottom sheet for selecting a date range (from/to).
 * Returns selected range to caller via [setFragmentResult].
 */
class DateRangeSheetFragment : BaseSheetDialogFragment<DateRangeSheetBinding>() {

    /** Selected start date in yyyy-MM-dd format. */
    var fromDate: String? = null

    /** Selected end date in yyyy-MM-dd format. */
    var toDate: String? = null

    /** Selected start date in epoch millis. */
    var fromDateMillis: Long? = null

    /** Flag to indicate whether date selection was completed. */
    var hasRange: Boolean = false

    /** Sends back selected range or closed state. */
    override fun onDestroy() {
        super.onDestroy()
        if (activity?.isChangingConfigurations == true) return

        // The result is built in onDestroy, so close, cancel and apply all report through this one
        // place, and hasRange picks the bundle.
        val resultBundle = if (hasRange) {
            // Apply does not check the fields, so "from" or "to" is null when that date was never
            // picked.
            bundleOf(
                "from" to fromDate,
                "to" to toDate
            )
        } else {
            // Callers tell a closed sheet apart by the "close" key instead of "from" and "to".
            bundleOf("close" to "closed")
        }

        setFragmentResult("dateRange", resultBundle)
    }

    /**
     * Sets click listeners for the UI components: date fields, apply & cancel buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Date picker for 'from'
        binding.layoutFromDate.setOnClickListener {
            // toDate stays null until an end date is picked.
            showMaterialDatePicker(FromDateSelectedCallback(this@DateRangeSheetFragment), toDate)
        }

        // Date picker for 'to'
        binding.layoutToDate.setOnClickListener {
            // fromDateMillis is set only by FromDateSelectedCallback, so it is null until a start
            // date is picked.
            showMaterialDatePicker(ToDateSelectedCallback(this@DateRangeSheetFragment), fromDateMillis)
        }

        // Close dismisses the sheet.
        binding.ivClose.setOnClickListener { dismiss() }

        // Apply returns range result.
        binding.btnApply.setOnClickListener {
            // This must be set before dismiss so that onDestroy reads the final value.
            hasRange = true
            dismiss()
        }

        // Cancel dismisses without a range.
        binding.btnCancel.setOnClickListener {
            // Cancel overrides an earlier Apply, so no range is returned.
            hasRange = false
            dismiss()
        }
    }

    /** Inflates the layout for the sheet. */
    override fun createBinding(inflater: LayoutInflater): DateRangeSheetBinding {
        return DateRangeSheetBinding.inflate(inflater)
    }

    /** Bottom sheet dialog theme. */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogStyle
    }

}
