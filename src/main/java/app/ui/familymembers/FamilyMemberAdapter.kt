/*
 * Shows patients as rows with a checkable button and passes a patient to the listener when its
 * row's button is checked. Rows count as the same item by hrn and as unchanged by full equality.
 * Each bind first sets the holder's selection key to the adapter position. It then binds the item
 * and sets the checked state from selectionTracker, which is lateinit and must be assigned before
 * the first row is bound.
 */
package app.ui.familymembers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import base.BaseListAdapter
import base.BaseViewHolder
import app.binding.FamilyItemBinding
import app.state.ItemKeyDetails
import app.ui2.getLayoutInflater
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.Patient
import androidx.recyclerview.selection.SelectionTracker

class FamilyMemberAdapter(private val listener: (Patient) -> Unit
) :
    BaseListAdapter<Patient, FamilyMemberAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<Patient>() {
        /**
         * Two patients with the same hrn are one row, so an edited patient is updated in place
         * rather than removed and added again.
         */
        override fun areItemsTheSame(oldItem: Patient, newItem: Patient) =
            oldItem.hrn == newItem.hrn

        override fun areContentsTheSame(oldItem: Patient, newItem: Patient) =
            oldItem == newItem
    }) {

    class ViewHolder(view: View,
                     val listener: (Patient) -> Unit) : BaseViewHolder<Patient>(view) {


        /**
         * Starts at 0. onBindViewHolder overwrites it with the row position, so it is never used
         * as a fixed id.
         */
        val itemDetails = ItemKeyDetails(0)
        companion object {
            const val VIEW_TYPE = 0
        }

        val binding: FamilyItemBinding =  FamilyItemBinding.bind(view)

        override fun bind(item: Patient) {
            binding.apply {
                tvName.text = item.name
                tvHrn.text = item.hrn
                // The check listener is replaced on every bind, so a recycled row reports only the
                // patient it currently shows. Unchecking reports nothing.
                rbFamily.setOnCheckedChangeListener { _ , isChecked ->
                    if (isChecked) listener(item)
                    }
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = FamilyItemBinding.bind(parent.getLayoutInflater()
            .inflate(R.layout.bottom_sheet_list_item_family_member, parent, false)).root
        return ViewHolder(v,listener)
    }

    // Must be assigned before the first onBindViewHolder call, or that call throws.
    lateinit var selectionTracker: SelectionTracker<Long>


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The key is the position as a Long, so a row at position 3 is looked up in
        // selectionTracker as 3L.
        holder.itemDetails.key = position.toLong()
        val item = getItem(position) as Patient
        holder.bind(item)

        // This runs after bind, so if it turns the button on, the listener that bind just attached
        // receives the item.
        if (selectionTracker.isSelected(holder.itemDetails.key)) {
            holder.binding.rbFamily.isChecked = true
        } else {
            holder.binding.rbFamily.isChecked = false
        }
    }
}
