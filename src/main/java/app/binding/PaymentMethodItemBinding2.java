/*
 * Binds one payment-method row, a ConstraintLayout with a radio button, a name text and a divider.
 * inflate() inflates the row against an optional parent, adds it to that parent when asked, then
 * checks the three children in order and keeps the radio and name; the first missing child raises
 * a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.punhlaing.healapp.R;

public final class PaymentMethodItemBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton paymentRadio;

  @NonNull
  public final TextView nameText;

  public PaymentMethodItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton paymentRadio, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.paymentRadio = paymentRadio;
    this.nameText = nameText;
  }

  @NonNull
  public static PaymentMethodItemBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent supply layout params while the
    // add stays under this method's control; parent must be non-null when attachToParent is true,
    // since addView is called on it.
    View rootView = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.rb_pay;
      RadioButton paymentRadio = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentRadio == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The divider must exist but is not stored.
      id = R.id.view_divider;
      View viewDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new PaymentMethodItemBinding2((ConstraintLayout) rootView, paymentRadio, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
