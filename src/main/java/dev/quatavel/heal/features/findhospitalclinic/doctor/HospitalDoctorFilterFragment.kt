/*
 * Runs a doctor filter screen. It builds its view binding by hand, restores four checkbox filters
 * from a view model shared with the activity, and lists specialities in a one-column RecyclerView
 * whose rows are chosen through a SelectionTracker. Speciality data flows from getSpecialities()
 * into specialitiesFlow, and each LanguageList result is submitted to the adapter before the saved
 * speciality key is selected again. Clicks and checks are passed to listener objects that get this
 * fragment and an int code telling which view fired. applyEnabledFlow is a public field: code
 * holding the fragment can set it, and the view reflects it on btnApply.
 */
package dev.quatavel.heal.features.findhospitalclinic.doctor

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentHospitalDoctorFilterBinding
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel
import app.doctor.filter.DoctorFilterAdapter
import app.doctor.filter.ParentTouchListener
import app.extensions.setEnabledState
import features.doctor.navigation.HospitalDoctorFilterCheckListener
import features.doctor.navigation.HospitalDoctorFilterClickListener
import features.doctor.navigation.HospitalDoctorFilterFragmentArgs
import features.doctor.navigation.HospitalDoctorSelectionObserver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import app.result2.LanguageState
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup

@AndroidEntryPoint
class HospitalDoctorFilterFragment : Hilt_HospitalDoctorFilterFragment<FragmentHospitalDoctorFilterBinding>() {
    val navArgs: HospitalDoctorFilterFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the filter values outlive this fragment and are shared with any
     * other fragment of the same activity that asks for this view model.
     */
    val viewModel: DoctorFilterViewModel by activityViewModels()
    /**
     * Created once per fragment instance, not per view, so it survives view recreation;
     * onDestroyView detaches it from the old RecyclerView.
     */
    val adapter by lazy {
        DoctorFilterAdapter()
    }

    /**
     * Starts false, so Apply is disabled until something emits true; a StateFlow hands its latest
     * value to each new collector, so a recreated view picks up the current state.
     */
    @JvmField val applyEnabledFlow = MutableStateFlow(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // create recyclerview
        binding.rvAppointmentType.layoutManager =
            GridLayoutManager(requireContext(), 1)
        // The adapter is attached before the tracker is built, and the tracker is handed to the
        // adapter before any list arrives, so selectItem in the collector below always has a
        // tracker.
        binding.rvAppointmentType.adapter = adapter
        // create selection tracker
        val selectionTrackerBuilder =
            SelectionTracker.Builder("hospital-specialities-sel",
                binding.rvAppointmentType,
                PositionKeyProvider(DEFAULT_INDEX),
                RecyclerDetailsLookup(binding.rvAppointmentType, 0),
                StorageStrategy.createLongStorage()
            )
        // This predicate accepts any key at any time and sets no single-item limit; the
        // SelectionTracker itself allows more than one key to be selected.
        selectionTrackerBuilder.withSelectionPredicate(SelectionPredicates.createSelectAnything())
        val selectionTracker = selectionTrackerBuilder.build()
        selectionTracker.addObserver(
            HospitalDoctorSelectionObserver(this, selectionTracker)
        )
        adapter.selectionTracker = selectionTracker
        // load data
        viewModel.getSpecialities()

        // bind data
        with(binding) {
            // A null filter field shows as unchecked. The boxes are set here, before the change
            // listeners below are attached, so restoring them does not fire those listeners.
            chkInperson.isChecked = viewModel.filter.inPerson ?: false
            chkFemale.isChecked = viewModel.filter.femaleSelected ?: false
            chkMale.isChecked = viewModel.filter.maleSelected ?: false
            chkOnline.isChecked = viewModel.filter.online ?: false
        }

        with(binding) {
            // Code 0 is used for the available-date row; the header and button listeners below use
            // codes 1 to 4.
            llAvailableDate.setOnClickListener(
                HospitalDoctorFilterClickListener(this@HospitalDoctorFilterFragment, 0)
            )
        }

        // observe data
        viewLifecycleOwner.lifecycleScope.launch {
            (
                viewModel.specialitiesFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            ).collect { languageState ->
                when (languageState) {
                    is LanguageState.LanguageList -> {
                        adapter.submitList(languageState.items)
                        // Runs on every LanguageList emission, so the stored key is applied again
                        // each time the list is replaced; a null key or a false flag leaves the
                        // selection alone, and any other state is ignored.
                        viewModel.filter.specialityKey?.let { (longKey, nonNullKey) ->
                            if (nonNullKey) {
                                adapter.selectItem(longKey)
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }
        // Unlike the collector above, this one is not gated by flowWithLifecycle; it runs until
        // the view lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            applyEnabledFlow.collect {
                binding.btnApply.setEnabledState(it)
            }
        }
        // add listener

        with(binding) {
            // Codes: reset 4, apply 3, back arrow 1, cancel 2. Each instance gets the fragment and
            // its code.
            tvTitleReset.setOnClickListener(
                HospitalDoctorFilterClickListener(this@HospitalDoctorFilterFragment, 4)
            )
            btnApply.setOnClickListener(
                HospitalDoctorFilterClickListener(this@HospitalDoctorFilterFragment, 3)
            )
            ivBackArrow.setOnClickListener(
                HospitalDoctorFilterClickListener(this@HospitalDoctorFilterFragment, 1)
            )
            btnCancel.setOnClickListener(
                HospitalDoctorFilterClickListener(this@HospitalDoctorFilterFragment, 2)
            )
            // Check codes: female 0, male 1, online 2, in-person 3. These are attached in a
            // different order from the codes.
            chkMale.setOnCheckedChangeListener(HospitalDoctorFilterCheckListener(this@HospitalDoctorFilterFragment, 1))
            chkOnline.setOnCheckedChangeListener(HospitalDoctorFilterCheckListener(this@HospitalDoctorFilterFragment, 2))
            chkFemale.setOnCheckedChangeListener(HospitalDoctorFilterCheckListener(this@HospitalDoctorFilterFragment, 0))
            chkInperson.setOnCheckedChangeListener(HospitalDoctorFilterCheckListener(this@HospitalDoctorFilterFragment, 3))
        }
        // slide action
        val mSlideAnim = Slide().apply {
            // The button bar slides in and out from the bottom edge over 600 ms, and only
            // llButtons is animated.
            slideEdge = Gravity.BOTTOM
            duration = 600
            addTarget(binding.llButtons)
        }
        // A mutable boolean holder that starts false. It is handed to the touch listener, which
        // keeps it across touch events.
        val isButtonsVisible = Ref.BooleanRef()
        binding.rvAppointmentType.setOnTouchListener(
            ParentTouchListener(
                mSlideAnim,
                this,
                isButtonsVisible,
                1
            )
        )
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before the view is torn down to drop
        // the link between it and the destroyed RecyclerView.
        binding.rvAppointmentType.adapter = null
        super.onDestroyView()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentHospitalDoctorFilterBinding {
        // Inflated with no parent and not attached; the fragment base class is left to attach the
        // root.
        val view = inflater.inflate(R.layout.fragment_hospital_doctor_filter, null, false)
        // every required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.btn_apply
        // Views such as btn_space, imageView2, toolbar and tv_title_mid are looked up but not
        // kept, so their absence still fails the binding. Only when every lookup succeeds does the
        // return below exit the whole method.
        run {
            val btnApply = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.btn_cancel
            val btnCancel = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.btn_space
            ViewBindings.findChildViewById<Space>(view, id) ?: return@run
            id = R.id.chk_female
            val chkFemale = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = R.id.chk_inperson
            val chkInperson = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = R.id.chk_male
            val chkMale = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = R.id.chk_online
            val chkOnline = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = R.id.imageView2
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_back_arrow
            val ivBackArrow = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.ll_available_date
            val llAvailableDate = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ll_buttons
            val llButtons = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.rv_appointment_type
            val rvAppointmentType = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.toolbar
            ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: return@run
            id = R.id.tv_select_available_date
            val tvSelectAvailableDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_title_mid
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_title_reset
            val tvTitleReset = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The root must be a CoordinatorLayout; any other root type throws ClassCastException
            // here.
            return FragmentHospitalDoctorFilterBinding(
                view as CoordinatorLayout,
                btnApply,
                btnCancel,
                chkFemale,
                chkInperson,
                chkMale,
                chkOnline,
                ivBackArrow,
                llAvailableDate,
                llButtons,
                rvAppointmentType,
                tvSelectAvailableDate,
                tvTitleReset
            )
        }
        // Example: if chk_male is missing, id still holds R.id.chk_male, and the message carries
        // its full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Passed to PositionKeyProvider when the selection tracker is built.
         */
        const val DEFAULT_INDEX = 0
    }
}
