/*
 * Click handler shared by several controls of AppointmentPaymentMethodFragment, with clickType
 * choosing the action. Types 0 and 1 report a cancel to the fragment and pop the back stack. Types
 * 2 and 3 open the terms-and-conditions and consent-form destinations. Any other value opens the
 * apply-coupon graph with a query built from the appointment's doctor and the fragment's selected
 * time.
 */
package appointment.payment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;

import dev.quatavel.heal.domain.coupon.model.CouponQuery;
import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.AppointmentPaymentMethodFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

public final class AppointmentPaymentClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. Every value outside 0 to 3 falls through to the coupon branch.
     */
    public final int clickType;
    public final AppointmentPaymentMethodFragment fragment;

    public AppointmentPaymentClickListener(AppointmentPaymentMethodFragment appointmentPaymentMethodFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = appointmentPaymentMethodFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0: {
                AppointmentPaymentMethodFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The cancel is reported to the fragment before navigation leaves the screen.
                fragment.sendCancelAction();
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
            case 1: {
                AppointmentPaymentMethodFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendCancelAction();
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
            case 2: {
                AppointmentPaymentMethodFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                // No arguments are passed, so the destination gets only its declared defaults.
                BuilderHelpers.navigateToDestination(navController, R.id.action_appointmentPaymentMethodFragment_to_termsAndConditionsFragment2, null);
                return;
            }
            case 3: {
                AppointmentPaymentMethodFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                BuilderHelpers.navigateToDestination(navController, R.id.action_appointmentPaymentMethodFragment_to_consentFormFragment2, null);
                return;
            }
            default: {
                AppointmentPaymentMethodFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The doctor's user id and speciality id are strings parsed here. A null or
                // non-numeric value throws NumberFormatException before any navigation happens.
                long doctorId = Long.parseLong(fragment.getNavArgs().appointment.getDoctor().getUserId());
                int specialityId = Integer.parseInt(fragment.getNavArgs().appointment.getDoctor().getSpecialityId());
                long selectedDateTime = fragment.selectedDateTime;
                // The query is fixed to "APPOINTMENT" and "ONLINE", with the speciality, the
                // doctor and the fragment's selected time. The remaining arguments are null or 0L.
                CouponQuery query = new CouponQuery("APPOINTMENT", "ONLINE", Integer.valueOf(specialityId), Long.valueOf(doctorId), null, selectedDateTime, 0L, null);
                // Stored under "coupon_query_key". The coupon destination must read that same key.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("coupon_query_key", query));
                NavController navController = NavHostFragment.findNavController(fragment);
                // Navigates to a graph id rather than an action, with no NavOptions.
                navController.navigate(R.id.apply_coupon_nav_graph, bundle, null);
                return;
            }
        }
    }
}
