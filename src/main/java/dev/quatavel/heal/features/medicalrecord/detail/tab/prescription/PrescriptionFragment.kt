/*
 * Shows the prescriptions of the medical record loaded by the parent detail screen as a vertical
 * list, with a no-record label when the list is empty. The view model is scoped to the parent
 * fragment, so this tab reads the same detailResult as the parent screen rather than loading its
 * own. onViewCreated attaches the lazily built adapter to the RecyclerView and then observes
 * detailResult, pushing each new result into the adapter. createBinding builds the view binding by
 * hand and throws when a required view is missing.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.prescription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPrescriptionBinding
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel
import prescription.PrescriptionAdapter

@AndroidEntryPoint
class PrescriptionFragment : Hilt_PrescriptionFragment<FragmentPrescriptionBinding>() {

    val mAdapter by lazy { PrescriptionAdapter() }

    // Shared with the parent medical record detail screen.
    private val viewModel: MedicalRecordDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        setupRecyclerView()
        observeValue()
    }

    private fun observeValue() {
        with(binding) {
            // Observing with viewLifecycleOwner ties the subscription to the view, so a recreated
            // view registers a fresh observer instead of stacking old ones. A null result becomes
            // an empty list, which makes tvNoRecord visible.
            viewModel.detailResult.observe(viewLifecycleOwner) { data ->
                val prescriptions = data?.patientPrescription.orEmpty()
                mAdapter.submitList(prescriptions)
                tvNoRecord.isVisible = prescriptions.isEmpty()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvPrescription.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it here stops it from
        // referencing the destroyed RecyclerView.
        binding.rvPrescription.adapter = null
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentPrescriptionBinding {
        val view = inflater.inflate(R.layout.fragment_prescription, null, false)
        // id always holds the id of the view just looked up, so a failed lookup reports exactly
        // that view's resource name.
        var id = R.id.rv_prescription
        val rvPrescription = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (rvPrescription != null) {
            id = R.id.tv_no_record
            val tvNoRecord = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvNoRecord != null) {
                return FragmentPrescriptionBinding(view as ConstraintLayout, rvPrescription, tvNoRecord)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
