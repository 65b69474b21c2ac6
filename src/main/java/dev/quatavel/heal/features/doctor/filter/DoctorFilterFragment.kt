/*
 * Shows a doctor filter screen with a two-column grid of specialities, gender and visit-type
 * checkboxes, and action buttons. It reads the filter held by an activity-scoped view model, so
 * choices outlive this fragment's view and are shared with other fragments of the same activity.
 * onViewCreated attaches a selection tracker to the adapter, asks the view model to load
 * specialities, restores checkbox states, and then collects two flows: the apply-enabled flag and
 * the speciality load state. Click, checked-change and touch handling is handed to listener
 * classes that receive this fragment and an integer.
 */
package dev.quatavel.heal.features.doctor.filter

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DoctorFilterBinding
import app.doctor.filter.DoctorFilterAdapter
import app.doctor.filter.DoctorFilterCheckedListener
import app.doctor.filter.DoctorFilterClickListener
import app.doctor.filter.DoctorSelectionListener
import app.doctor.filter.ParentTouchListener
import app.extensions.setEnabledState
import app.result2.LanguageState
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.BaseFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DoctorFilterFragment : BaseFragment<DoctorFilterBinding>() {

    /**
     * Scoped to the host activity, so every fragment in it gets the same instance and the same
     * filter object.
     */
    val viewModel: DoctorFilterViewModel by activityViewModels()
    /**
     * Lazy and held by the fragment, so it outlives view recreation; onDestroyView detaches it
     * from the RecyclerView.
     */
    val adapter : DoctorFilterAdapter by lazy { DoctorFilterAdapter() }
    /**
     * Starts false, and as a StateFlow it gives its current value to each new collector, so the
     * apply button is disabled as soon as the view is created until something sets it to true.
     */
    @JvmField val applyEnabledState = MutableStateFlow(false)

    override fun createBinding(inflater: LayoutInflater): DoctorFilterBinding {
        return DoctorFilterBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        binding.rvAppointmentType.layoutManager = GridLayoutManager(context, 2)
        binding.rvAppointmentType.adapter = adapter

        // Keys are item positions stored as Longs; the selection predicate accepts any item, so
        // any number of specialities can be selected at once.
        val tracker = SelectionTracker.Builder(
            /* selectionId = */ "specialities-sel",
            /* recyclerView = */ binding.rvAppointmentType,
            /* keyProvider = */ PositionKeyProvider(0),
            /* detailsLookup = */ RecyclerDetailsLookup(binding.rvAppointmentType, 0),
            /* storage = */ StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectAnything())
        .build()

        tracker.addObserver(DoctorSelectionListener(this@DoctorFilterFragment, tracker))

        // Set before the specialities are requested, so the tracker is already in place when the
        // list arrives and selectItem is called.
        adapter.selectionTracker = tracker

        // Runs on every view creation, so coming back to this screen reloads the list; the result
        // arrives through specialitiesFlow below.
        viewModel.getSpecialities()

        // A null field means the option was never set and shows as unchecked. These are assigned
        // before the checked-change listeners are attached further down, so restoring them does
        // not trigger those listeners.
        binding.onlineCheckBox.isChecked = viewModel.filter.online ?: false
        binding.inPersonCheckBox.isChecked = viewModel.filter.inPerson ?: false
        binding.femaleCheckBox.isChecked = viewModel.filter.femaleSelected ?: false
        binding.maleCheckBox.isChecked = viewModel.filter.maleSelected ?: false

        viewLifecycleOwner.lifecycleScope.launch {
            applyEnabledState.collect {
                binding.btnApply.setEnabledState(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the view drops below STARTED and resumes
            // afterwards, receiving the latest state again.
            viewModel.specialitiesFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {

                    when (it) {
                        is LanguageState.LanguageList -> {
                            adapter.submitList(it.items)
                            // Reselects only when the pair's Boolean is true: Pair(3L, true) calls
                            // selectItem(3), while Pair(3L, false) leaves the selection as it is.
                            viewModel.filter.specialityKey?.let {
                                if (it.second) {
                                    adapter.selectItem(it.first)
                                }
                            }
                        }

                        is LanguageState.Idle -> {
                        }

                        is LanguageState.Error -> {
                        }

                        is LanguageState.Loading -> {
                        }

                        else -> {}
                    }
                }
        }

        // Each listener instance gets the fragment and a different integer; the same listener
        // class serves all four views.
        binding.backButton.setOnClickListener(DoctorFilterClickListener(this, 0))
        binding.cancelButton.setOnClickListener(DoctorFilterClickListener(this, 1))
        binding.btnApply.setOnClickListener(DoctorFilterClickListener(this, 2))
        binding.resetText.setOnClickListener(DoctorFilterClickListener(this, 3))
        binding.femaleCheckBox.setOnCheckedChangeListener(DoctorFilterCheckedListener(this, 0))
        binding.maleCheckBox.setOnCheckedChangeListener(DoctorFilterCheckedListener(this, 1))
        binding.onlineCheckBox.setOnCheckedChangeListener(DoctorFilterCheckedListener(this, 2))
        binding.inPersonCheckBox.setOnCheckedChangeListener(DoctorFilterCheckedListener(this, 3))

        // Slide transition for the buttons layout
        val slide = Slide(Gravity.BOTTOM).apply {
            duration = 600L
            addTarget(binding.buttonsLayout) // Target the specific view to animate
        }

        // Mutable flag shared with the touch listener
        val chipGroupIsHidden = Ref.BooleanRef()

        // The touch listener shares the slide and the BooleanRef, so the flag it changes persists
        // across touch events.
        binding.rvAppointmentType.setOnTouchListener(
            ParentTouchListener(slide, this@DoctorFilterFragment, chipGroupIsHidden, 0)
        )
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to keep it from holding on to the
        // destroyed RecyclerView.
        binding.rvAppointmentType.adapter = null
        super.onDestroyView()
    }

}
