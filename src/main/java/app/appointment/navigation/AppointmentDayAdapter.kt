/*
 * Shows a horizontal list of selectable appointment days whose selection state comes from an
 * external SelectionTracker keyed by adapter position. Rows are created through a view binding. At
 * bind time the adapter sets the card stroke from the tracker, then hands off to the base adapter,
 * which leads to the holder's bind drawing the month, label and enabled or disabled styling.
 * Because holders are recycled, both the stroke and the styling are set in full on every bind
 * instead of only when they change. The tracker must be assigned before the first bind.
 */
package app.appointment.navigation

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import appointment.Day
import app.binding.ItemViewBinding
import app.state.ItemKeyDetails
import base.BaseListAdapter
import base.BaseViewHolder
import app.ui2.layoutInflater
import com.google.android.material.card.MaterialCardView
import com.punhlaing.healapp.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Items are typed as Any but are cast to Day in both diff callbacks, so any non-Day item throws
 * ClassCastException. Identity compares whole Day objects, while contents compare only the date
 * string.
 */
internal class AppointmentDayAdapter : BaseListAdapter<Any, BaseViewHolder<Any>>(
    object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem as Day == newItem as Day

        override fun areContentsTheSame(oldItem: Any, newItem: Any) =
            (oldItem as Day).date == (newItem as Day).date
    }
) {

    // Read on every bind, so binding before it is set throws UninitializedPropertyAccessException.
    lateinit var selectionTracker: SelectionTracker<Long>

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        val dayHolder = holder as DayViewHolder
        val day = getItem(position) as Day
        // The tracker key is the row position, matching getItemId. Inserting or removing days
        // shifts the keys, so a stored selection then points at a different day.
        dayHolder.itemDetails.key = position.toLong()
        if (selectionTracker.isSelected(dayHolder.itemDetails.key) && !day.disabled) {
            // Disabled days always get the unselected stroke, whether or not they are selected.
            (dayHolder.binding.control as MaterialCardView).setStrokeColor(
                ContextCompat.getColor(dayHolder.context, R.color.colorPrimary)
            )
        } else {
            (dayHolder.binding.control as MaterialCardView).setStrokeColor(
                ContextCompat.getColor(dayHolder.context, R.color.colorWhite)
            )
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        val view = ItemViewBinding.bindDate(
            parent.layoutInflater
                .inflate(R.layout.item_online_appointment_date, parent, false)
        ).materialCardRoot
        return DayViewHolder(view)
    }

    // Stable ids equal positions, which lets the selection library use the position keys set in
    // onBindViewHolder.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class DayViewHolder(view: View) : BaseViewHolder<Any>(view) {
        val binding = ItemViewBinding.bindDate(view)
        val context = binding.materialCardRoot.context
        /**
         * Starts at key 0 and is overwritten with the real position on each bind.
         */
        val itemDetails = ItemKeyDetails(0)

        override fun bind(item: Any) {
            // A "yyyy-MM-dd" date is parsed and then shown as its three-letter English month
            // abbreviation. An unparseable string throws ParseException.
            item as Day
            (binding.indicator as TextView).text =
                SimpleDateFormat("MMM", Locale.ENGLISH)
                    .format(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(item.date))
            binding.label.text = formatLabel(item.date)
            // Disabled days lose click and check behaviour and get secondary text and the disabled
            // card colour. The else branch restores every one of these, so a recycled holder never
            // keeps a previous day's look.
            if (item.disabled) {
                binding.control.isClickable = false
                (binding.control as MaterialCardView).isCheckable = false
                (binding.indicator as TextView).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.textColorSecondary
                    )
                )
                binding.label.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.textColorSecondary
                    )
                )
                (binding.control as MaterialCardView).setCardBackgroundColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context, R.color.disabledCardColor
                        )
                    )
                )
            } else {
                binding.control.isClickable = true
                (binding.control as MaterialCardView).isCheckable = true
                (binding.indicator as TextView).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.textColorGreyPrimary
                    )
                )
                binding.label.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.textColorGreyPrimary
                    )
                )
                (binding.control as MaterialCardView).setCardBackgroundColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context, R.color.colorWhite
                        )
                    )
                )
            }
        }
    }
}
