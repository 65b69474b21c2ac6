/*
 * Lists the chief complaints from the detail result of the view model it shares with its parent
 * fragment. One lazily built adapter lives as long as the fragment: it is attached to the list
 * each time the view is created, refilled on every result change, and detached when the view is
 * destroyed.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.chiefcomplaint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.complaint.ChiefComplaintAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentChiefComplaintBinding
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel

@AndroidEntryPoint
class ChiefComplaintFragment : Hilt_ChiefComplaintFragment<FragmentChiefComplaintBinding>() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.rvChiefComplaint.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ChiefComplaintFragment.adapter
        }

        // Observing with the view lifecycle stops updates when the view is gone and gives a
        // recreated view one fresh observer; a null result submits null.
        viewModel.detailResult.observe(viewLifecycleOwner) {
            adapter.submitList(it?.patientChiefComplaint)
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter first means the destroyed list no longer holds the adapter, which
        // the fragment keeps.
        binding.rvChiefComplaint.adapter = null
        super.onDestroyView()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentChiefComplaintBinding =
        FragmentChiefComplaintBinding.inflate(inflater)

    // Shares the detail view model with the owning fragment
    private val viewModel: MedicalRecordDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val adapter by lazy { ChiefComplaintAdapter() }
}
