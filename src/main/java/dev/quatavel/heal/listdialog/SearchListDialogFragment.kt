/*
 * Shows the serialized "list" argument in a RecyclerView whose adapter filters it, and wires row
 * picks and cancels to the constructor's callbacks. The adapter exists from construction.
 * onViewCreated then reads the "list", "search" and "hint" arguments, attaches a single-selection
 * tracker, gives the adapter the full list and hooks the search box to its filter. The adapter
 * reports each filtered result count back, which toggles the empty-state text.
 */
package dev.quatavel.heal.listdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listdialog.SearchListDialogAdapter
import app.listdialog.SelectionChangeObserver
import app.state.PositionKeyProvider
import com.punhlaing.healapp.R

/**
 * The pick-list dialog that ListDialogs.showSearchListDialog opens: the "list" argument as rows,
 * filtered by the search box when "search" is set; a tapped row goes to onSelected with its
 * position and the dialog closes. Cancelling the dialog runs onCancel.
 */
class SearchListDialogFragment<Item>(
    private val onSelected: ((Int, Item) -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
) : DialogFragment() {

    /**
     * Its callbacks run later, from the adapter. onResultCount reaches the view through a safe
     * call, so a count that arrives while no view exists does nothing. A count of 0 shows the
     * empty text, and any other count hides it.
     */
    @JvmField
    internal val itemAdapter = SearchListDialogAdapter<Item>(
        onItemSelected = { position, item ->
            onSelected?.invoke(position, item)
            dismiss()
        },
        onResultCount = { count ->
            view?.findViewById<TextView>(R.id.tv_search_list_empty)?.visibility =
                if (count == 0) View.VISIBLE else View.GONE
        },
    )

    @JvmField
    var selectedItem: Any? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_search_list, container, false)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Re-created by the system (a rotation), the dialog has no callbacks left: it closes instead of offering dead rows.
        if (onSelected == null) dismiss()
        val args = requireArguments()
        // A missing or non-List argument gives an empty list. The cast does not check element
        // types, so a wrong element type fails only where an element is used as Item.
        val list = (args.getSerializable("list") as? List<Item>).orEmpty()
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_search_list)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = itemAdapter
        itemAdapter.selectionTracker = SelectionTracker.Builder(
            "search_list_selection",
            recyclerView,
            PositionKeyProvider(0),
            RowDetailsLookup(recyclerView),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything()).build().apply {
            addObserver(SelectionChangeObserver(this, this@SearchListDialogFragment as SearchListDialogFragment<Any>))
        }
        // allItems keeps the full list as the filter's source, while submitList gets a separate
        // mutable copy to display.
        itemAdapter.allItems = list
        itemAdapter.submitList(list.toMutableList())

        val search = view.findViewById<EditText>(R.id.et_search_list)
        search.visibility = if (args.getBoolean("search")) View.VISIBLE else View.GONE
        search.hint = args.getString("hint")
        // Each text change passes the whole current text to the adapter's filter. When "search" is
        // false or absent, getBoolean returns false and the box is only hidden; the listener is
        // still attached.
        search.doAfterTextChanged { itemAdapter.filter.filter(it) }
    }

    /**
     * Runs only when the dialog is cancelled, for example by a back press. It does not run after
     * the dismiss() that follows a pick, so a pick never also calls onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke()
    }

    /** The row under a touch down or up, as the adapter's item details. */
    private class RowDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
        override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
            // Only touch down and up map to a row. Any other action, such as a move, yields no
            // details.
            if (e.action != MotionEvent.ACTION_DOWN && e.action != MotionEvent.ACTION_UP) return null
            val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
            return (recyclerView.getChildViewHolder(view) as? SearchListDialogAdapter<*>.ItemViewHolder)?.itemDetails
        }
    }
}
