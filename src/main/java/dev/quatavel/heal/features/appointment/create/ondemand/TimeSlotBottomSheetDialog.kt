/*
 * Builds the slot list in code each time the view is created, one text row per slot. A tap first
 * reports the slot and then dismisses, so onItemSelected always runs before onDismiss. onDismiss
 * also runs when the sheet closes without a choice.
 */
package dev.quatavel.heal.features.appointment.create.ondemand

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import appointment.TimeSlot
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Lists the free time slots; a tap hands the slot's position and slot to onItemSelected. */
class TimeSlotBottomSheetDialog(
    private val items: List<TimeSlot>,
    private val onDismiss: () -> Unit,
    private val onItemSelected: (Int, TimeSlot) -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        items.forEachIndexed { position, slot ->
            list.addView(TextView(inflater.context).apply {
                text = slot.time
                // Disabled rows are still shown but ignore taps, so a taken slot can't be
                // reported.
                isEnabled = !slot.disable
                minHeight = (48 * resources.displayMetrics.density).toInt()
                setOnClickListener {
                    // position counts every slot, disabled ones included: with slots A (disabled)
                    // and B, a tap on B gives 1.
                    onItemSelected(position, slot)
                    dismiss()
                }
            })
        }
        return list
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }
}
