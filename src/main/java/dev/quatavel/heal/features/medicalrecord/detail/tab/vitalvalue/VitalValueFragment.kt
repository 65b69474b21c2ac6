/*
 * Shows the vital values of the medical record loaded by the parent detail screen as a vertical
 * list, with a no-record label when there are none. The view model is scoped to the parent
 * fragment, and the adapter is created lazily. onViewCreated attaches the adapter and then
 * observes detailResult, which refreshes the list and the label together. createBinding inflates
 * the layout and checks each expected child in a fixed order before it builds the binding.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.vitalvalue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentVitalValueBinding
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel
import vitals.VitalsAdapter

@AndroidEntryPoint
class VitalValueFragment : Hilt_VitalValueFragment<FragmentVitalValueBinding>() {

    /**
     * The adapter is created on first use and kept for the fragment's lifetime, so it survives
     * view recreation and is attached again in setupRecyclerView.
     */
    val mAdapter by lazy { VitalsAdapter() }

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
            // Null data or a null patientVitalValue both become an empty list. For example, an
            // empty result submits nothing and shows tvNoRecord, while three vitals show three
            // rows and hide the label.
            viewModel.detailResult.observe(viewLifecycleOwner) { data ->
                val vitals = data?.patientVitalValue.orEmpty()
                mAdapter.submitList(vitals)
                tvNoRecord.isVisible = vitals.isEmpty()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvVitalValue.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
    }

    override fun onDestroyView() {
        // Clears the adapter's hold on the RecyclerView before the view is torn down, since the
        // adapter outlives it.
        binding.rvVitalValue.adapter = null
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentVitalValueBinding {
        val view = inflater.inflate(R.layout.fragment_vital_value, null, false)
        // The three icons and three legend texts are only checked for presence and are not stored
        // in the binding; only rvVitalValue and tvNoRecord reach it. id follows the current
        // lookup, so if iv_normal is absent, the exception names iv_normal.
        var id = R.id.iv_critical
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = R.id.iv_normal
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = R.id.iv_warning
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.rv_vital_value
                    val rvVitalValue = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (rvVitalValue != null) {
                        id = R.id.tv_critical
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.tv_no_record
                            val tvNoRecord = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvNoRecord != null) {
                                id = R.id.tv_normal
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.tv_warning
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        return FragmentVitalValueBinding(view as ConstraintLayout, rvVitalValue, tvNoRecord)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
