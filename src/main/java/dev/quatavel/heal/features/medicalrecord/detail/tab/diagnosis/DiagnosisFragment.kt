/*
 * Lists the provisional diagnoses from the detail result held by the parent fragment's view model.
 * The fragment keeps one lazily built adapter, attaches it to the list each time the view is
 * created, feeds it on every result change and detaches it before the view goes away.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.diagnosis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDiagnosisBinding
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel
import diagnosis.DiagnosisAdapter

@AndroidEntryPoint
class DiagnosisFragment : Hilt_DiagnosisFragment<FragmentDiagnosisBinding>() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.rvDiagnosis.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DiagnosisFragment.adapter
        }

        // Scoped to the view lifecycle, so updates stop with the view; a null result submits null.
        viewModel.detailResult.observe(viewLifecycleOwner) {
            adapter.submitList(it?.patientProvisionalDiagnosis)
        }
    }

    override fun onDestroyView() {
        // Clearing it drops the old view's hold on the adapter, which the fragment keeps.
        binding.rvDiagnosis.adapter = null
        super.onDestroyView()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentDiagnosisBinding =
        FragmentDiagnosisBinding.inflate(inflater)

    // Shares the detail view model with the owning fragment
    private val viewModel: MedicalRecordDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val adapter by lazy { DiagnosisAdapter() }
}
