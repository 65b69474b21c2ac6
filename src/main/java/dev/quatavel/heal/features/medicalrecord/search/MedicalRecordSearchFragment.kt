/*
 * Screen for searching the user's medical records by a date range and typed text, showing them
 * grouped under date headers and opening a record's detail on tap. Choosing a date filter opens a
 * selection screen, whose answer comes back as a "selectDate" fragment result that updates
 * viewModel.searchCriteria and reloads. loadRecords waits for the user profile from
 * commonViewModel and asks viewModel to search with the patient id, the stored dates and
 * searchQuery. The results arrive through viewModel.medicalRecords and go to showRecords, which
 * builds the header and record rows for the adapter.
 */
package dev.quatavel.heal.features.medicalrecord.search

import app.nav.medicalrecord.MedicalRecordAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MedicalRecordSearchBinding
import dev.quatavel.heal.appbase.core.BaseSetupFragment
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.domain.medicalrecord.model.MedicalRecordDetailParam
import dev.quatavel.heal.features.CommonViewModel
import java.util.stream.Collectors
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import app.medical.MedicalRecord
import app.medical.SortedMedicalRecord
import medicalrecord.MedicalRecordSearchToDetailAction
import medicalrecord.MedicalRecordSearchToSelectDateAction
import app.ui2.hideGone
import app.ui2.show
import dev.quatavel.heal.helper.lastMonthRange
import dev.quatavel.heal.helper.lastWeekRange
import dev.quatavel.heal.helper.get

@AndroidEntryPoint
class MedicalRecordSearchFragment : Hilt_MedicalRecordSearchFragment<MedicalRecordSearchBinding>() {

    val viewModel: MedicalRecordSearchViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()

    /**
     * The order matters: index 0 is last week, 1 is last month and 2 is custom range, matching the
     * positions handled in the "selectDate" result listener. It is lazy because getString needs an
     * attached context.
     */
    private val dateOptions by lazy {
        arrayOf(
            getString(R.string.lbl_lastweek),
            getString(R.string.lbl_lastmonth),
            getString(R.string.lbl_custom_range)
        )
    }

    private val adapter: MedicalRecordAdapter by lazy {
        // Called for a tapped row. Each nullable field goes through toString, so a missing value
        // reaches the detail screen as the text "null"; only registrationId is also passed
        // unconverted.
        MedicalRecordAdapter({ sortedMedicalRecord: SortedMedicalRecord ->
            val medicalRecordDetailParam = MedicalRecordDetailParam(
                sortedMedicalRecord.medicalRecord?.facilityId.toString(),
                sortedMedicalRecord.medicalRecord?.encounterId.toString(),
                sortedMedicalRecord.medicalRecord?.doctorName.toString(),
                sortedMedicalRecord.medicalRecord?.encounterDate.toString(),
                sortedMedicalRecord.medicalRecord?.registrationId.toString(),
                sortedMedicalRecord.medicalRecord?.encounterType.toString(),
                sortedMedicalRecord.medicalRecord?.registrationId
            )
            val action =
                MedicalRecordSearchToDetailAction(
                    medicalRecordDetailParam
                )
            findNavController().navigate(action)
        })
    }

    /**
     * Changes only when a search is submitted or the field is cleared, not on every keystroke, so
     * typing alone never reloads.
     */
    var searchQuery = ""

    override fun onDestroy() {
        Timber.d("MedicalRecordSearch onDestroy called")
        // Clears the search state before the fragment goes away.
        viewModel.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here to drop
        // its link to the destroyed RecyclerView.
        binding.rvMedicalRecord.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeUi(binding)

        setFragmentResultListener("selectDate") { _, bundle ->
            val selected = bundle.getString("item")
            // A preset option sends "item" and "position"; a custom range sends only "from" and
            // "to".
            if (selected != null) {
                // selecting from list
                binding.tvDateFilter.text = selected
                // A missing "position" reads as 0, so it falls back to the last-week range.
                val position = bundle.getInt("position")
                viewModel.searchCriteria.datePosition = position
                when (position) {
                    DEFAULT_POSITION -> {
                        // Element 0 is the start of the range and element 1 is the end.
                        val range = lastWeekRange()
                        viewModel.searchCriteria.fromDate = range[0]
                        viewModel.searchCriteria.toDate = range[1]
                    }

                    1 -> {
                        val range = lastMonthRange()
                        viewModel.searchCriteria.fromDate = range[0]
                        viewModel.searchCriteria.toDate = range[1]
                    }

                    else -> {}
                }
                loadRecords()
            } else {
                // selecting custom date range
                val fromDate = bundle.getString("from")
                val toDate = bundle.getString("to")
                // If either bound is missing, nothing changes and no reload happens.
                if (fromDate != null && toDate != null) {
                    binding.tvDateFilter.text = getString(R.string.lbl_custom_range)
                    viewModel.searchCriteria.fromDate = fromDate
                    viewModel.searchCriteria.toDate = toDate
                    loadRecords()
                }
            }
        }

    }

    override fun inflateBinding(inflater: LayoutInflater): MedicalRecordSearchBinding =
        MedicalRecordSearchBinding.inflate(inflater)

    override fun initializeUi(binding: MedicalRecordSearchBinding) {
        binding.rvMedicalRecord.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = this@MedicalRecordSearchFragment.adapter
        }
        // On the first load the dates may still be null; orEmpty passes them as empty strings.
        loadRecords()
    }

    private var loadJob: Job? = null

    fun loadRecords() {
        // Cancelling the previous job means only the newest criteria keep listening. collectLatest
        // also restarts the search each time the profile emits, reading the criteria as they are
        // at that moment.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            commonViewModel.user.collectLatest { profile ->
                val userId = profile.patientId
                viewModel.getMedicalRecordSearchByDate(
                    userId,
                    viewModel.searchCriteria.fromDate.orEmpty(),
                    viewModel.searchCriteria.toDate.orEmpty(),
                    searchQuery
                )
            }
        }
    }

    override fun observeViewModel(binding: MedicalRecordSearchBinding) {
        viewModel.medicalRecords.observe(viewLifecycleOwner) { records ->
            showRecords(binding, records)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) binding.progressBar.show() else binding.progressBar.hideGone()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            msg?.let {
                val okay = getString(R.string.btn_ok)
                showAlertDialog(ShowErrorMessageLambda(msg, okay))
            }
        }
    }
    fun showRecords(binding: MedicalRecordSearchBinding, records: List<MedicalRecord>?) {
        // A null list changes nothing on screen, so the previous rows stay visible.
        records?.let { list ->
            Timber.tag("MESE")
            Timber.d("MESE=$list")
            if (list.isNotEmpty()) {
                Timber.tag("MESE")
                Timber.d("MESE=${list.size}")
                lifecycleScope.launch {
                    // Records are grouped by encounterDate. Within a group they keep their order
                    // from the input list.
                    val groupedByDate = list.stream()
                        .collect(Collectors.groupingBy(MedicalRecord::encounterDate, Collectors.toList()))
                    val sortedList = mutableListOf<SortedMedicalRecord>()
                    // Groups are ordered newest key first, by the natural ordering of
                    // encounterDate's type. For example, a later date with 1 record and an earlier
                    // date with 2 records give 5 rows: later header, its record, earlier header,
                    // then its 2 records.
                    groupedByDate.toSortedMap(Comparator.reverseOrder()).forEach { (date, items) ->
                        // Add dateHeader
                        sortedList.add(
                            SortedMedicalRecord(
                                date, null
                            )
                        )
                        // Add medical records
                        items.forEach { record ->
                            sortedList.add(
                                SortedMedicalRecord(
                                    null, record
                                )
                            )
                        }
                    }

                    binding.rvMedicalRecord.show()
                    binding.emptyList.hideGone()
                    adapter.submitList(sortedList)
                }
            } else {
                // An empty result swaps the list for the empty-state view.
                binding.emptyList.show()
                binding.rvMedicalRecord.hideGone()
            }
        }
    }

    override fun setupListeners(binding: MedicalRecordSearchBinding) {
        binding.ibBackArrow.setOnClickListener { goBack() }
        // The options are sent with the current filter label.
        binding.tvDateFilter.setOnClickListener {
            // The current label is sent along with the options so the selection screen knows which
            // option is active.
            val action =
                MedicalRecordSearchToSelectDateAction(dateOptions.toList(), binding.tvDateFilter.text.toString())
            findNavController().navigate(action)
        }
        binding.edSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                searchQuery = binding.edSearch.text.toString()
                loadRecords()
                true
            } else false
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only a cleared field triggers a reload, which resets the query to empty and
                // searches again with just the dates.
                if (s?.isEmpty() == true) {
                    searchQuery = binding.edSearch.text.toString()
                    loadRecords()
                }
            }
        })
        binding.edSearch.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) && event.action == KeyEvent.ACTION_DOWN) {
                searchQuery = binding.edSearch.text.toString()
                loadRecords()
                true
            } else false
        }
    }

    private fun goBack() {
        findNavController().navigateUp()
    }

    companion object {
        /**
         * Position of the first option, last week, which is also the fallback when no position is
         * sent.
         */
        const val DEFAULT_POSITION = 0
    }
}
