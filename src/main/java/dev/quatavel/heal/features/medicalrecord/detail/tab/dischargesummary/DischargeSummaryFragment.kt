/*
 * Inflates the discharge summary layout and wraps its root in a ConstraintRootBinding, but only
 * after checking that both the download button and the summary image exist. It overrides the two
 * binding hooks of its generic Hilt base class.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.dischargesummary

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintRootBinding
import com.google.android.material.button.MaterialButton
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DischargeSummaryFragment :
    Hilt_DischargeSummaryFragment<ConstraintRootBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ConstraintRootBinding {
        val view = inflater.inflate(R.layout.fragment_discharge_summary, null, false)
        // Id of the first required child that is missing, reported in the error
        var missingId = R.id.btn_download
        // The children are checked in order, so missingId ends as the first one that is absent.
        // For example, if only the image is missing, the error names iv_discharge_summary.
        if (ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_download) != null) {
            missingId = R.id.iv_discharge_summary
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_discharge_summary) != null) {
                // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
                return ConstraintRootBinding(view as ConstraintLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * There is no setup after binding, so the layout's views are shown as inflated.
     */
    override fun onBindingReady(binding: ConstraintRootBinding) {}
}
