/*
 * Routes clicks on the on-demand payment method screen by action code. Code 0 pops the back stack,
 * and code 1 records a cancel booking event and then pops. Codes 2 and 3 navigate to the
 * terms-and-conditions and consent-form destinations with empty argument bundles. Every other code
 * opens the apply-coupon graph with a CouponQuery built from the fragment's appointment.
 */
package app.payment;

import android.os.Bundle;
import android.view.View;

import events.AppointmentBooking;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.coupon.model.CouponQuery;
import dev.quatavel.heal.features.appointment.create.ondemand.paymentselection.PaymentMethodForOnDemandFragment;

import kotlin.Pair;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodClickListener
  implements View.OnClickListener {
  /**
   * Codes 0 to 3 have their own cases; every other value reaches the coupon branch.
   */
  public final int action;
  public final PaymentMethodForOnDemandFragment fragment;

  @Override
  public final void onClick(View argument) {
    switch (action) {
      case 0: {
        PaymentMethodForOnDemandFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavHostFragment.findNavController(fragment).popBackStack();
        return;
      }
      case 1: {
        PaymentMethodForOnDemandFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only code 1 records an event; code 0 pops without one.
        fragment.analytics().trackAppointmentBooking(new AppointmentBooking(null, null, null, "cancel", null));
        NavHostFragment.findNavController(fragment).popBackStack();
        return;
      }
      case 2: {
        PaymentMethodForOnDemandFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Bundle args = new Bundle();
        NavHostFragment.findNavController(fragment).navigate(R.id.action_paymentMethodForOnDemandFragment_to_termsAndConditionsFragment3, args, null);
        return;
      }
      case 3: {
        PaymentMethodForOnDemandFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Bundle args = new Bundle();
        NavHostFragment.findNavController(fragment).navigate(R.id.action_paymentMethodForOnDemandFragment_to_consentFormFragment5, args, null);
        return;
      }
      default: {
        PaymentMethodForOnDemandFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // parseInt needs a decimal integer string: for example, "12" gives 12, while "abc" or null
        // throws NumberFormatException before any navigation.
        int emrSpecialityId = Integer.parseInt(fragment.getNavArgs().appointment.getEmrSpecialityId());
        long appointmentId = fragment.appointmentId;
        // The query joins two fixed type strings with the speciality id and the fragment's
        // appointmentId; every other slot is null.
        CouponQuery query = new CouponQuery("APPOINTMENT", "ONDEMAND", emrSpecialityId, null, null, appointmentId, null, null);
        // The destination must read the query under the key coupon_query_key. bundleOf stores it
        // by its runtime type and throws if that type is not supported.
        Bundle args = BundleKt.bundleOf(new Pair("coupon_query_key", query));
        NavHostFragment.findNavController(fragment).navigate(R.id.apply_coupon_nav_graph, args, null);
        return;
      }
    }
  }

  public PaymentMethodClickListener(PaymentMethodForOnDemandFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }
}
