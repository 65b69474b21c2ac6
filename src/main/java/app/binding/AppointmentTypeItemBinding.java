/*
 * Builds a typed holder for a list row made of a radio button inside a ConstraintLayout top view.
 * inflate only forwards to inflateAppointmentType, which inflates the layout, attaches it if
 * asked, checks that the required children exist and then wraps them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.punhlaing.healapp.R;

public final class AppointmentTypeItemBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final RadioButton radioButton;

  public AppointmentTypeItemBinding(ConstraintLayout root, RadioButton radioButton) {
    this.root = root;
    this.radioButton = radioButton;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /** The status sheet's row (list_item_select_appointment_type). */
  public static AppointmentTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflateAppointmentType(inflater, parent, attachToParent);
  }

  public static AppointmentTypeItemBinding inflateAppointmentType(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the parent only supplies layout parameters.
    // Attaching happens on the next line, and only when the caller asks for it.
    var root = inflater.inflate(R.layout.list_item_select_appointment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    var id = R.id.layout;
    // The layout view is only checked for presence and is not kept. If it is missing, id still
    // holds its id, so the error names it rather than radio_user.
    if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id) != null) {
      id = R.id.radio_user;
      var radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (radioButton != null) {
        return new AppointmentTypeItemBinding((ConstraintLayout) root, radioButton);
      }
    }
    var missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
