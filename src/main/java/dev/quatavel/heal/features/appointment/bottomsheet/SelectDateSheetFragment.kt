/*
 * Shows a bottom sheet of radio-button options built from the navigation string array and reports
 * the user's choice through fragment results. The row at index 2 works differently: it opens a
 * date range sheet, and that sheet's "dateRange" answer is passed on as a "selectDate" result. The
 * adapter, a selection tracker and the passed-in position work together so that the current option
 * starts out checked.
 */
package dev.quatavel.heal.features.appointment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AppointmentTypeItemBinding
import app.binding.SelectDateSheetBinding
import app.listdialog.DefaultSelectionPredicate
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import fenlavo.actions.DateSheetSelectionObserver
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseSheetDialogFragment
import dev.quatavel.heal.features.dialog.Item
import timber.log.Timber
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import medicalrecord.MedicalRecordSelectDateSheetFragmentArgs

class SelectDateSheetFragment : BaseSheetDialogFragment<SelectDateSheetBinding>() {

    val navArgs: MedicalRecordSelectDateSheetFragmentArgs by navArgs()
    /**
     * Index of the currently chosen option; DEFAULT_POSITION (-1) means none is chosen.
     */
    private val position by lazy { navArgs.position }
    /**
     * Each string is paired with its index i, so a three-entry array gives indices 0, 1 and 2,
     * matching the adapter positions that the click handler compares.
     */
    private val items by lazy {
        val itemStrings = navArgs.stringArray
        mutableListOf<Item>().apply {
            for (i in itemStrings.indices) {
                add(Item(itemStrings[i], i))
            }
        }
    }
    /**
     * The lambdas inflate a row, bind the name to its radio button, set that button checked and
     * unchecked, and handle a click that receives the row position and item.
     */
    val itemAdapter by lazy {
        CommonBottomSheetAdapter<Item, AppointmentTypeItemBinding>(
            { layoutInflater, parent, b ->
                AppointmentTypeItemBinding.inflate(
                    layoutInflater,
                    parent,
                    b
                )
            },
            { binding, item, _ ->
                binding.radioButton.text = item.name
            },
            { binding ->
                binding.radioButton.isChecked = true
            },
            { binding ->
                binding.radioButton.isChecked = false
            },
            { clickedPosition, item ->
                //select item
                Timber.d("position=" + position)
                if (position != clickedPosition || clickedPosition == 2) {
                    // Reached when the clicked row differs from the passed-in position or is row 2,
                    // so tapping the current plain option sends no result and leaves the sheet open. Row 2
                    // sends no result here; it opens the date range sheet, and the answer comes
                    // back through the "dateRange" listener.
                    if (clickedPosition == 2) {
                        // Passes no arguments or options; the date range sheet is reached only
                        // through this action.
                        findNavController().navigate(
                            R.id.action_selectDateSheetFragment_to_dateRangeSheetFragment,
                            null,
                            null
                        )
                    } else {
                        // Receivers get both the index and the display name under the "selectDate"
                        // key.
                        setFragmentResult("selectDate", bundleOf("position" to clickedPosition, "item" to  item.name))
                        if (position != clickedPosition) {
                            this@SelectDateSheetFragment.dismiss()
                        }
                    }
                }

            }
        )
    }

    /**
     * Gives the base class the sheet's view binding.
     */
    override fun createBinding(layoutInflater: LayoutInflater): SelectDateSheetBinding {
        return SelectDateSheetBinding.inflate(layoutInflater)
    }

    override fun getTheme(): Int {
        // Applies the app's bottom sheet style to this dialog.
        return R.style.AppBottomSheetDialogStyle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvItem.adapter = itemAdapter
        binding.rvItem.layoutManager = LinearLayoutManager(requireContext())
        // toMutableList hands the adapter a new list, separate from items.
        itemAdapter.submitList(items.toMutableList())
        // selection tracker over the date options of the list
        val trackerBuilder = SelectionTracker.Builder("selectDate",
            binding.rvItem,
            PositionKeyProvider(0),
            RecyclerDetailsLookup(binding.rvItem, 1),
            StorageStrategy.createLongStorage()
        )
        // The adapter receives the tracker only after the list is submitted.
        trackerBuilder.withSelectionPredicate(DefaultSelectionPredicate())
        itemAdapter.selectionTracker = trackerBuilder.build().apply {
            // The observer is added before the preselection below, so it also sees that first
            // select.
            addObserver(DateSheetSelectionObserver(this, this@SelectDateSheetFragment))
            // option 2 opens the date range sheet, so it is never preselected
            if (position != -1 && position != 2) {
                // Keys are Longs because of createLongStorage, so position 1 becomes key 1L.
                select(position.toLong())
            }
        }
        binding.ivClose.setOnClickListener {
            // Closing through this button sends no result.
            dismiss()
        }

        setFragmentResultListener("dateRange") { requestKey, bundle ->
            val fromResult = bundle.getString("from")
            val toResult = bundle.getString("to")
            Timber.d("Reach in select date frag : ${fromResult}, ${toResult}")
            // This reuses the "selectDate" key but carries "from" and "to" instead of "position"
            // and "item". Either value is null if the bundle lacks it.
            setFragmentResult("selectDate", bundleOf("from" to fromResult, "to" to toResult))
            // The sheet closes once the range has been passed on.
            dismiss()
        }
    }


    companion object {
        /** The position that preselects no option. */
        const val DEFAULT_POSITION = -1
    }
}
