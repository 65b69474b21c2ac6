/*
 * Bottom sheet where the user picks a from date and a to date, each shown and kept as a yyyy-MM-dd
 * string. When the sheet is destroyed it posts a fragment result under the key dateRange: from and
 * to when Apply was pressed, otherwise a single close entry. Apply sets hasRange before dismissing
 * so that onDestroy sees it, and Cancel clears it.
 */
package dev.quatavel.heal.features.medicalrecord.search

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

class MedicalRecordDateRangeSheetFragment :
    BaseSheetDialogFragment<DateRangeSheetBinding>() {

    /**
     * Set only by the from picker, and handed to both pickers.
     */
    var selectedDateMillis: Long? = null
    var fromDate: String? = null
    var toDate: String? = null
    var hasRange = false

    override fun getThemeResId(): Int = R.style.AppBottomSheetDialogStyle

    override fun createBinding(inflater: LayoutInflater) = DateRangeSheetBinding.inflate(inflater)

    // Reports the chosen range, or that the sheet was closed without one.
    override fun onDestroy() {
        super.onDestroy()
        // Skipped during a configuration change so that a recreated sheet does not report close.
        if (activity?.isChangingConfigurations == true) return
        val bundle = if (hasRange) {
            // Either value is null if its date was never picked.
            bundleOf("from" to fromDate, "to" to toDate)
        } else {
            bundleOf("close" to "closed")
        }
        setFragmentResult("dateRange", bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            layoutFromDate.setOnClickListener {
                DatePickerFactory.showFromDatePicker(
                    childFragmentManager, selectedDateMillis, fromDate
                ) { millis: Long ->
                    val date = Date(millis)
                    // Formatted in UTC, so millis 0 gives 1970-01-01 whatever the device time
                    // zone.
                    val dateString = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
                    binding.tvFromDate.text = dateString
                    fromDate = dateString
                    selectedDateMillis = millis
                }
            }
            layoutToDate.setOnClickListener {
                DatePickerFactory.showToDatePicker(
                    childFragmentManager, selectedDateMillis, toDate
                ) { millis: Long ->
                    val date = Date(millis)
                    val dateString = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
                    binding.tvToDate.text = dateString
                    toDate = dateString
                }
            }
            // Leaves hasRange unchanged, so unless Apply was pressed the close result is sent.
            ivClose.setOnClickListener { dismiss() }
            btnApply.setOnClickListener {
                hasRange = true
                dismiss()
            }
            btnCancel.setOnClickListener {
                hasRange = false
                dismiss()
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
