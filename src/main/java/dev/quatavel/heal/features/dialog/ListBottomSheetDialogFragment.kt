/*
 * Shows a bottom sheet listing the strings from the navigation arguments as rows where only one
 * row can be selected at a time. The string array lazily becomes indexed Item values.
 * inflateBinding checks three required child views by hand. onViewCreated then does several steps
 * in order: it attaches a SelectableItemAdapter, builds a position-keyed SelectionTracker for it,
 * registers a SelectionObserver that is given this fragment, submits the items, and sets an
 * ActionClickListener on the done text.
 */
package dev.quatavel.heal.features.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.binding.CoordinatorBinding

import app.di2.ActionClickListener

import app.state.ListBottomSheetArgs
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import app.state.SelectableItemAdapter
import app.state.SelectionObserver

import com.punhlaing.healapp.R

import dev.quatavel.heal.appbase.core.BaseSheetDialogFragment

class ListBottomSheetDialogFragment : BaseSheetDialogFragment<ViewBinding>() {


    val navArgs by navArgs<ListBottomSheetArgs>()
    /**
     * This is built on first access from navArgs, so it must not be read before arguments exist.
     * Array position becomes the index: ["A","B"] gives Item(A,0) and Item(B,1).
     */
    private val items by lazy {
        navArgs.stringArray.mapIndexed { index, name -> Item(name, index) }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

    val itemAdapter by lazy { SelectableItemAdapter() }
    @JvmField var selectedItem: Item? = null


    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogStyle
    }

    /**
     * Inflates with no parent and looks up children in order: the linear layout, then the
     * recycler, then the done text. missingId is advanced before each lookup, so the exception
     * names the first view that is absent. The root must be a CoordinatorLayout, or the cast
     * throws.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val rootView = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_list, null, false)
        // id of the first required child view that is not found
        var missingId = R.id.ll_bottom_sheet_child
        if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_bottom_sheet_child) != null) {
            missingId = R.id.rv_item
            val rvItem = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_item)
            if (rvItem != null) {
                missingId = R.id.tv_done
                val tvDone = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_done)
                if (tvDone != null) {
                    return CoordinatorBinding(rootView as CoordinatorLayout, rvItem, tvDone)
                }
            }
        }
        // Uses the resource name so the message reads as an id name, not a raw integer.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as CoordinatorBinding).recyclerView.apply {
            adapter = itemAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Keys are adapter positions stored as Long. The single-select predicate means choosing
        // one row replaces any earlier selection.
        itemAdapter.selectionTracker = SelectionTracker.Builder(
            "item_selection",
            (binding as CoordinatorBinding).recyclerView,
            PositionKeyProvider(0),
            RecyclerDetailsLookup((binding as CoordinatorBinding).recyclerView, 0),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(
            SelectionPredicates.createSelectSingleAnything()
        ).build().apply {
            addObserver(SelectionObserver(this, this@ListBottomSheetDialogFragment))
        }


        // toList hands the adapter a fresh copy of the lazily built list.
        itemAdapter.submitList(items.toList())


        (binding as CoordinatorBinding).textView.setOnClickListener(ActionClickListener(this, 26))
    }

}
