/*
 * Shows the investigations for the medical record picked in the parent fragment, and opens a
 * detail screen when one is tapped. The record view model is shared with the parent. Each
 * detailParam it emits cancels the previous collection and starts a new one on
 * commonViewModel.user. Each user that collection emits then triggers a new getInvestigation
 * query. Results from investigationViewModel fill the adapter and the empty view, and error
 * messages open a dialog.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.investigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ListScreenBinding
import app.investigation.InvestigationItemAdapter
import app.medical.InvestigationQuery
import app.medicalrecord.nav.ActionMedicalRecordDetailToInvestigationDetail
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InvestigationFragment : BaseBottomTabFragment<ListScreenBinding>(){

    companion object {
        /** The index the tab's list observer takes by default. */
        const val DEFAULT_INDEX = 0
    }

    @JvmField var patientName: String = ""
    @JvmField var doctorName: String = ""
    @JvmField var patientId: String = ""
    private var userJob: Job? = null

    /**
     * Created on first use and kept as a fragment property, so it outlives each view. A tap reads
     * the current detailParam and turns a missing facility, registration or doctor name into an
     * empty string. It then navigates with the parent fragment's NavController.
     */
    val adapter by lazy {
        InvestigationItemAdapter { item ->
            lifecycleScope.launch {
                // The doctor name comes straight from detailParam, not from the doctorName field
                // set by the observer below.
                val authorizedName = medicalRecordViewModel.detailParam.value?.doctorName ?: ""
                val investigationData = InvestigationDetailUiData(
                    facilityId = medicalRecordViewModel.detailParam.value?.facilityId ?: "",
                    registrationId = medicalRecordViewModel.detailParam.value?.registrationId ?: "",
                    diagSampleId = item.diagSampleId.toString(),
                    serviceId = item.serviceId.toString(),
                    oPip = item.oPIP,
                    doctorName = authorizedName,
                    departmentId = item.departmentId
                )
                requireParentFragment().findNavController().navigate(
                    ActionMedicalRecordDetailToInvestigationDetail(investigationData)
                )
            }
        }
    }

    /**
     * Scoped to the parent fragment, so this tab sees the same detailParam and detailResult
     * objects the parent holds.
     */
    private val medicalRecordViewModel: MedicalRecordDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val commonViewModel: CommonViewModel by viewModels()
    private val investigationViewModel: InvestigationViewModel by viewModels()
    /**
     * reset runs on every resume, before super.onResume.
     */
    override fun onResume() {
        investigationViewModel.reset()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Null results are skipped, and any non-null result ends the loading state.
        medicalRecordViewModel.detailResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            investigationViewModel.endLoading()
        }

        medicalRecordViewModel.detailParam.observe(viewLifecycleOwner) { uiData ->
            uiData ?: return@observe
            // A null doctor name is stored as an empty string.
            doctorName = uiData.doctorName ?: ""
            // Reload the investigations whenever the signed-in user is emitted
            userJob?.cancel()
            // Tied to the view lifecycle scope, so collection stops when the view is destroyed.
            // Cancelling the old job first means only the latest uiData is used to build queries.
            userJob = viewLifecycleOwner.lifecycleScope.launch {
                commonViewModel.user.collect { user ->
                    investigationViewModel.getInvestigation(
                        InvestigationQuery(
                            user.patientId,
                            uiData.facilityId,
                            uiData.registrationId ?: "",
                            uiData.encounterId
                        )
                    )
                }
            }
        }

        // The list is handed to the adapter unchanged, whether null, empty or full.
        investigationViewModel.investigations.observe(viewLifecycleOwner) { investigations ->
            adapter.submitList(investigations)
            // The empty view shows for both a null list and an empty one.
            binding.emptyView.isVisible = investigations.isNullOrEmpty()
        }

        investigationViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            message ?: return@observe
            showErrorMessage(message)
        }
    }

    override fun onDestroyView() {
        // The lazy adapter lives longer than the view, so it is detached here before
        // super.onDestroyView runs.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun showErrorMessage(message: String) {
        val positiveText = getString(android.R.string.ok)
        showAlertDialog {
            setMessage(message)
            addPositiveButton(positiveText) { _: Int, dialog -> dialog.dismiss() }
        }
    }

    /**
     * Checks the three views in order, and id always holds the one currently being looked up. The
     * first view that is missing gets named in the exception. For example, if pb_loading is found
     * but rv_investigation is not, the message names rv_investigation.
     */
    override fun setBinding(inflater: LayoutInflater): ListScreenBinding {
        val view = inflater.inflate(R.layout.fragment_investigation, null, false)
        var id = R.id.pb_loading
        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_loading) != null) {
            id = R.id.rv_investigation
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_investigation)
            if (recyclerView != null) {
                id = R.id.tv_no_record
                val noRecordView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_no_record)
                if (noRecordView != null) {
                    return ListScreenBinding(view as ConstraintLayout, recyclerView, noRecordView)
                }
            }
        }
        // Turns the failing id into its resource name for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

}
