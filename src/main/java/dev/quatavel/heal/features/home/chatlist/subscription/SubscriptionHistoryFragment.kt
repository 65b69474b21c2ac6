/*
 * Shows a user's subscription history for a date range and lets them change that range or open a
 * single record. When the view is bound, the progress bar is shown and the view model is asked to
 * load history. The view model's historyFlow is collected while the view is resumed, and each
 * state goes through renderState into stateListener, which updates the progress bar, the adapter
 * or a toast. Tapping the filter label opens a date chooser under the request key "selectDate".
 * The result listener stores the chosen range in couponFormState and reloads. Tapping a row
 * navigates to the detail screen with that item's id.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.punhlaing.healapp.R
import dev.quatavel.heal.helper.lastMonthRange
import dev.quatavel.heal.helper.lastWeekRange
import common.renderState
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSubscriptionHistoryBinding
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.result2.Resource
import app.nav.subscription.ActionSubscriptionHistoryFragmentToSubscriptionHistoryDetailFragment
import app.nav.subscription.SubscriptionHistoryAdapter
import app.ui2.hideGone
import app.ui2.show
import dev.quatavel.heal.appbase.extensions.showToast

@AndroidEntryPoint
class SubscriptionHistoryFragment :
    Hilt_SubscriptionHistoryFragment<FragmentSubscriptionHistoryBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes and its
     * couponFormState keeps the last chosen range.
     */
    private val viewModel: SubscriptionViewModel by viewModels()

    /**
     * Used only for the first load in onViewBound and never reassigned in this class; every later
     * load reads its range from couponFormState instead.
     */
    private var fromDate = ""
    private var toDate = ""
    /**
     * Order matters: indexes 0 and 1 line up with the position cases in the result listener (last
     * week, last month), and index 2 is the custom range. Lazy because getString needs an attached
     * context.
     */
    private val dateOptions by lazy {
        arrayOf(
            getString(R.string.lbl_lastweek),
            getString(R.string.lbl_lastmonth),
            getString(R.string.lbl_custom_range)
        )
    }

    /**
     * Lazy, so one adapter instance lives with the fragment across view recreation; the row
     * callback passes the item's id as a string to the detail destination.
     */
    private val adapter by lazy {
        SubscriptionHistoryAdapter { item ->
            findNavController().navigate(
                ActionSubscriptionHistoryFragmentToSubscriptionHistoryDetailFragment(item.id.toString())
            )
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        FragmentSubscriptionHistoryBinding.inflate(inflater)

    /**
     * The spinner is shown before the request so that it stays up until stateListener receives a
     * state that hides it.
     */
    override fun onViewBound() {
        binding.progressBar.show()
        viewModel.loadSubscriptionHistory(fromDate, toDate)
    }

    override fun setupBinding(binding: FragmentSubscriptionHistoryBinding) {
        binding.rvSubscriptionHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSubscriptionHistory.adapter = adapter
    }

    override fun onDestroyView() {
        // The adapter is cleared before super so that the destroyed RecyclerView no longer holds
        // the fragment-owned adapter.
        binding.rvSubscriptionHistory.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows(binding: FragmentSubscriptionHistoryBinding) {
        val flow = viewModel.historyFlow
        // Collection runs on IO, but each state switches to Main because renderState touches
        // views; repeatOnLifecycle stops collecting below RESUMED and starts again on resume.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                flow.collect { state ->
                    withContext(Dispatchers.Main) {
                        renderState(state, stateListener)
                    }
                }
            }
        }
    }

    /**
     * onSuccess, onError and onCancel hide the spinner, while onComplete shows it.
     */
    private val stateListener = object : Resource.Callback<List<SubscriptionHistory>>() {
        override fun onSuccess(data: List<SubscriptionHistory>) {
            binding.progressBar.hideGone()
            adapter.submitList(data)
        }

        override fun onError(message: String) {
            binding.progressBar.hideGone()
            requireContext().showToast(message)
        }

        override fun onCancel() {
            binding.progressBar.hideGone()
        }

        override fun onComplete() {
            binding.progressBar.show()
        }
    }

    /** The click listeners are set as the views are first set up (the Hilt base has no setClickListeners step). */
    override fun initBinding(binding: FragmentSubscriptionHistoryBinding) = setClickListeners(binding)

    /**
     * The back arrow pops the stack. The filter label sends the options, the current label text
     * and the request key "selectDate", which onViewCreated listens on.
     */
    fun setClickListeners(binding: FragmentSubscriptionHistoryBinding) {
        binding.apply {
            ivBackArrow.setOnClickListener {
                findNavController().navigateUp()
            }
            tvDateFilter.setOnClickListener {
                findNavController().navigate(
                    SubscriptionHistoryFragmentDirections.actionHistoryToDate(
                        dateOptions,
                        binding.tvDateFilter.text.toString(),
                        "selectDate"
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle carries either "item" and "position" for a listed option, or "from" and "to"
        // for a custom range.
        setFragmentResultListener("selectDate") { _, bundle ->
            val selected = bundle.getString("item")
            if (selected != null) {
                binding.tvDateFilter.setText(selected)
                val selectedPosition = bundle.getInt("position")
                viewModel.couponFormState.datePosition = selectedPosition

                // Position 0 stores the pair from lastWeekRange() and position 1 the pair from
                // lastMonthRange(); any other position leaves the stored from and to as they were,
                // so the reload reuses the last saved range.
                when (selectedPosition) {
                    0 -> {
                        val (from, to) = lastWeekRange()
                        viewModel.couponFormState.fromDate = from
                        viewModel.couponFormState.toDate = to
                    }

                    1 -> {
                        val (from, to) = lastMonthRange()
                        viewModel.couponFormState.fromDate = from
                        viewModel.couponFormState.toDate = to
                    }

                    else -> {

                    }
                }

                lifecycleScope.launch {
                    viewModel.loadSubscriptionHistory(
                        viewModel.couponFormState.fromDate!!,
                        viewModel.couponFormState.toDate!!
                    )
                }
            } else {
                // A missing "item" means a custom range; the label is set and a reload happens
                // only when both bounds are present, otherwise the result is ignored.
                val from = bundle.getString("from")
                val to = bundle.getString("to")
                if (from != null && to != null) {
                    binding.tvDateFilter.setText(getString(R.string.lbl_custom_range))
                    viewModel.couponFormState.fromDate = from
                    viewModel.couponFormState.toDate = to
                    lifecycleScope.launch {
                        viewModel.loadSubscriptionHistory(
                            viewModel.couponFormState.fromDate!!,
                            viewModel.couponFormState.toDate!!
                        )
                    }
                }
            }

        }
    }

}
