/*
 * Binds an already inflated payment-method layout: bind looks up four child views by id, stops at
 * the first one that is absent and throws, and otherwise wraps them with the root in an immutable
 * holder. The icon found under iv_pay lands in secondView and the text under tv_pay in thirdView,
 * so callers reach them by those field names rather than by the ids. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/**
 * The binding of layout_appointment_payment_method.xml: the payment-method row of the appointment
 * detail, its icon (secondView) and name (thirdView) as MultiLayoutBinding2.bindPaymentMethod
 * orders them.
 */
public final class AppointmentPaymentMethodBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final LinearLayout llPaymentMethod;
  @NonNull public final ImageView secondView;
  @NonNull public final TextView thirdView;
  @NonNull public final TextView tvPaymentMethodLbl;

  private AppointmentPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPaymentMethod, @NonNull ImageView secondView,
      @NonNull TextView thirdView, @NonNull TextView tvPaymentMethodLbl) {
    this.rootView = rootView;
    this.llPaymentMethod = llPaymentMethod;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.tvPaymentMethodLbl = tvPaymentMethodLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentPaymentMethodBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the exception names the view that
    // was absent; with iv_pay missing, id is still iv_pay when control reaches the throw.
    int id;
    missingId: {
      id = R.id.ll_payment_method;
      LinearLayout llPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethod == null) {
        break missingId;
      }
      id = R.id.iv_pay;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }
      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }
      id = R.id.tv_payment_method_lbl;
      TextView tvPaymentMethodLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodLbl == null) {
        break missingId;
      }
      // Argument order matters here: ivPay fills secondView and tvPay fills thirdView.
      return new AppointmentPaymentMethodBinding((ConstraintLayout) rootView, llPaymentMethod, ivPay,
          tvPay, tvPaymentMethodLbl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
