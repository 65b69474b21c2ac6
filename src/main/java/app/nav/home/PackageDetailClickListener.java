/*
 * Click listener that opens an appointment detail screen from HomeFragment: it builds
 * HomeToAppointmentDetailDirections from the held AppointmentDetail's id and navigates with the
 * fragment's NavController.
 */
package app.nav.home;

import android.view.View;

import dev.quatavel.heal.features.home.HomeFragment;

import appointment.AppointmentDetail;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.fragment.NavHostFragment;

public final class PackageDetailClickListener implements View.OnClickListener {
    public final CoroutineScope scope;
    public final AppointmentDetail detail;
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        CoroutineScope launchScope = this.scope;
        AppointmentDetail detail1 = this.detail;
        HomeFragment fragment1 = this.fragment;
        // These null checks sit outside the try, so a null captured value throws to the caller
        // instead of being swallowed.
        Intrinsics.checkNotNullParameter(launchScope, "$$this$launch");
        Intrinsics.checkNotNullParameter(detail1, "$detail");
        Intrinsics.checkNotNullParameter(fragment1, "this$0");
        // Covers the controller lookup, which fails when the fragment has no NavController, and
        // navigate, which fails when the action is not reachable from the current destination.
        try {
            long id = detail1.id;
            HomeToAppointmentDetailDirections directions = new HomeToAppointmentDetailDirections(id);
            NavHostFragment.findNavController(fragment1).navigate(directions);
        } catch (java.lang.Exception unused) {
            // Navigation failures are ignored.
        }
    }

    public PackageDetailClickListener(CoroutineScope scope, AppointmentDetail detail, HomeFragment fragment) {
        this.scope = scope;
        this.detail = detail;
        this.fragment = fragment;
    }
}
