/*
 * Inflates the facility list row layout and wraps it in a RadioItemBinding after checking that
 * every required child view exists. The view is inflated detached and is added to root by hand
 * only when attachToRoot is true. The radio button and the name label go into the binding. The
 * location label must exist but is not kept.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.punhlaing.healapp.R
import app.binding.RadioItemBinding

internal object FacilityItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> RadioItemBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): RadioItemBinding {
        val view = inflater.inflate(R.layout.bottom_sheet_list_item_facility, root, false)
        if (attachToRoot) {
            // If attachToRoot is true while root is null, the non-null assertion throws here.
            root!!.addView(view)
        }
        // Every child view is required; the first missing one is reported by its resource name
        var missingId = R.id.rb_facility
        val rbFacility = ViewBindings.findChildViewById<RadioButton>(view, R.id.rb_facility)
        if (rbFacility != null) {
            missingId = R.id.tv_facility_location
            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_facility_location) != null) {
                missingId = R.id.tv_facility_name
                val tvFacilityName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_facility_name)
                if (tvFacilityName != null) {
                    // The cast throws if the layout's root view is not a ConstraintLayout.
                    return RadioItemBinding(view as ConstraintLayout, rbFacility, tvFacilityName)
                }
            }
        }
        // missingId holds the ID of the first lookup that returned null. For example, a missing
        // location label reports tv_facility_location even though the radio button was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
