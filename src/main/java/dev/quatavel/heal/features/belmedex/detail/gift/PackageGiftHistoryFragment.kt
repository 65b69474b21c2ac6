/*
 * Shows a gift history list and lets the user narrow it by date. Loading starts once the view is
 * bound. Each emission of the view model's flow is routed to the Resource callback, which decides
 * whether the progress bar, the list or the empty view is visible. A date choice arrives as a
 * fragment result under "selectDate". A preset choice carries "item" and "position", and a custom
 * range carries "from" and "to". Either path records the choice in the view model's filter,
 * filters the view model's gifts here, and writes the result into its state as a Success.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentPackageGiftHistoryBinding
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.appbase.renderWith
import app.nav.gift.GiftHistoryAdapter
import app.nav.gift.PackageGiftHistoryClickListener
import java.util.Calendar
import timber.log.Timber
import app.model.GiftHistory
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show
import dev.quatavel.heal.helper.lastMonthRange
import dev.quatavel.heal.helper.lastWeekRange

@AndroidEntryPoint
class PackageGiftHistoryFragment
    : BaseClassicFragment<FragmentPackageGiftHistoryBinding>() {

    private val viewModel: PackageGiftHistoryViewModel by viewModels()

    // The order of these labels matches the positions the result handler uses: 0 is last week, 1
    // is last month and 2 is the custom range. It is lazy because getString needs an attached
    // context.
    private val dateOptions by lazy {
        arrayOf(
            getString(R.string.lbl_lastweek),
            getString(R.string.lbl_lastmonth),
            getString(R.string.lbl_custom_range)
        )
    }

    // One adapter lives as long as the fragment. onDestroyView only detaches it from the list
    // view.
    private val adapter by lazy {
        GiftHistoryAdapter()
    }

    // Each branch hides the progress bar and shows only one of the list and the empty view. An
    // empty list still takes the success branch, so the list view shows with no rows instead of
    // the empty view.
    private val listen = object : Resource.Callback<List<GiftHistory>>() {
        override fun onSuccess(data: List<GiftHistory>) {
            binding.apply {
                pbLoading.hideGone()
                llEmptyView.hideGone()
                rvHistory.show()
            }
            adapter.submitList(data)
        }

        // Besides showing the empty view, the error message appears in a dialog that only its OK
        // button dismisses.
        override fun onError(message: String) {
            binding.apply {
                pbLoading.hideGone()
                rvHistory.hideGone()
                llEmptyView.show()
            }
            val ok = getString(R.string.lbl_ok)
            requireContext().showAlertDialog(R.style.AlertDialogTheme) {
                setMessage(message)
                addPositiveButton(ok) { _, dialog -> dialog.dismiss() }
            }
        }

        // A cancel shows the empty view plus a long toast and no dialog.
        override fun onCancel() {
            binding.apply {
                rvHistory.hideGone()
                pbLoading.hideGone()
                llEmptyView.show()
            }
            Toast.makeText(context, "No data.", Toast.LENGTH_LONG).show()
        }
    }

    companion object{
        /** The date filter's sheet opens on these options and on the choice already made. */
        @JvmStatic fun dateOptionsOf(fragment: PackageGiftHistoryFragment) = fragment.dateOptions

        /**
         * The result listener sets this position to 0, 1 or 2.
         */
        @JvmStatic fun selectedDateOf(fragment: PackageGiftHistoryFragment) = fragment.viewModel.filter.datePosition
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        FragmentPackageGiftHistoryBinding.inflate(inflater)

    // The result of this request reaches the screen through viewModel.flow, which collectFlows
    // hands to the callback.
    override fun onViewBound() {
        viewModel.getGiftHistory()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The background flag lets statusBarColor take effect, and light status bar appearance
        // asks for dark icons. These settings go on the activity's window, so they outlast this
        // fragment's view.
        val window = requireActivity().window
        window.setFlags(
            FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
            FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.statusBarColor)
        val decorView = window.decorView
        WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars =
            true

        // A non-null "item" marks a preset choice. Otherwise the bundle is read as a custom range.
        setFragmentResultListener("selectDate") { _, bundle ->
            val dateItem = bundle.getString("item")
            if (dateItem != null) {
                binding.dateFilter.setText(dateItem)
                val pos = bundle.getInt("position")
                val filter = viewModel.filter
                // The position is stored before filtering, so the date sheet can reopen on the
                // current choice.
                filter.datePosition = pos

                // also set fromDate, toDate in filter based on pos
                when (pos) {
                    0 -> { //last week
                        val (from, to) = lastWeekRange()
                        filter.fromDate = from
                        filter.toDate = to
                    }

                    1 -> { //last month
                        val (from, to) = lastMonthRange()
                        filter.fromDate = from
                        filter.toDate = to
                    }
                }
                
                // Which list is shown is chosen by the label text, not by pos. A label matching
                // neither string updates the filter but leaves the shown list as it was.
                if(dateItem == "Last Month"){
                        // Get current calendar instance
                        val calendar = Calendar.getInstance()

                        // Set to the start of the first day of current month
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)

                        // Subtract 1 month
                        calendar.add(Calendar.MONTH, -1)

                        // Subtract 1 millisecond to get the last instant before the previous month
                        calendar.add(Calendar.MILLISECOND, -1)

                        // Get the date as a Date object
                        val lastDayOfPreviousMonth = calendar.time

                        Timber.tag("XYZ LastMonth")
                        Timber.d("$lastDayOfPreviousMonth")

                        // Each gift's receivedDate is parsed with parseTimestamp and kept only if
                        // it is strictly after the cutoff.
                        val list = mutableListOf<GiftHistory>()
                        viewModel.gifts.forEach {
                            val dbDate = viewModel.parseTimestamp(it.receivedDate)
                            // The cutoff is the last instant of the month before the previous
                            // one. On 15 March the steps give 1 March 00:00, then 1 February
                            // 00:00, then the end of 31 January, so gifts from 1 February on are
                            // kept.
                            if (lastDayOfPreviousMonth < dbDate) {
                                list.add(it)
                            }
                        }
                        Timber.tag("XYZ Test gift list: ")
                        Timber.d("${viewModel.gifts}")
                        // This code only reads viewModel.gifts, so each later choice filters the
                        // same full list again.
                        viewModel.state.value = Resource.Success(list )


                        Timber.tag("XYZ Test")
                        Timber.d("Position: $dateItem")
                    }else if(dateItem == "Last Week"){

                        // Get current calendar instance
                        val calendar = Calendar.getInstance()

                        // Subtract 7 days to get the date 7 days ago
                        calendar.add(Calendar.DAY_OF_YEAR, -7)
                        // The cutoff keeps the current time of day. At 10:00 on 15 March it is
                        // 10:00 on 8 March, so a gift from 09:00 that day is left out.
                        val calendarDate = calendar.time

                        val list = mutableListOf<GiftHistory>()

                        viewModel.gifts.forEach {
                            val dbDate = viewModel.parseTimestamp(it.receivedDate)
                            if (dbDate > calendarDate) {
                                list.add(it)
                            }
                        }
                        Timber.tag("XYZ Test gift list: ")
                        Timber.d("${viewModel.gifts}")
                        viewModel.state.value = Resource.Success(list)


                        Timber.tag("XYZ Test")
                        Timber.d("Position: $dateItem")

                    }

            } else {
                // Both keys must be present. If either is missing, the result is ignored and
                // nothing changes.
                val (fromDate, toDate) =
                    bundle.getString("from") to bundle.getString("to")
                if (fromDate != null && toDate != null) {
                    Timber.tag("XYZ Test")
                    Timber.d("From: $fromDate , To: $toDate")
                    binding.dateFilter.setText(getString(R.string.lbl_custom_range))
                    // Position 2 is the custom range entry in dateOptions.
                    viewModel.filter.datePosition = 2

                    // The filter keeps the raw strings, while the comparison below uses their
                    // parsed values.
                    viewModel.filter.fromDate = fromDate
                    viewModel.filter.toDate = toDate

                    // These parsed values shadow the string names for the rest of the block.
                    val fromDate = viewModel.parseDate(fromDate)
                    val toDate = viewModel.parseDate(toDate)

                    val list = mutableListOf<GiftHistory>()
                    viewModel.gifts.forEach {
                        val dbDate = viewModel.parseTimestamp(it.receivedDate)
                        // Both bounds are inclusive. A gift stamped exactly at the parsed from or
                        // to instant is kept.
                        if (dbDate >= fromDate && dbDate <= toDate) {
                            list.add(it) //Date is between from-to
                        }
                    }

                    Timber.tag("XYZ Test gift list: ")
                    Timber.d("${viewModel.gifts}")
                    viewModel.state.value = Resource.Success(list)
                }
            }
        }
    }

    // The two listeners differ only in the index passed, 0 for back and 1 for the date filter.
    override fun FragmentPackageGiftHistoryBinding.setClickListeners() {
        backButton.setOnClickListener(PackageGiftHistoryClickListener(this@PackageGiftHistoryFragment, 0))
        dateFilter.setOnClickListener(PackageGiftHistoryClickListener(this@PackageGiftHistoryFragment, 1))
    }

    override fun FragmentPackageGiftHistoryBinding.setupRecyclerView() {
        rvHistory.layoutManager = LinearLayoutManager(requireContext())
        rvHistory.adapter = adapter
    }

    override fun onDestroyView() {
        // Clearing the adapter before super lets the RecyclerView let go of an adapter that
        // outlives the view.
        binding.rvHistory.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows(binding: FragmentPackageGiftHistoryBinding) {
        // renderWith passes each value of viewModel.flow to the listen callback above.
        renderWith(viewModel.flow, listen)
    }

}
