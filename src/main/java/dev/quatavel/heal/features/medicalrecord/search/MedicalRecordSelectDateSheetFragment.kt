/*
 * Shows a bottom sheet of date options taken from the navigation arguments, marks the option
 * chosen before, and reports a new choice through the "selectDate" fragment result. Tapping a
 * different row either returns that row's position and label and closes the sheet, or, for row 2,
 * opens the date range sheet. That sheet's "dateRange" result is passed on as "selectDate" with
 * from and to strings, and then this sheet closes. A SelectionTracker keyed by row position drives
 * which radio button is checked, through the adapter's select and deselect callbacks.
 */
package dev.quatavel.heal.features.medicalrecord.search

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
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseSheetDialogFragment
import dev.quatavel.heal.features.dialog.Item
import timber.log.Timber
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import medicalrecord.MedicalRecordAdapter
import medicalrecord.MedicalRecordSelectionObserver
import medicalrecord.MedicalRecordSelectDateSheetFragmentArgs

class MedicalRecordSelectDateSheetFragment : BaseSheetDialogFragment<SelectDateSheetBinding>() {

    private val navArgs: MedicalRecordSelectDateSheetFragmentArgs by navArgs()

    /**
     * The previously chosen row index from the caller; -1 means nothing was chosen.
     */
    private val position: Int by lazy {
        navArgs.position
    }

    private val items: List<Item> by lazy {
        // Each label is paired with its list index, so an item's index matches its row position
        // and its tracker key; for example, the third string becomes an Item with index 2.
        val items = navArgs.stringArray.mapIndexed { index, item -> Item(item, index) }
        items
    }

    val itemAdapter: MedicalRecordAdapter<Item, AppointmentTypeItemBinding> by lazy {
        MedicalRecordAdapter(
            AppointmentTypeItemBinding::inflateAppointmentType,
            { binding, item, _ ->
                binding.radioButton.text = item.name
            },
            { binding ->
                binding.radioButton.isChecked = true
            },
            { binding ->
                binding.radioButton.isChecked = false
            },
            { selectedItemPosition, item ->
                Timber.d("position=$position")
                // Tapping the row that is already chosen does nothing, so no result is sent and
                // the sheet stays open.
                if (position != selectedItemPosition) {

                    // Position 2 opens the custom date range sheet instead of returning a result
                    if (selectedItemPosition == 2) {
                        findNavController().navigate(
                            R.id.action_medicalRecordSelectDateSheetFragment_to_medicalRecordDateRangeSheetFragment
                        )
                    } else {
                        // The result carries both the index and the label, so the caller can store
                        // the position and pass it back in the next time this sheet opens.
                        setFragmentResult(
                            "selectDate", bundleOf(
                                "position" to selectedItemPosition,
                                "item" to item.name
                            )
                        )
                        if (position != selectedItemPosition) {
                            dismiss()
                        }
                    }

                }
            }
        )
    }

    override fun createBinding(inflater: LayoutInflater): SelectDateSheetBinding {
        return SelectDateSheetBinding.inflate(inflater)
    }

    override fun getThemeResId(): Int = R.style.AppBottomSheetDialogStyle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvItem.adapter = itemAdapter
        binding.rvItem.layoutManager = LinearLayoutManager(requireContext())
        itemAdapter.submitList(items.toList())

        val trackerBuilder = SelectionTracker.Builder(
            "medicalRecordDate", binding.rvItem,
            PositionKeyProvider(0),
            RecyclerDetailsLookup(binding.rvItem, 1),
            StorageStrategy.createLongStorage()
        )
        trackerBuilder.withSelectionPredicate(DefaultSelectionPredicate())
        val tracker = trackerBuilder.build().also { tracker ->
            tracker.addObserver(
                MedicalRecordSelectionObserver(
                    tracker,
                    this@MedicalRecordSelectDateSheetFragment
                )
            )
            // Pre-checks the earlier choice, but only for a real row other than the custom range
            // row, which is never restored as checked.
            if (position != -1 && position != 2) {
                tracker.select(position.toLong())
            }
        }

        // The tracker is assigned only after any pre-selection has been applied to it.
        itemAdapter.selectionTracker = tracker

        binding.ivClose.setOnClickListener { dismiss() }

        // A custom range result holds only "from" and "to", with no "position" key, so receivers
        // of "selectDate" can tell it apart from a plain row choice. A missing key gives a null
        // string, which is passed on unchanged.
        setFragmentResultListener("dateRange") { _, result ->
            val from = result.getString("from")
            val to = result.getString("to")
            Timber.d("Reach in select date frag : $from, $to")
            setFragmentResult(
                "selectDate", bundleOf(
                    "from" to from,
                    "to" to to
                )
            )
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
