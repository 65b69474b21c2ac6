/*
 * Wraps the facility section once it is already inflated: bind finds the facility name view inside
 * it and builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** The binding of layout_appointment_facility.xml: the facility of an in-person appointment. */
public final class AppointmentFacilityBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  /** The facility's name. */
  @NonNull public final TextView secondView;

  private AppointmentFacilityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView secondView) {
    this.rootView = rootView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentFacilityBinding bind(@NonNull View rootView) {
    // A null lookup throws at once, naming tv_facility_name by its resource name, instead of
    // leaving a null field.
    TextView name = ViewBindings.findChildViewById(rootView, R.id.tv_facility_name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_facility_name)));
    }
    // The cast means bind accepts only a ConstraintLayout root; any other view type throws
    // ClassCastException.
    return new AppointmentFacilityBinding((ConstraintLayout) rootView, name);
  }
}
