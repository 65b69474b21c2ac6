/*
 * Shows a list of symptoms as rows, each with a label and a radio-button indicator, and mirrors
 * the checked state from a SelectionTracker. DiffUtil treats two symptoms as the same row when
 * their symptomId matches, and redraws a row only when the whole item differs by equality. On each
 * bind the row's ItemKeyDetails gets its adapter position as key, and the tracker is asked whether
 * that key is selected. The tracker is set from outside after construction and must be in place
 * before the first bind.
 */
package app.nornevia

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import base.BaseListAdapter
import base.BaseViewHolder
import app.binding.ItemViewBinding
import app.state.ItemKeyDetails
import app.ui2.getLayoutInflater
import com.punhlaing.healapp.R
import app.appointment.model.SymptomInfo as SymptomData

class NorneViaAdapter() :
  BaseListAdapter<SymptomData, NorneViaAdapter.NorneViaViewHolder>(
    object : DiffUtil.ItemCallback<SymptomData>() {
      override fun areItemsTheSame(oldItem: SymptomData, newItem: SymptomData): Boolean {
        return oldItem.symptomId == newItem.symptomId
      }
      override fun areContentsTheSame(oldItem: SymptomData, newItem: SymptomData): Boolean {
        return oldItem == newItem
      }
    }
  ) {

  // Must be assigned before any row is bound; reading it earlier throws
  // UninitializedPropertyAccessException.
  lateinit var selectionTracker: SelectionTracker<Long>

  override fun onBindViewHolder(holder: NorneViaViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    holder.selectionKeyProvider.run {
      // The key is the position, so NorneViaClickListener turns selected keys back into items
      // with getItem(key.toInt()).
      key = position.toLong()
    }

    // Both branches set the indicator, so a recycled row never keeps the checked state of the item
    // it showed before.
    if (selectionTracker.isSelected(holder.selectionKeyProvider.key)) {
      (holder.binding.indicator as RadioButton).isChecked = true
    } else {
      (holder.binding.indicator as RadioButton).isChecked = false
    }

    // The label is set here as well as in the holder's bind, so it is always current after this
    // method returns.
    val item = getItem(position) as SymptomData
    holder.binding.label.text = item.name
  }

  /** The symptom at a position; public, as the sheet's done button reads the selected ones. */
  public override fun getItem(position: Int): SymptomData = super.getItem(position)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NorneViaViewHolder {
    return NorneViaViewHolder(
      ItemViewBinding.bindNorneVia(parent.getLayoutInflater().inflate(R.layout.item_health_problem, parent, false)).root
    )
  }

  class NorneViaViewHolder(itemView: View) :
    BaseViewHolder<SymptomData>(itemView) {

    /**
     * Starts at key 0 and is overwritten with the row's position on every bind.
     */
    val selectionKeyProvider = ItemKeyDetails(0)

    override fun bind(item: SymptomData) {
      binding.label.text = item.name
    }

    val binding = ItemViewBinding.bindNorneVia(itemView)


  }
}
