/*
 * Shows one medical record's detail as five collapsible sections, each a card header over a
 * RecyclerView list. The fragment shares MedicalRecordDetailViewModel with its parent fragment,
 * observes detailResult and hands each list to its own adapter. createBinding inflates the layout
 * and looks up every required view by id, throwing if any is absent. Adapters are attached in
 * onViewCreated and detached in onDestroyView, while the adapter instances themselves belong to
 * the fragment.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.innermedicalrecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.complaint.ChiefComplaintAdapter
import com.google.android.material.card.MaterialCardView
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.InnerMedicalRecordBinding
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel
import diagnosis.DiagnosisAdapter
import app.history.HistoryAdapter
import order.OrderAdapter
import sybetro.SybeTroAdapter

@AndroidEntryPoint
class InnerMedicalRecordFragment : Hilt_InnerMedicalRecordFragment<InnerMedicalRecordBinding>() {
    /**
     * Created on first access in onViewCreated; because they are fragment fields, the same adapter
     * instances are reused when the view is destroyed and recreated.
     */
    val chiefComplaintAdapter by lazy {
        ChiefComplaintAdapter()
    }
    val historyAdapter by lazy {
        HistoryAdapter()
    }
    val diagnosisAdapter by lazy {
        DiagnosisAdapter()
    }
    val sybeTroAdapter by lazy {
        SybeTroAdapter()
    }
    val orderAdapter by lazy {
        OrderAdapter()
    }
    /**
     * Scoped to the parent fragment via ownerProducer, so this fragment reads the same ViewModel
     * instance and detailResult as its parent; requireParentFragment throws if this fragment is
     * not hosted as a child.
     */
    val viewModel: MedicalRecordDetailViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Each list needs its own vertical LinearLayoutManager; a RecyclerView without a
            // layout manager lays out no items.
            rvChiefComplaint.layoutManager = LinearLayoutManager(requireContext())
            rvHistory.layoutManager = LinearLayoutManager(requireContext())
            rvDiagnosis.layoutManager = LinearLayoutManager(requireContext())
            rvSybeTro.layoutManager = LinearLayoutManager(requireContext())
            rvOrder.layoutManager = LinearLayoutManager(requireContext())
            rvChiefComplaint.adapter = chiefComplaintAdapter
            rvHistory.adapter = historyAdapter
            rvDiagnosis.adapter = diagnosisAdapter
            rvSybeTro.adapter = sybeTroAdapter
            rvOrder.adapter = orderAdapter
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed and
            // avoids stacking observers when the view is recreated; a null result is skipped,
            // leaving the lists as they were.
            viewModel.detailResult.observe(this@InnerMedicalRecordFragment.viewLifecycleOwner) { result ->
                result?.let {
                    chiefComplaintAdapter.submitList(it.chiefComplaint)
                    historyAdapter.submitList(it.history)
                    diagnosisAdapter.submitList(it.diagnosis)
                    sybeTroAdapter.submitList(it.sybeTro)
                    orderAdapter.submitList(it.orders)
                }
            }

            // The three lists must keep the same order, because one index ties a card to its list
            // and arrow; for example index 2 pairs cvDiagnosis with rvDiagnosis and ivDiagnosis.
            val cardViews =
                listOf(cvChiefComplaint, cvHistory, cvDiagnosis, cvSybeTro, cvOrder)
            val recyclerViews =
                listOf(rvChiefComplaint, rvHistory, rvDiagnosis, rvSybeTro, rvOrder)
            val ivViews = listOf(ivChiefComplaint, ivHistory, ivDiagnosis, ivSybeTro, ivOrder)
            // Each card expands or collapses the list at the same position
            cardViews.forEachIndexed { index, cardView ->
                cardView.setOnClickListener {
                    // The new state is the opposite of the list's current visibility: a hidden
                    // list is shown and its arrow set to point up, a shown list is hidden (GONE)
                    // and its arrow set to point down.
                    val expand = !recyclerViews[index].isVisible
                    recyclerViews[index].isVisible = expand
                    if (expand) {
                        ivViews[index].setImageResource(R.drawable.ic_arrow_up)
                    } else {
                        ivViews[index].setImageResource(R.drawable.ic_arrow_down)
                    }
                }
            }
        }
    }

    /**
     * The adapters outlive the view, so they are detached here to drop the RecyclerViews'
     * references to them before the view is torn down.
     */
    override fun onDestroyView() {
        binding.rvChiefComplaint.adapter = null
        binding.rvHistory.adapter = null
        binding.rvDiagnosis.adapter = null
        binding.rvSybeTro.adapter = null
        binding.rvOrder.adapter = null
        super.onDestroyView()
    }

    /**
     * Inflated with no parent and not attached; the layout's root must be a NestedScrollView for
     * the cast when the binding is built.
     */
    override fun createBinding(inflater: LayoutInflater): InnerMedicalRecordBinding {
        val view = inflater.inflate(R.layout.fragment_inner_medical_record, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.cv_chief_complaint
        // Any missing view exits only this labelled lambda, falling through to the error lines
        // with id still naming the failed lookup; for example, if cv_history is absent, id equals
        // R.id.cv_history at exit.
        run bind@{
            val cvChiefComplaint =
                ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@bind
            id = R.id.cv_diagnosis
            val cvDiagnosis = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@bind
            id = R.id.cv_history
            val cvHistory = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@bind
            id = R.id.cv_order
            val cvOrder = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@bind
            id = R.id.cv_plan_of_care
            // The plan_of_care views fill the SybeTro slots of the binding.
            val cvSybeTro = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@bind
            id = R.id.iv_Chief_Complaint
            val ivChiefComplaint =
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.iv_diagnosis
            val ivDiagnosis = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.iv_history
            val ivHistory = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.iv_order
            val ivOrder = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.iv_plan_of_care
            val ivSybeTro = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            // These LinearLayout and TextView lookups are not kept; they only make the binding
            // fail when one of those views is absent.
            id = R.id.ll_chief_complaint
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_diagnosis
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_history
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_order
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_plan_of_care
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.rv_chief_complaint
            val rvChiefComplaint = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
            id = R.id.rv_diagnosis
            val rvDiagnosis = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
            id = R.id.rv_history
            val rvHistory = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
            id = R.id.rv_order
            val rvOrder = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
            id = R.id.rv_plan_of_care
            val rvSybeTro = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
            id = R.id.tv_chief_complaint
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_diagnosis
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_history
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_order
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_plan_of_care
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            // Arguments are passed positionally, so their order must match the binding
            // constructor's parameters; the root cast throws ClassCastException if the layout's
            // root is another view type.
            return InnerMedicalRecordBinding(
                view as NestedScrollView,
                cvChiefComplaint,
                cvDiagnosis,
                cvHistory,
                cvOrder,
                cvSybeTro,
                ivChiefComplaint,
                ivDiagnosis,
                ivHistory,
                ivOrder,
                ivSybeTro,
                rvChiefComplaint,
                rvDiagnosis,
                rvHistory,
                rvOrder,
                rvSybeTro,
            )
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
