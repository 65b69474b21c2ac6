package dev.quatavel.heal.features.medicalrecord.detail.tab.order

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.RecyclerPanelBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import orders.OrderAdapter

@AndroidEntryPoint
class OrderFragment : BaseFragment<RecyclerPanelBinding>() {

    /**
     * Scoped to the parent fragment so every tab shares one detail result; this throws if the
     * fragment is not hosted inside another fragment.
     */
    private val viewModel: dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val orderAdapter by lazy { OrderAdapter() }

    override fun createBinding(inflater: android.view.LayoutInflater): RecyclerPanelBinding {
        // The root must be a ConstraintLayout, or the cast below throws.
        val view = inflater.inflate(R.layout.fragment_order, null, false)
        // Fails fast, naming the resource, if the layout lacks rv_order.
        val rvOrder = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_order)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv_order)
            )
        return RecyclerPanelBinding(view as ConstraintLayout, rvOrder)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        binding.rvOrder.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.rvOrder.adapter = orderAdapter

        // Loading and Failure leave the current list shown.
        viewModel.detailResult.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is dev.quatavel.heal.app.resource.Resource.Loading -> Unit
                is dev.quatavel.heal.app.resource.Resource.Success -> {
                    // Orders from all care plans become one list, kept in care plan order; plans
                    // with 2 and 3 orders give 5 rows.
                    val orders = resource.value.data.careplan.flatMap { it.service_orders }
                    orderAdapter.submitList(orders)
                }
                is dev.quatavel.heal.app.resource.Resource.Failure -> Unit
            }
        }
    }
}
