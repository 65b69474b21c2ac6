/*
 * Shows the patient history of a medical record as a list. inflateBinding builds the binding after
 * checking that rv_history exists. onViewCreated gives the list a LinearLayoutManager and the
 * HistoryAdapter, then observes detailResult from the parent fragment's
 * MedicalRecordDetailViewModel and submits each result's patientHistory. onDestroyView detaches
 * the adapter before the base teardown runs.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.RecyclerContentBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel
import app.history.HistoryAdapter

@AndroidEntryPoint
class HistoryFragment:
    Hilt_HistoryFragment<RecyclerContentBinding>() {
    /**
     * The adapter is created once per fragment instance, so it outlives the view and is attached
     * again when the view is recreated.
     */
    private val mAdapter by lazy { HistoryAdapter() }
    // Shares the view model owned by the parent fragment
    private val viewModel by viewModels<MedicalRecordDetailViewModel>(ownerProducer = { requireParentFragment() })
    override fun inflateBinding(inflater: LayoutInflater): RecyclerContentBinding {
        val view = inflater.inflate(R.layout.fragment_history,null,false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_history)
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.rv_history)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return RecyclerContentBinding(view as ConstraintLayout, recyclerView)
    }
    override fun onViewCreated(view: View, bundle: Bundle?) {
        setupRecyclerView(binding!!)
        setupRecyclerView(binding!!)
        binding!!
        // The observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        // A null result is passed on as a null list.
        viewModel.detailResult.observe(viewLifecycleOwner) {
            mAdapter.submitList(it?.patientHistory)
        }
    }

    override fun onDestroyView() {
        // The adapter is cleared before super so the RecyclerView no longer holds the adapter,
        // which lives longer than the view.
        binding!!.recyclerView.adapter = null
        super.onDestroyView()
    }

    fun setupRecyclerView(binding: RecyclerContentBinding) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

}
