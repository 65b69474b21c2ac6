/*
 * Inflates the failed payment or appointment layout without a parent and looks up the message,
 * body and try-again views by id. Each lookup result goes straight into the private constructor.
 * The fields hold whatever findChildViewById returns for each id, with no check made in this
 * class.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** The failed booking or payment page (fragment_payment_or_appointment_fail): message, body and a try-again button. */
public final class FragmentPaymentOrAppointmentFailBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final Button btnTryAgain;

  private FragmentPaymentOrAppointmentFailBinding(@NonNull View root, @NonNull TextView tvMessage,
      @NonNull TextView tvBody, @NonNull Button btnTryAgain) {
    this.root = root;
    this.tvMessage = tvMessage;
    this.tvBody = tvBody;
    this.btnTryAgain = btnTryAgain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPaymentOrAppointmentFailBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with a null parent and no attach, so it gets no layout params from a
    // container; the caller places it.
    View view = inflater.inflate(R.layout.fragment_payment_or_appointment_fail, null, false);
    return new FragmentPaymentOrAppointmentFailBinding(view, ViewBindings.findChildViewById(view, R.id.tv_message),
        ViewBindings.findChildViewById(view, R.id.tv_body), ViewBindings.findChildViewById(view, R.id.btn_try_again));
  }
}
