package dev.quatavel.heal.features.appointment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import fenlavo.actions.AppointmentSelectionObserver
import fenlavo.actions.FenlaVoArgs
import com.punhlaing.healapp.R
import app.binding.AppointmentTypeItemBinding
import databinding.ImageRecyclerBinding
import dev.quatavel.heal.appbase.core.BaseSheetDialogFragment
import dev.quatavel.heal.features.dialog.Item
import app.listdialog.DefaultSelectionPredicate
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup

/**
 * Bottom sheet to choose an appointment status.
 * - Preselects an item via navigation args.
 * - Sends selected item back to caller through [setFragmentResult].
 */
class SelectFenlaVoFragment : BaseSheetDialogFragment<ImageRecyclerBinding>() {

    // -------- Navigation args --------

    /**
     * Navigation arguments for the bottom sheet.
     *
     * @property position Preselected position.
     * @property stringArray Items to display in the list.
     */
    private val navArgs: FenlaVoArgs by navArgs()

    // -------- View binding accessors --------

    /** Close icon. */
    private val ivClose: ImageView
        get() = binding.ivClose

    /** Recycler view for appointment items. */
    private val rvList: RecyclerView
        get() = binding.rvItem

    // -------- Lifecycle --------

    /**
     * Prepares the recycler and wires selection handling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bind adapter & layout manager.
        rvList.adapter = itemAdapter
        rvList.layoutManager = LinearLayoutManager(requireContext())

        // Seed dataset.
        itemAdapter.submitList(items.toList())

        // Link selection tracker to adapter and register observer.
        itemAdapter.selectionTracker = SelectionTracker.Builder(
            "my_selection_id",
            rvList,
            PositionKeyProvider(0),
            RecyclerDetailsLookup(rvList, 1),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(
            DefaultSelectionPredicate()
        ).build().apply {
            addObserver(AppointmentSelectionObserver(this@apply, this@SelectFenlaVoFragment))
            // -1 means nothing is preselected, and any other position is selected by its index as
            // a Long key.
            if (selectedPosition != -1) select(selectedPosition.toLong())
        }

        // Dismiss via close icon.
        ivClose.setOnClickListener { dismiss() }
    }

    /**
     * Bottom sheet dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogStyle
    }

    // -------- Inflation --------

    /**
     * Inflates the sheet layout and checks that its required views are present.
     */
    override fun createBinding(inflater: LayoutInflater): ImageRecyclerBinding {
        // The view is inflated with no parent, so it is not attached here.
        val sv = inflater.inflate(R.layout.fragment_select_appointment_sheet, null, false)
        // missingId always holds the ID being checked, so a failure names the first absent view.
        // The button views are only checked, not kept in the binding.
        var missingId = R.id.btn_apply
        if (ViewBindings.findChildViewById<Button>(sv, R.id.btn_apply) != null) {
            missingId = R.id.btn_cancel
            if (ViewBindings.findChildViewById<Button>(sv, R.id.btn_cancel) != null) {
                missingId = R.id.btn_space
                if (ViewBindings.findChildViewById<Space>(sv, R.id.btn_space) != null) {
                    missingId = R.id.iv_close
                    val closeIcon = ViewBindings.findChildViewById<ImageView>(sv, R.id.iv_close)
                    if (closeIcon != null) {
                        missingId = R.id.ll_buttons
                        if (ViewBindings.findChildViewById<LinearLayout>(sv, R.id.ll_buttons) != null) {
                            missingId = R.id.rv_item
                            val recycler = ViewBindings.findChildViewById<RecyclerView>(sv, R.id.rv_item)
                            if (recycler != null) {
                                // The cast requires the layout root to be a LinearLayout, or a
                                // ClassCastException is thrown.
                                return ImageRecyclerBinding(sv as LinearLayout, closeIcon, recycler)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = sv.resources.getResourceName(missingId)
        // The message holds the full resource name of the first missing ID.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // -------- Data & UI state --------

    /**
     * Index of the initially selected item, or -1 if none.
     */
    private val selectedPosition: Int by lazy {
        // This is lazy so the navigation arguments are read only when first needed, not at
        // construction.
        navArgs.position
    }

    /**
     * Items to display. Derived from the navigation array of strings.
     */
    private val items: List<Item> by lazy {
        // Each item's position is its array index, so item positions match adapter rows and the
        // preselected index.
        navArgs.stringArray.mapIndexed { cursor, item ->
            Item(name = item, index = cursor)
        }
    }

    /**
     * Simple adapter for items:
     * - Inflates a small item layout.
     * - Checks the row's radio button when selected.
     * - Returns the chosen item to the caller when it differs from the preselected one.
     */
    val itemAdapter: CommonBottomSheetAdapter<Item, AppointmentTypeItemBinding> by lazy {
        // The arguments are the row inflater, the binder, the selected and unselected row states,
        // and the selection callback.
        CommonBottomSheetAdapter(
            AppointmentTypeItemBinding::inflate,
            { binding, item, _ -> binding.radioButton.text = item.name },
            { it.radioButton.isChecked = true },
            { it.radioButton.isChecked = false },
            { position, item ->
                if (selectedPosition != position) {
                    // Choosing the preselected row does nothing and keeps the sheet open. Only a
                    // different row returns a result.
                    this@SelectFenlaVoFragment.setFragmentResult(
                        "selectStatus",
                        bundleOf(
                            "position" to position,
                            "item" to item.name
                        )
                    )
                    // The sheet closes only after the result is set.
                    dismiss()
                }
            }
        )
    }
}
