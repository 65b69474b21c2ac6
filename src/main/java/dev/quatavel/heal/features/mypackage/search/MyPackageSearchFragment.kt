/*
 * Shows a patient's purchased packages in a list and narrows them by date range and search text.
 * Setup attaches a lazily built adapter whose row clicks open package detail. A "selectDate"
 * fragment result rewrites the view model's shared filter and searches again. Each emission of the
 * user flow sets the adapter's user type and also searches. Every search passes the patient id
 * from the navigation arguments, the filter's dates and searchQuery, and MyPackageSearchObserver
 * handles both the package list and the error message.
 */
package dev.quatavel.heal.features.mypackage.search

import android.view.LayoutInflater
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MyPackageSearchBinding as FragmentMyPackageSearchBinding
import dev.quatavel.heal.helper.lastMonthRange
import dev.quatavel.heal.helper.lastWeekRange
import dev.quatavel.heal.helper.get
import app.ui2.show
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.medicalrecord.search.SearchEditorActionListener
import dev.quatavel.heal.features.medicalrecord.search.SearchKeyListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mypackage.adapter.PackageAdapter
import ui.mypackage.MyPackageSearchClickListener
import ui.mypackage.MyPackageSearchFragmentArgs
import ui.mypackage.MyPackageSearchObserver
import ui.mypackage.PackageDetailNavAction
import ui.mypackage.SearchTextWatcher

@AndroidEntryPoint
class MyPackageSearchFragment : BaseFragment<FragmentMyPackageSearchBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0;
    }

    val mAdapter: PackageAdapter by lazy {
        // A row click builds a PackageDetailQueryParam from the clicked item's id, purchase
        // package id and gifted flag, then navigates with it.
        PackageAdapter { belmeDex ->
            findNavController().navigate(
                PackageDetailNavAction(
                    PackageDetailQueryParam(
                        belmeDex.id,
                        belmeDex.purchasePackageId,
                        belmeDex.isGifted
                    )
                )
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentMyPackageSearchBinding {
        return FragmentMyPackageSearchBinding.inflate(inflater)
    }

    val viewModel by viewModels<MyPackageSearchViewModel>()

    private val commonViewModel: CommonViewModel by viewModels()
    /**
     * The labels are in the same order as the positions the date result handles: 0 is last week
     * and 1 is last month.
     */
    val dateArr: Array<String> by lazy {
        arrayOf(
            getString(R.string.lbl_lastweek),
            getString(R.string.lbl_lastmonth),
            getString(R.string.lbl_custom_range)
        )
    }
    /**
     * This holds the current search text, which starts empty and is passed unchanged to each of
     * the three search calls below.
     */
    @JvmField var searchQuery = ""
    val navArgs: MyPackageSearchFragmentArgs by navArgs()

    override fun collectFlows(binding: FragmentMyPackageSearchBinding) {
        // The same observer class is registered for both LiveData, and the last argument, 0 or 1,
        // tells the two registrations apart.
        viewModel.packages.observe(viewLifecycleOwner, MyPackageSearchObserver(binding, this, 0))
        viewModel.errorMessage.observe(viewLifecycleOwner, MyPackageSearchObserver(binding, this, 1))
    }

    override fun setupBinding(binding: FragmentMyPackageSearchBinding) {
        binding.rvMyPackage.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMyPackage.adapter = mAdapter

        // Applies the date range chosen in the date filter and searches again
        setFragmentResultListener("selectDate") { _, bundle ->
            bundle.getString("item")?.let { selectedOption ->
                this@MyPackageSearchFragment.binding.tvDateFilter.text = selectedOption
                // Bundle.getInt returns 0 when the key is absent, so a result with "item" but no
                // "position" is handled as last week.
                val position = bundle.getInt("position")
                viewModel.filter.datePosition = position
                // Any other position leaves fromDate and toDate as they were, so the previous
                // range is searched again under the new label.
                when (position) {
                    0 -> {
                        val lastWeekRange = lastWeekRange()
                        viewModel.filter.fromDate = lastWeekRange[0]
                        viewModel.filter.toDate = lastWeekRange[1]
                    }

                    1 -> {
                        val lastMonthRange = lastMonthRange()
                        viewModel.filter.fromDate = lastMonthRange[0]
                        viewModel.filter.toDate = lastMonthRange[1]
                    }

                }
                this@MyPackageSearchFragment.binding.progressBar.show()
                viewModel.searchSalePackages(
                    navArgs.patientId,
                    viewModel.filter.fromDate,
                    viewModel.filter.toDate,
                    searchQuery
                )
            } ?: run {
                // A result without "item" is read as a custom range. Both "from" and "to" must be
                // present, or the label, filter and list stay unchanged.
                val from = bundle.getString("from")
                val to = bundle.getString("to")
                if (from != null && to != null) {
                    this@MyPackageSearchFragment.binding.tvDateFilter.text = getString(R.string.lbl_custom_range)
                    viewModel.filter.fromDate = from
                    viewModel.filter.toDate = to
                    this@MyPackageSearchFragment.binding.progressBar.show()
                    viewModel.searchSalePackages(
                        navArgs.patientId,
                        viewModel.filter.fromDate,
                        viewModel.filter.toDate,
                        searchQuery
                    )
                }
            }
        }
        // The progress bar shows before the user flow emits, so the list starts in a loading
        // state.
        binding.progressBar.show()

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels any unfinished block when a newer user arrives. The collection
            // is tied to the view's lifecycle and stops when the view is destroyed.
            commonViewModel.userFlow.collectLatest { user ->
                binding.progressBar.show()
                mAdapter.setUserType(user.type)
                viewModel.searchSalePackages(
                    navArgs.patientId,
                    viewModel.filter.fromDate,
                    viewModel.filter.toDate,
                    searchQuery
                )
            }
        }

    }

    override fun onDestroyView() {
        // The adapter is held by the fragment and outlives each view. Detaching it lets the
        // destroyed RecyclerView be released, and the next view reattaches the same adapter.
        binding.rvMyPackage.adapter = null
        super.onDestroyView()
    }

    override fun setupListeners(binding: FragmentMyPackageSearchBinding) = with(binding) {
        // The codes 0 and 1 tell the back button's listener apart from the date filter's.
        ibBack.setOnClickListener(MyPackageSearchClickListener(this@MyPackageSearchFragment, 0))
        tvDateFilter.setOnClickListener(MyPackageSearchClickListener(this@MyPackageSearchFragment, 1))
        // The editor action, text change and key listeners on the search box each receive this
        // fragment and the binding.
        etSearch.setOnEditorActionListener(
            SearchEditorActionListener(
                this@MyPackageSearchFragment,
                this,
                1
            )
        )
        etSearch.addTextChangedListener(SearchTextWatcher(this@MyPackageSearchFragment, this))
        etSearch.setOnKeyListener(SearchKeyListener(this@MyPackageSearchFragment, this, 1))
    }

}
