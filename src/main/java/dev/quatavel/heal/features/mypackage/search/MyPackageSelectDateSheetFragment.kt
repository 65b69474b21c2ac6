/*
 * Shows a bottom sheet of date choices passed in as a string array, marks the caller's current
 * choice, and reports the pick through the "selectDate" fragment result. A tap goes through the
 * adapter's click callback: a preset choice is sent as its position and label, while index 2 opens
 * a date range sheet instead. That sheet's "dateRange" result is caught in onViewCreated and
 * passed on as from and to strings under the same "selectDate" key, so the caller can get either
 * shape.
 */
package dev.quatavel.heal.features.mypackage.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.punhlaing.healapp.R
import app.binding.AppointmentTypeItemBinding
import app.binding.SelectDateSheetBinding
import dev.quatavel.heal.appbase.core.BaseSheetDialogFragment
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import dev.quatavel.heal.features.dialog.Item
import timber.log.Timber
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import app.listdialog.DefaultSelectionPredicate
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import ui.mypackage.DateSelectionObserver
import ui.mypackage.MyPackageSelectDateSheetFragmentArgs

class MyPackageSelectDateSheetFragment : BaseSheetDialogFragment<SelectDateSheetBinding>() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogStyle
    }

    override fun createBinding(inflater: LayoutInflater) = SelectDateSheetBinding.inflate(inflater)

    private val navArgs by navArgs<MyPackageSelectDateSheetFragmentArgs>()

    private val position by lazy {
        navArgs.position
    }

    private val items by lazy {
        // Each label is paired with its index in the array, so the item index, the adapter
        // position and the selection key all match; for example, the third string becomes
        // Item(label, 2), the range entry.
        navArgs.stringArray.mapIndexed { index, s -> Item(s, index) }
    }

    val itemAdapter by lazy {
        CommonBottomSheetAdapter<Item, AppointmentTypeItemBinding>(
            AppointmentTypeItemBinding::inflateAppointmentType,
            { binding, item, _ ->
                binding.radioButton.text = item.name
            },
            { binding ->
                binding.radioButton.isChecked = true
            },
            { binding ->
                binding.radioButton.isChecked = false
            }
        ) { index, item ->
            if (position != index || index == 2) {
                when (index) {
                    // Position 2 opens the custom date range sheet
                    2 -> findNavController().navigate(R.id.action_myPackageSelectDateSheetFragment_to_myPackageDateRangeSheetFragment)
                    else -> {
                        // Here index is never 2 and differs from position, so the caller gets the
                        // newly picked position together with its label.
                        setFragmentResult("selectDate", bundleOf("position" to index, "item" to item.name))
                        if (position != index) {
                            dismiss()
                        }
                    }
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as SelectDateSheetBinding).rvItem.apply {
            adapter = itemAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        itemAdapter.submitList(items.toList())
        itemAdapter.selectionTracker = SelectionTracker.Builder(
            "selectDate", (binding as SelectDateSheetBinding).rvItem,
            PositionKeyProvider(0),
            RecyclerDetailsLookup((binding as SelectDateSheetBinding).rvItem, 1),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(DefaultSelectionPredicate()).build().apply {
            addObserver(DateSelectionObserver(this, this@MyPackageSelectDateSheetFragment))
            // The stored position is checked when the sheet opens unless it is -1 or 2, so a
            // custom range never shows as a checked preset.
            if (position != -1 && position != 2) select(position.toLong())
        }
        (binding as SelectDateSheetBinding).ivClose.setOnClickListener {
            dismiss()
        }

        // The range sheet's from and to strings are passed on and this sheet closes; a range
        // result carries no position key, unlike a preset result.
        setFragmentResultListener("dateRange") { _, bundle ->
            val from = bundle.getString("from")
            val to = bundle.getString("to")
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

}
