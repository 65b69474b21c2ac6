/*
 * Lists generic items in a dialog, filters them by a case-insensitive substring search over their
 * labels, and highlights the row the SelectionTracker marks as selected. The full source list
 * lives in allItems. The Filter builds a subset from it and submits that subset as the displayed
 * items, then reports the new count through onResultCount. Selection keys are row positions, so
 * they refer to positions in the currently filtered list, not in allItems. When a bound row is
 * selected, its position and item are passed to onItemSelected.
 */
package app.listdialog

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import dev.quatavel.heal.network.appointment.response.Timeslot
import app.binding.ListItemDialogBinding
import app.state.ItemKeyDetails
import base.BaseViewHolder
import app.ui.common.BaseListAdapter
import app.ui2.layoutInflater
import com.punhlaing.healapp.R

internal class SearchListDialogAdapter<Item>(
    private val onItemSelected: (Int, Item) -> Unit,
    private val onResultCount: (Int) -> Unit,
) : BaseListAdapter<Item, SearchListDialogAdapter<Item>.ItemViewHolder>(), Filterable {

    var selectionTracker: SelectionTracker<Long>? = null
    /**
     * The search always starts from this list, so it must be filled for filtering to return
     * anything.
     */
    var allItems: List<Item> = ArrayList()
    private val filter = SearchFilter()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Rows are skipped when the base adapter holds no list yet.
        val list = items ?: return
        holder.bind(list[position])
        // Without a tracker, rows show no selection colouring and onItemSelected is never called.
        selectionTracker?.let { tracker ->
            holder.itemDetails.key = position.toLong()
            if (tracker.isSelected(holder.itemDetails.key)) {
                holder.binding.secondView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.colorPrimaryForRipple
                    )
                )
                onItemSelected.invoke(position, list[position])
            } else {
                holder.binding.secondView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.colorWhite
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val view = ListItemDialogBinding.bind(
            parent.layoutInflater
                .inflate(R.layout.list_item_dialog, parent, false)
        ).root
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(view: View) : BaseViewHolder<Item>(view) {
        val itemDetails = ItemKeyDetails(1)
        val binding = ListItemDialogBinding.bind(view)

        override fun bind(item: Item) {
            binding.secondView.text = item.toLabel()
            // Only Timeslot items are recoloured: secondary text when disabled, otherwise primary
            // grey. Other item types keep the layout's default colour.
            if (item is Timeslot) {
                binding.secondView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        if (item.disable) R.color.textColorSecondary else R.color.textColorGreyPrimary
                    )
                )
            }
            // the divider is hidden below the last row
            items?.size?.let { n ->
                binding.line.visibility = if (bindingAdapterPosition == n - 1) View.GONE else View.VISIBLE
            }
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    inner class SearchFilter : Filter() {
        /**
         * Android runs this step off the main thread and publishResults on it. That is why
         * filtering only builds a new list and leaves submitting it to publishResults.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList: MutableList<Item> = mutableListOf()
            // A null or empty query restores every item from allItems.
            if (constraint.isNullOrEmpty()) {
                filteredList.addAll(allItems)
            } else {
                for (item in allItems) {
                    // Both the label and the query are lowercased, so the query "mon" matches a
                    // label such as "Monday".
                    if (item.toLabel()
                            .lowercase().contains(constraint.toString().lowercase())
                    ) {
                        filteredList.add(item)
                    }
                }
            }
            return FilterResults().apply {
                values = filteredList
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            submitList(results?.values as MutableList<Item>)
            // Reports the adapter's item count right after the new list is submitted, for example
            // to show an empty-results state.
            onResultCount(itemCount)
        }

    }
}
