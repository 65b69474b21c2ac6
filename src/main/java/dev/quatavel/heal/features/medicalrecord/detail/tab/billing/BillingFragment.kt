/*
 * Shows the billing tab of a medical record detail screen. It builds its view binding by hand,
 * observes the billing view model for rows, loading state and errors, and opens a billing detail
 * screen when an invoice row is tapped. Each emission of the parent's detail parameter starts
 * observeBillingForUser, which asks billingViewModel for bills. The resulting billingList updates
 * pass through updateBillingList into billingAdapter. The adapter lives as long as the fragment,
 * but it is attached to the RecyclerView only between setupRecyclerView and onDestroyView.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentBillingBinding
import billing.BillingAdapter
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.AppFragment
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel
import kotlinx.coroutines.launch
import app.ui2.hideGone
import app.ui2.show

@AndroidEntryPoint
class BillingFragment : Hilt_BillingFragment<FragmentBillingBinding>() {
    internal val billingViewModel by viewModels<BillingViewModel>()
    internal val commonViewModel by viewModels<CommonViewModel>()
    /**
     * Scoped to the parent fragment, so this tab shares the parent's instance and reads the same
     * detailParam instead of getting a fresh one.
     */
    private val medicalRecordDetailViewModel by viewModels<MedicalRecordDetailViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Lazy and held by the fragment, so one adapter is reused across view recreations; a tapped
     * item whose billing is null navigates nowhere.
     */
    internal val billingAdapter by lazy {
        BillingAdapter { sortedBilling ->
            sortedBilling.billing?.let { // Ensure sortedBilling.billing is not null
                findNavController().navigate(
                    R.id.action_medicalRecordDetailFragment_to_billingDetailFragment,
                    Bundle().apply {
                        putString("invoice_id", sortedBilling.billing.invoiceId.toString())
                        // The referring doctor is read from the parent's detail parameter at tap
                        // time; with no parameter an empty string is sent.
                        putString(
                            BILLING_REFERRED_BY,
                            medicalRecordDetailViewModel.detailParam.value?.doctorName ?: ""
                        )
                    },
                    null
                )
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentBillingBinding {
        val view = inflater.inflate(R.layout.fragment_billing, null, false)
        // missingId is set just before each lookup, so a failed lookup names that view; for
        // example, if rv_billing is absent, the exception names rv_billing's resource.
        var missingId = R.id.pb_loading
        val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_loading)
        if (pbLoading != null) {
            missingId = R.id.rv_billing
            val rvBilling = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_billing)
            if (rvBilling != null) {
                missingId = R.id.tv_no_record
                val tvNoRecord = ViewBindings.findChildViewById<TextView>(view, R.id.tv_no_record)
                if (tvNoRecord != null) {
                    // The cast requires the layout's root view to be a ConstraintLayout.
                    return FragmentBillingBinding(view as ConstraintLayout, pbLoading, rvBilling, tvNoRecord)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingReady(binding: FragmentBillingBinding) {}

    override fun onDestroyView() {
        // Runs on every view teardown, before the base class destroys the view, so billing state
        // is reset each time this tab's view goes away.
        billingViewModel.clearState()
        // The adapter outlives the view, so it is detached here to stop it from holding on to the
        // destroyed RecyclerView.
        binding.rvBilling.adapter = null
        super.onDestroyView()
    }

    override fun observeViewModels(binding: FragmentBillingBinding) {
        billingViewModel.billingList.observe(viewLifecycleOwner) { billingList ->
            viewLifecycleOwner.lifecycleScope.launch { updateBillingList(billingList, binding) }
        }
        billingViewModel.billingLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.pbLoading.apply {
                if (isLoading) show() else hideGone()
            }
        }
        billingViewModel.billingErrorMessage.observe(viewLifecycleOwner) { message ->
            showErrorMessage(message, getString(android.R.string.ok))
        }
        medicalRecordDetailViewModel.detailParam.observe(viewLifecycleOwner) { param ->
            viewLifecycleOwner.lifecycleScope.launch { observeBillingForUser(param) }
        }
    }

    override fun setupRecyclerView(binding: FragmentBillingBinding) {
        binding.rvBilling.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBilling.adapter = billingAdapter
    }

    private fun showErrorMessage(message: String, buttonText: String) {
        // The dialog gets the message and one positive button that dismisses it.
        showAlertDialog(ErrorDialogSetup(message, buttonText))
    }

    companion object {
        private const val BILLING_REFERRED_BY = "referred_by"
    }
}
