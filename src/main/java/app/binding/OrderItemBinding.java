/*
 * Wraps an order row laid out in a ConstraintLayout, exposing the doctor name, order name,
 * speciality and time texts. bind() finds the four texts under an existing root, in that order,
 * and builds the binding with code 0; the first missing one triggers a NullPointerException naming
 * it. getRoot() and getRootLayout() return the stored root for any code.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.punhlaing.healapp.R;

public final class OrderItemBinding implements androidx.viewbinding.ViewBinding {
  // Identifies the layout this binding was created for
  public final int layoutType;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView specialityText;

  @NonNull
  public final TextView timeText;

  @Override
  @NonNull
  public final View getRoot() {
    // Both branches delegate, so layoutType never changes which view is returned.
    switch (layoutType) {
      case 0:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    switch (layoutType) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Any layoutType is accepted; neither accessor reads it beyond a switch whose branches agree.
   */
  public OrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView doctorName,
      @NonNull TextView orderName, @NonNull TextView specialityText, @NonNull TextView timeText,
      int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.doctorName = doctorName;
    this.orderName = orderName;
    this.specialityText = specialityText;
    this.timeText = timeText;
  }

  /**
   * rootView must be a ConstraintLayout; the cast at the return runs only after all four lookups
   * succeed.
   */
  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path can name the view that was absent; e.g. a
      // row without tv_time reports tv_time.
      id = R.id.tv_doctor_name;
      TextView doctorName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView orderName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.tv_speciality;
      TextView specialityText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (specialityText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new OrderItemBinding((ConstraintLayout) rootView, doctorName, orderName, specialityText,
          timeText, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
