/*
 * Shows a bottom sheet where the user picks a start and an end date, each formatted as yyyy-MM-dd
 * and kept in fields. Apply marks the range as chosen and dismisses the sheet. Any dismissal leads
 * to onDestroy, which publishes a fragment result under "dateRange". That result holds either the
 * two dates or a close marker. No result is sent when the activity is only being recreated for a
 * configuration change.
 */
package dev.quatavel.heal.features.mypackage.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.DateRangeSheetBinding
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MyPackageDateRangeSheetFragment : BaseSheetDialogFragment<DateRangeSheetBinding>() {

    /**
     * Only the start-date pick sets this, and both pickers open on it, so the end picker starts at
     * the chosen start date.
     */
    var selectedTimestamp: Long? = null
    var fromDate: String? = null
    var toDate: String? = null
    /**
     * Only Apply sets this; it decides which payload onDestroy sends.
     */
    var hasDateRange = false

    override fun createBinding(inflater: LayoutInflater): DateRangeSheetBinding {
     return DateRangeSheetBinding.inflate(inflater)
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogStyle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.layoutFromDate.setOnClickListener {
            showDateRangePicker(selectedTimestamp?:Date().time) { timestamp ->
                val date = Date(timestamp)
                // Formatting in UTC takes the day from the timestamp's UTC time regardless of the
                // device zone, so timestamp 0 always gives 1970-01-01.
                val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
                binding.tvFromDate.text = formattedDate
                fromDate = formattedDate
                selectedTimestamp = timestamp
            }
        }

        binding.layoutToDate.setOnClickListener {
            showDateRangePicker(selectedTimestamp?:Date().time) { timestamp ->
                val date = Date(timestamp)
                val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
                binding.tvToDate.text = formattedDate
                // The end pick leaves selectedTimestamp unchanged, so reopening either picker
                // starts at the start date.
                toDate = formattedDate
            }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnApply.setOnClickListener {
            hasDateRange = true
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // During recreation the sheet is rebuilt, so sending a result here would report a close
        // the user never made.
        if (activity?.isChangingConfigurations == true) return
       // Without an applied range the caller only learns that the sheet was closed
       val bundle = if (hasDateRange) {
            // Either value is null when Apply is pressed without picking that date.
            bundleOf(
               "from" to fromDate,
                "to" to toDate,
            )
        } else {
            bundleOf(
                "close" to "closed"
            )
        }
        setFragmentResult("dateRange", bundle)
    }
}
