/*
 * Shows a visit's orders in a vertical list, reading them from the detail view model held by the
 * parent fragment instead of fetching them itself. createBinding inflates the order layout by hand
 * and throws if the list view is absent. onViewCreated attaches the adapter and observes the
 * shared detail, and onDestroyView detaches the adapter before the base class tears the view down.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.order

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.RecyclerPanelBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import order.OrderAdapter

@AndroidEntryPoint
class OrderFragment : Hilt_OrderFragment<RecyclerPanelBinding>() {

    /**
     * Scoped to the parent fragment, so every child that asks the parent for this view model gets
     * the same instance and its loaded detail.
     */
    private val viewModel: dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    val orderAdapter by lazy { OrderAdapter() }

    override fun createBinding(inflater: android.view.LayoutInflater): RecyclerPanelBinding {
        // Inflated with no parent, so no root layout params are applied at this point.
        val view = inflater.inflate(R.layout.fragment_order, null, false)
        val rvOrder = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_order)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv_order)
            )
        return RecyclerPanelBinding(view as ConstraintLayout, rvOrder)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = orderAdapter

        // A null detail leaves the current list shown.
        viewModel.detailResult.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                null -> Unit
                else -> {
                    // The visit's orders, in the server's order.
                    val orders = resource.patientOrder
                    orderAdapter.submitList(orders)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The lazy adapter lives as long as the fragment, so clearing it here stops it from
        // holding on to the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
