/*
 * Lists the detail's patientSybeTro entries in a vertical RecyclerView, fed by the detail view
 * model owned by the parent fragment. The binding is built by hand from the plan-of-care layout.
 * The observer is tied to the view's lifecycle, and the adapter is detached from the list whenever
 * the view is destroyed.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.sybetro

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ListOnlyBinding
import sybetro.SybeTroAdapter
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SybeTroFragment : Hilt_SybeTroFragment<ListOnlyBinding>() {

    private val viewModel: dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    val adapter by lazy { SybeTroAdapter() }

    override fun createBinding(inflater: android.view.LayoutInflater): ListOnlyBinding {
        // The cast at the return needs this layout's root to be a ConstraintLayout, or a
        // ClassCastException is thrown. The layout must also contain rv_plan_of_care, or the
        // lookup throws a NullPointerException.
        val view = inflater.inflate(R.layout.fragment_plan_of_care, null, false)
        val rvSybeTro = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_plan_of_care)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv_plan_of_care)
            )
        return ListOnlyBinding(view as ConstraintLayout, rvSybeTro)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even though
        // the fragment and its lazy adapter can outlive the view.
        viewModel.detailResult.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                null -> Unit
                else -> {
                    // One row per care plan; a null detail keeps the current rows.
                    adapter.submitList(resource.patientSybeTro)
                }

            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter first means the adapter keeps no reference to the old RecyclerView
        // when the fragment's view is recreated.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
