/*
 * Shows a list of gift history records and narrows it by a chosen date range. The view model loads
 * the history when the view is bound and exposes it as historyFlow. That flow is collected while
 * the fragment is resumed, and a Resource callback shows the list, the empty view or an error. The
 * "selectDate" fragment result stores the chosen range in viewModel.paging and filters
 * viewModel.giftList into mutableHistoryFlow. The filtered list then reaches the screen through
 * the same collection.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentPackageGiftHistoryBinding
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import app.nav.gift.GiftHistoryAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.nav.home2.HomeGiftHistoryClickListener
import timber.log.Timber
import app.model.GiftHistory
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show
import dev.quatavel.heal.helper.lastMonthRange
import dev.quatavel.heal.helper.lastWeekRange
import util.renderWith as render
import java.util.Calendar

@AndroidEntryPoint
class HomeGiftHistoryFragment : Hilt_HomeGiftHistoryFragment<FragmentPackageGiftHistoryBinding>() {

    val viewModel: PackageGiftHistoryViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater) = FragmentPackageGiftHistoryBinding.inflate(inflater)

    override fun onSetupBinding(binding: FragmentPackageGiftHistoryBinding) {
        // The listeners are told apart only by the integer passed with the fragment: 0 for the
        // back button and 1 for the date filter.
        binding.backButton.setOnClickListener(HomeGiftHistoryClickListener(this, 0))
        binding.dateFilter.setOnClickListener(HomeGiftHistoryClickListener(this, 1))
    }


    private val adapter by lazy { GiftHistoryAdapter() }

    /**
     * The label order matches the datePosition values used below: 0 is last week, 1 is last month
     * and 2 is custom range.
     */
    val dateArr by lazy {
        arrayOf(
            getString(R.string.lbl_lastweek),
            getString(R.string.lbl_lastmonth),
            getString(R.string.lbl_custom_range),
        )
    }
    override fun initBinding(binding: FragmentPackageGiftHistoryBinding) {
        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHistory.adapter = adapter

    }

    override fun onDestroyView() {
        // The lazily created adapter lives as long as the fragment, so detaching it here stops it
        // from keeping a reference to the destroyed RecyclerView.
        binding.rvHistory.adapter = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        // The statusBarColor set next only takes effect while the window draws its own system bar
        // backgrounds. Light status bar appearance switches the status bar icons to dark.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = ContextCompat.getColor(
            requireContext(), R.color.statusBarColor
        )
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        // A result carrying "item" is a preset range. A result without it is read as a custom
        // range, which needs both "from" and "to" or nothing happens.
        setFragmentResultListener("selectDate") { _, bundle ->
            bundle.getString("item")?.let { item ->
                binding.dateFilter.setText(item)
                val pos = bundle.getInt("position")
                viewModel.paging.datePosition = pos

                // Only positions 0 and 1 replace the stored dates. Any other position leaves
                // fromDate and toDate as they were.
                when(viewModel.paging.datePosition) {
                    0 -> {
                        val (from, to) = lastWeekRange()

                        viewModel.paging.fromDate = from
                        viewModel.paging.toDate = to
                    }
                    1 -> {
                        val (from, to) = lastMonthRange()

                        viewModel.paging.fromDate = from
                        viewModel.paging.toDate = to
                    }
                }


                // Filtering runs only when the label text equals one of these literals exactly.
                // Any other item updates the paging state but leaves the shown list unchanged.
                if (item == "Last Month") {

                    // Keeps the gifts dated after the last day of the month before last
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.add(Calendar.MONTH, -1)
                    // On 15 March at 10:00 this gives 31 January at 10:00, because the current
                    // time of day is kept. The filter below has no upper bound, so gifts dated
                    // later are kept too.
                    calendar.add(Calendar.DAY_OF_MONTH, -1)
                    val time = calendar.time
                    Timber.i("MTA LastMonth")
                    Timber.d(time.toString())
                    val list = viewModel.giftList.filter { time < viewModel.parseGiftDate(it.date) }
                    Timber.i("MTA Test gift list: ")
                    Timber.d(viewModel.giftList.toString())
                    viewModel.mutableHistoryFlow.value = Resource.Success(list)
                    Timber.i("MTA Test")
                    Timber.d("Position: $item")
                } else if (item == "Last Week") {
                    val calendar = Calendar.getInstance()
                    // The cutoff is exactly seven days before now, to the millisecond. Only gifts
                    // strictly later than that are kept.
                    calendar.add(Calendar.DAY_OF_YEAR, -7)
                    val time = calendar.time
                    val list = viewModel.giftList.filter { viewModel.parseGiftDate(it.date) > time }
                    Timber.i("MTA Test gift list: ")
                    Timber.d(viewModel.giftList.toString())
                    viewModel.mutableHistoryFlow.value = Resource.Success(list)
                    Timber.i("MTA Test")
                    Timber.d("Position: $item")
                }

            } ?: run {
                bundle.getString("from")?.let { from ->
                    bundle.getString("to")?.let { to ->
                        Timber.i("MTA Test")
                        Timber.d("From: $from , To: $to")
                        binding.dateFilter.setText(getString(R.string.lbl_custom_range))
                        // Position 2 marks a custom range, matching the third label in dateArr.
                        viewModel.paging.datePosition = 2

                        viewModel.paging.fromDate = from
                        viewModel.paging.toDate = to

                        val fromDate = viewModel.parseFilterDate(from)
                        val toDate = viewModel.parseFilterDate(to)
                        // Both ends of the range are inclusive. If from is later than to, the
                        // range is empty and the list shown is empty.
                        val list = viewModel.giftList.filter { viewModel.parseGiftDate(it.date) in fromDate..toDate }
                        Timber.i("MTA Test gift list: ")
                        Timber.d(viewModel.giftList.toString())
                        viewModel.mutableHistoryFlow.value = Resource.Success(list)
                    }
                }
            }
        }
    }


    override fun onInitBinding(binding: FragmentPackageGiftHistoryBinding) { initBinding(binding) }
    override fun setupBinding(binding: FragmentPackageGiftHistoryBinding) { onSetupBinding(binding) }
    override fun onViewBound() { viewModel.getGiftHistory() }

    override fun collectFlows(binding: FragmentPackageGiftHistoryBinding) {

        // Collection starts on the IO dispatcher and stops whenever the view drops below RESUMED.
        // It starts again on each resume and re-emits the flow's current state.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {

                viewModel.historyFlow.collect { resource ->
                    withContext(Dispatchers.Main) {
                        // Rendering touches views, so it is switched to the main thread.
                        resource.render(callback)
                    }
                }
            }
        }
    }
    private val callback = object : Resource.Callback<List<GiftHistory>>() {
        override fun onSuccess(data: List<GiftHistory>) {
            // Success hides the loader and the empty view before showing the rows. An empty list
            // still shows the RecyclerView rather than the empty view.
            binding.pbLoading.hideGone()
            binding.llEmptyView.hideGone()
            binding.rvHistory.show()
            adapter.submitList(data)
        }

        // On error the empty view is shown and the message appears in a dialog whose only button
        // just dismisses it.
        override fun onError(message: String) {
            binding.pbLoading.hideGone()
            binding.rvHistory.hideGone()
            binding.llEmptyView.show()

            getString(R.string.lbl_ok).let { okText ->
                requireContext().showAlertDialog(R.style.AlertDialogTheme) {
                    setMessage(message)
                    addPositiveButton(okText) { _, dialog ->
                        dialog.dismiss()
                    }
                }
            }
        }

        // A cancel is shown like an error, with the empty view, but the user gets a toast instead
        // of a dialog.
        override fun onCancel() {
            binding.rvHistory.hideGone()
            binding.pbLoading.hideGone()
            binding.llEmptyView.show()
            Toast.makeText(context, "No data.", Toast.LENGTH_LONG).show()
        }
    }

}
