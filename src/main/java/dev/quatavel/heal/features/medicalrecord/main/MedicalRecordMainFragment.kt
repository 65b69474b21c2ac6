/*
 * Shows the current user's profile header and their medical records grouped by encounter date, and
 * opens a record's detail screen on tap. When the view is created, the RecyclerView gets the lazy
 * adapter, and two coroutines collect the user flow: one fills the header and the other asks the
 * view model for that patient's records. Results arrive as LiveData and pass through
 * onRecordsLoaded, which shows either the empty text or a flat list of date headers and record
 * rows. Pull-to-refresh reloads with the refresh flag set, and onDestroyView detaches the adapter.
 */
package dev.quatavel.heal.features.medicalrecord.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentMedicalRecordMainBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.loadImage
import dev.quatavel.heal.domain.medicalrecord.model.MedicalRecordDetailParam
import dev.quatavel.heal.features.CommonViewModel
import app.medical.MedicalRecord
import app.medical.SortedMedicalRecord
import events.MedicalRecord as MedicalRecordEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.nav.medicalrecord.LoadingObserver
import app.nav.medicalrecord.MedicalRecordAdapter
import app.nav.medicalrecord.MedicalRecordBackCallback
import app.nav.medicalrecord.MedicalRecordClickListener
import app.ui2.hideGone
import app.ui2.show
import java.util.stream.Collectors

@AndroidEntryPoint
class MedicalRecordMainFragment : Hilt_MedicalRecordMainFragment<FragmentMedicalRecordMainBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * A null list leaves the views as they are. Example: records B1 and B2 on a newer date B
         * and A1 on an older date A give the rows [B header, B1, B2, A header, A1].
         */
        @JvmStatic fun onRecordsLoaded(
            fragment: MedicalRecordMainFragment,
            binding: FragmentMedicalRecordMainBinding,
            records: List<MedicalRecord>?
        ) {
            if (records == null) return
            if (records.isEmpty()) {
                with(binding) {
                    rvMedicalRecord.hideGone()
                    tvNoRecord.show()
                }
            } else {
                fragment.lifecycleScope.launch {
                    val parsedList = mutableListOf<SortedMedicalRecord>()
                    // groupingBy rejects null keys, so every record needs a non-null
                    // encounterDate. Records keep their input order within each date.
                    val groupedList = records.stream().collect(
                        Collectors.groupingBy(MedicalRecord::encounterDate, Collectors.toList())
                    )
                    // Newest encounter date first; each date header is followed by its records
                    val sortedMap = groupedList.toSortedMap(reverseOrder())
                    for (date in sortedMap.keys) {
                        // A header row sets only the date, and a record row sets only the record.
                        parsedList.add(SortedMedicalRecord(date, null))
                        // The keys come from groupedList itself, so this lookup always finds a
                        // list.
                        groupedList[date]?.forEach {
                            parsedList.add(SortedMedicalRecord(null, it))
                        }
                    }
                    with(binding) {
                        rvMedicalRecord.show()
                        tvNoRecord.hideGone()
                        fragment.recordAdapter.submitList(parsedList)
                    }
                }
            }
        }

    }
    private val mainViewModel by viewModels<MedicalRecordMainViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    /**
     * Lazy, so one adapter is kept for the fragment's lifetime and reused when the view is
     * recreated.
     */
    private val recordAdapter by lazy {
        // Each string field is built with toString on a nullable chain, so a row without a record
        // gives the text "null". The last argument passes registrationId unconverted.
        MedicalRecordAdapter(
        ) { sortedRecord ->

            val medicalRecordDetailParam = MedicalRecordDetailParam(
                sortedRecord.medicalRecord?.facilityId.toString(),
                sortedRecord.medicalRecord?.encounterId.toString(),
                sortedRecord.medicalRecord?.doctorName.toString(),
                sortedRecord.medicalRecord?.encounterDate.toString(),
                sortedRecord.medicalRecord?.registrationId.toString(),
                sortedRecord.medicalRecord?.encounterType.toString(),
                sortedRecord.medicalRecord?.registrationId
            )
            val action =
               MedicalRecordMainFragmentDirections.actionMedicalRecordMainToDetail(
                    medicalRecordDetailParam
                )
           findNavController().navigate(action)
        }
    }

    override fun onDestroyView() {
        // Setting the adapter to null afterwards drops the RecyclerView's reference to the
        // long-lived adapter.
        mainViewModel.onCleared()
        (this.binding as FragmentMedicalRecordMainBinding).rvMedicalRecord.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainViewModel.trackMedicalRecord(MedicalRecordEvent(viewList = "view"))
        val binding = this.binding as FragmentMedicalRecordMainBinding
        binding.rvMedicalRecord.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMedicalRecord.adapter = recordAdapter
        // collectLatest cancels the work for the previous user when a new user is emitted.
        viewLifecycleOwner.lifecycleScope.launch {
            commonViewModel.userFlow.collectLatest { user ->
                with(binding) {
                    ivDoctor.loadImage(user.patientAvatar)
                    tvPatientName.text = user.name
                    tvPatientHrn.text = user.hospitalRegistrationNumber
                }
            }
        }
       // A separate coroutine, because observeUserForMedicalRecord suspends for as long as the
       // user flow keeps emitting.
       viewLifecycleOwner.lifecycleScope.launch {
            observeUserForMedicalRecord()
        }
        binding.ibBackArrow.setOnClickListener(
            MedicalRecordClickListener(
                this,
                1
            )
        )
        binding.ibFilter.setOnClickListener(
            MedicalRecordClickListener(
                this,
                0
            )
        )
        // first() reads the current user once, then requests a load with refresh set to true. This
        // runs on the fragment's scope, not the view's.
        binding.swipeRefreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                val user = commonViewModel.userFlow.first()
                mainViewModel.getMedicalRecord(user.patientId, true)
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, MedicalRecordBackCallback(this))
        // Observing with viewLifecycleOwner stops updates once the view is gone.
        mainViewModel.medicalRecords.observe(viewLifecycleOwner) { records ->
            onRecordsLoaded(this, binding, records)
        }
        mainViewModel.run {
            isLoading.observe(viewLifecycleOwner, LoadingObserver(binding, 0))
            errorMessage.observe(viewLifecycleOwner, MedicalRecordMainHandler(this@MedicalRecordMainFragment))
            isSecondaryLoading.observe(viewLifecycleOwner, LoadingObserver(binding, 1))
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentMedicalRecordMainBinding {
        return FragmentMedicalRecordMainBinding.inflate(inflater)
    }

    /**
     * Each emitted user triggers a load with refresh set to false.
     */
    private suspend fun observeUserForMedicalRecord() {
        commonViewModel.userFlow.collectLatest { user ->
            mainViewModel.getMedicalRecord(user.patientId, false)
        }
    }

    /**
     * The pull-to-refresh load: the current user's records with the refresh flag true.
     */
    suspend fun refreshMedicalRecord() {
        // Unlike the swipe handler, this keeps collecting and reloads for every emitted user. It
        // suspends until the flow ends or the caller is cancelled.
        commonViewModel.userFlow.collectLatest { user ->
            mainViewModel.getMedicalRecord(user.patientId, true)
        }
    }
}
