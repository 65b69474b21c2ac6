/*
 * Shows one medical record encounter. The screen builds its view binding by hand, fills the doctor
 * name and date from navigation arguments, and picks a tab set from the encounter type. The view
 * model then gets the arguments twice: once as stored parameters and once to start the fetch. Its
 * detail, loading and error LiveData are observed for as long as the view lives, and error text is
 * shown in an alert dialog.
 */
package dev.quatavel.heal.features.medicalrecord.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.MedicalRecordDetailBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import events.MedicalRecord
import app.medicalrecord.nav.MedicalRecordDetailFragmentArgs
import observers.ObserverCallbacks
import app.tabs.TabPagerAdapter
import app.ui.TabTextConfigurator
import app.ui2.scaleRecyclerTouchSlop

@AndroidEntryPoint
class MedicalRecordDetailFragment : Hilt_MedicalRecordDetailFragment<MedicalRecordDetailBinding>() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0


        /**
         * Does nothing when the message is null, so a reset error value raises no dialog.
         * Otherwise it shows the message with an OK button that only dismisses the dialog.
         */
        fun showErrorMessage(
            context: MedicalRecordDetailFragment,
            errorMessage: String?
        ) {
            if (errorMessage != null) {
                val dOkLabel = context.getString(R.string.lbl_ok)

                context.requireContext().showAlertDialog(R.style.AlertDialogTheme) {
                    setMessage(errorMessage)
                        .addPositiveButton(dOkLabel) { _, dialog ->
                            dialog.dismiss()
                        }
                }
            }
        }
    }


    private val viewModel: MedicalRecordDetailViewModel by viewModels()
    private val args: MedicalRecordDetailFragmentArgs by navArgs()


    /**
     * Looks up each required child in a fixed order: back arrow, progress bar, tab layout, date,
     * doctor name, then view pager. The return is reached only when every lookup succeeds, and the
     * progress bar is only checked for presence.
     */
    override fun createBinding(inflater: LayoutInflater): MedicalRecordDetailBinding {
        // The layout is inflated with no parent and without attaching, so the root is returned
        // detached.
        val view = inflater.inflate(R.layout.fragment_medical_record_detail, null, false)

        // the id of the first missing view is reported in the exception
        var id = R.id.ib_back_arrow
        val ibBackArrow = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (ibBackArrow != null) {
            id = R.id.pb_loading
            if (ViewBindings.findChildViewById<ProgressBar>(view, id) != null) {
                id = R.id.tab_detail
                val tabDetail = ViewBindings.findChildViewById<TabLayout>(view, id)
                if (tabDetail != null) {
                    id = R.id.tv_date
                    val tvDate = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvDate != null) {
                        id = R.id.tv_doctor_name
                        val tvDoctorName = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvDoctorName != null) {
                            id = R.id.viewPager
                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                            if (viewPager != null) {
                                // The cast needs the layout root to be a ConstraintLayout; any
                                // other root type fails here with a ClassCastException.
                                return MedicalRecordDetailBinding(
                                    view as ConstraintLayout,
                                    ibBackArrow,
                                    tabDetail,
                                    tvDate,
                                    tvDoctorName,
                                    viewPager
                                )
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last value assigned. For example, if tv_date is missing, the message
        // names tv_date even though the three views before it were found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Analytics are recorded before any view is filled, using the doctor name as the detail
        // value.
        viewModel.trackMedicalRecord(
            MedicalRecord(
                viewDetail = args.params.doctorName,
            )
        )

        // set data to screen
        binding.tvDoctorName.text = args.params.doctorName
        // A null encounter date leaves the text null, which a TextView shows as empty.
        binding.tvDate.text = args.params.encounterDate?.formatDate()

        // set up tabs
        if (!args.params.encounterType.isNullOrEmpty()) {
            // When the type is null or empty, neither branch runs, so no adapter or mediator is
            // set and the pager stays empty. This check is a case-sensitive substring match: "OPD"
            // and "OPD-REVISIT" take this branch, while "opd" or "IPD" go to the else branch.
            if ("OPD" in args.params.encounterType.orEmpty()) {
                // opd
                val tabLabels = arrayOf(
                    getString(R.string.lbl_tab_prescription),
                    getString(R.string.lbl_tab_investigation),
                    getString(R.string.lbl_tab_medical_record),
                    getString(R.string.lbl_tab_vital_value),
                    getString(R.string.lbl_tab_billing)
                )

                // set up view pager
                val viewPagerAdapter = TabPagerAdapter(childFragmentManager, lifecycle, 2)
                // The adapter must be set before the mediator below is attached, because
                // TabLayoutMediator.attach throws when the pager has no adapter.
                binding.viewPager.apply {
                    adapter = viewPagerAdapter
                    scaleRecyclerTouchSlop(5)
                }

                // Attaching links the tabs and the pager both ways: selecting a tab moves the
                // pager, and swiping updates the selected tab. Titles come from tabLabels through
                // the configurator.
                TabLayoutMediator(
                    binding.tabDetail,
                    binding.viewPager,
                    TabTextConfigurator(tabLabels, 5)
                ).attach()
            } else {
                // ipd
                val tabLabels = arrayOf(
                    getString(R.string.lbl_tab_investigation),
                    getString(R.string.lbl_tab_discharge_summary),
                    getString(R.string.lbl_tab_medical_record),
                    getString(R.string.lbl_tab_vital_value),
                    getString(R.string.lbl_tab_billing)
                )

                // set up view pager
                val viewPagerAdapter = TabPagerAdapter(childFragmentManager, lifecycle, 1)
                // Same order as the other branch: the adapter is set first so the mediator attach
                // below finds it.
                binding.viewPager.apply {
                    adapter = viewPagerAdapter
                    scaleRecyclerTouchSlop(5)
                }

                TabLayoutMediator(
                    binding.tabDetail,
                    binding.viewPager,
                    TabTextConfigurator(tabLabels, 4)
                ).attach()
            }
        }


        // init
        binding.ibBackArrow.setOnClickListener {
            findNavController().navigateUp()
        }

        // setup observer
        viewModel.detailResult.observe(viewLifecycleOwner, ObserverCallbacks.detailResult)
        // Observers use viewLifecycleOwner, so they stop with the view, and a recreated view
        // receives the latest stored values again.
        viewModel.loading.observe(viewLifecycleOwner, ObserverCallbacks.loading)
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorMessage(this, it)
        }

        // fetch data
        viewModel.setMedicalRecordDetailParam(
            args.params.facilityId,
            args.params.registrationId,
            args.params.encounterId,
            args.params.encounterType,
            args.params.doctorName,
            args.params.hri
        )

        // Only facility, encounter and hri reach the fetch; the other arguments are kept only
        // through setMedicalRecordDetailParam. This runs on every onViewCreated, so a recreated
        // view fetches again.
        viewModel.getMedicalRecordDetail(
            args.params.facilityId,
            args.params.encounterId,
            args.params.hri
        )
    }
}
