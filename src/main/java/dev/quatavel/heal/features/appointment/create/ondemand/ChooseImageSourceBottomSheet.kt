package dev.quatavel.heal.features.appointment.create.ondemand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.punhlaing.healapp.R

/** Asks whether to take a photo or to pick images; the choice is handed to onChosen. */
class ChooseImageSourceBottomSheet(
    private val onChosen: ((ImageSource) -> Unit)? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Re-created by the system (a rotation), the sheet has no onChosen left: it closes instead of offering dead options.
        if (onChosen == null) dismiss()
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(option(R.string.lbl_ondemand_camera, ImageSource.CAMERA))
            addView(option(R.string.lbl_ondemand_gallery, ImageSource.GALLERY))
        }
    }

    private fun option(label: Int, source: ImageSource) = TextView(requireContext()).apply {
        setText(label)
        minHeight = (48 * resources.displayMetrics.density).toInt()
        setOnClickListener {
            dismiss()
            onChosen?.invoke(source)
        }
    }
}
