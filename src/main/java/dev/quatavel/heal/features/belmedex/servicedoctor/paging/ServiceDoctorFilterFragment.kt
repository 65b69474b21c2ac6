/*
 * Builds a doctor filter screen whose state lives in an activity-scoped view model, so the chosen
 * filter survives the screen being shown again. On view creation it wires a two-column, selectable
 * speciality grid, seeds the checkboxes from the stored filter, and asks the view model to load
 * specialities. It then collects the loaded list into the adapter and restores any saved
 * selection. Clicks and checkbox changes go to listener objects that receive this fragment and a
 * numeric index.
 */
package dev.quatavel.heal.features.belmedex.servicedoctor.paging

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DoctorFilterBinding
import dev.quatavel.heal.appbase.core.BaseFragment
import app.extensions.setEnabledState
import app.doctor.filter.DoctorFilterAdapter
import app.doctor.filter.ParentTouchListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.navargs.FilterCheckedListener
import app.navargs.FilterClickListener
import app.navargs.SelectionChangeListener
import app.result2.LanguageState
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.selection.SelectionTracker
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup

@AndroidEntryPoint
class ServiceDoctorFilterFragment : BaseFragment<DoctorFilterBinding>() {
    /**
     * Scoped to the activity, so every instance of this fragment in that activity reads and writes
     * the same filter object.
     */
    val viewModel: ServiceDoctorFilterViewModel by activityViewModels()
    /**
     * Created once per fragment instance, so it outlives each view and must be detached in
     * onDestroyView.
     */
    val adapter by lazy { DoctorFilterAdapter() }
    /**
     * Starts false, so the apply button is disabled until something sets this flow to true; the
     * listeners get this fragment and can reach it.
     */
    @JvmField val applyEnabledFlow = MutableStateFlow(false)

    override fun createBinding(inflater: LayoutInflater): DoctorFilterBinding {
        return DoctorFilterBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        binding.appointmentTypeList.layoutManager = GridLayoutManager(context, 2)
        binding.appointmentTypeList.adapter = adapter
        // Selection keys are longs stored through the long storage strategy. The select-anything
        // predicate allows any number of items to be selected at once. The observer is handed both
        // this fragment and the tracker.
        adapter.selectionTracker = SelectionTracker.Builder(
            "specialities-sel", binding.appointmentTypeList, PositionKeyProvider(0), RecyclerDetailsLookup(
                binding.appointmentTypeList, 0
            ), StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectAnything())
            .build()
            .apply {
                addObserver(SelectionChangeListener(this@ServiceDoctorFilterFragment, this))
            }

        // Runs on every view creation, so returning to this screen reloads the specialities.
        viewModel.getSpecialities()

        // Checkboxes are seeded before their listeners are attached below, so setting them here
        // does not fire FilterCheckedListener. A null value shows as unchecked.
        binding.onlineCheckBox.isChecked = (viewModel.filter.online ?: false)
        binding.inPersonCheckBox.isChecked = viewModel.filter.inPerson ?: false
        binding.femaleCheckBox.isChecked = viewModel.filter.femaleSelected ?: false
        binding.maleCheckBox.isChecked = viewModel.filter.maleSelected ?: false

        // Not lifecycle-gated, so it keeps updating the button until the view's scope is
        // cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            applyEnabledFlow.collect { value ->
                binding.applyButton.setEnabledState(value)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the view is below STARTED. The Idle, Loading, Failed and
            // other states leave the grid unchanged.
            viewModel.specialitiesFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                when (it) {
                    is LanguageState.Idle -> {}
                    is LanguageState.LanguageList -> {
                        adapter.submitList(it.items)
                        // Restore the previously chosen speciality, if any
                        if (viewModel.filter.specialityKey?.second == true) {
                            // The key's Boolean marks whether the saved speciality is still
                            // selected. A key of (5, false) restores nothing.
                            adapter.selectItem(viewModel.filter.specialityKey!!.first)
                        }
                    }

                    is LanguageState.Failed -> {}
                    is LanguageState.Loading -> {}
                    else -> {}
                }
            }
        }

        // The index tells the shared click listener which control fired: 0 is back, 1 is cancel, 2
        // is apply and 3 is reset.
        binding.backButton.setOnClickListener(FilterClickListener(this, 0))
        binding.cancelButton.setOnClickListener(FilterClickListener(this, 1))
        binding.applyButton.setOnClickListener(FilterClickListener(this, 2))
        binding.resetText.setOnClickListener(FilterClickListener(this, 3))

        // Same pattern as the click listeners: 0 is female, 1 is male, 2 is online and 3 is
        // in-person.
        binding.femaleCheckBox.setOnCheckedChangeListener(
            FilterCheckedListener(
                this, 0
            )
        )
        binding.maleCheckBox.setOnCheckedChangeListener(
            FilterCheckedListener(
                this, 1
            )
        )
        binding.onlineCheckBox.setOnCheckedChangeListener(
            FilterCheckedListener(
                this, 2
            )
        )
        binding.inPersonCheckBox.setOnCheckedChangeListener(
            FilterCheckedListener(

                this, 3
            )
        )
        // Animation for button layout
        val slide = Slide(Gravity.BOTTOM)
        slide.duration = 600 // Animation duration in milliseconds
        // Only the buttons layout is animated by this transition.
        slide.addTarget(binding.buttonsLayout)

        // Mutable flag shared with the touch listener
        val buttonsToggled = Ref.BooleanRef()
        // The BooleanRef is a mutable box created once per view, so every touch event passed to
        // the listener sees the same flag.
        binding.appointmentTypeList.setOnTouchListener(
            ParentTouchListener(
                slide,
                this, buttonsToggled, 3
            )
        )
    }

    override fun onDestroyView() {
        // Detaching first lets the RecyclerView release the long-lived adapter before the view is
        // torn down.
        binding.appointmentTypeList.adapter = null
        super.onDestroyView()
    }
}
