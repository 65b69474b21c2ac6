/*
 * Opens a BottomSheetDialog half expanded at half the screen: on show it stretches the sheet view
 * to full height and sets the behaviour's half-expanded state.
 */
package profileswitch

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R

object BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Throws ClassCastException if attached to any dialog that is not a BottomSheetDialog.
        val bottomSheetDialog: BottomSheetDialog =
            di as BottomSheetDialog

        fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                R.id.design_bottom_sheet
            ) as View

            // Let the sheet take the full height
            val params = bottomSheet.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.setLayoutParams(params);
            BottomSheetBehavior.from(bottomSheet)
                .also {
                    // Fit-to-contents must be off, or the behaviour has no half-expanded state to
                    // land on.
                    it.isFitToContents = false
                    it.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    it.halfExpandedRatio = 0.5f
                }
        }
        setupRatio(bottomSheetDialog)
    }
}
