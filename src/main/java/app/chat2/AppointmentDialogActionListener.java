/*
 * Handles the two buttons of a package dialog on VelnoRexListFragment, with the button chosen by
 * constructor overload rather than by a flag parameter. Mode 0 logs a cancel event and closes the
 * dialog. Mode 1 closes the dialog, logs a purchase event and moves to package sale.
 */
package app.chat2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import events.OnDutyFamilyChat;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.home.chatlist.VelnoRexListFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentDialogActionListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final VelnoRexListFragment fragment;
    /**
     * Either 0 or 1, fixed by which constructor overload is used. onClick treats every value other
     * than 0 as the purchase path.
     */
    public final int mode;

    /**
     * Fragment-first argument order selects mode 0.
     */
    public AppointmentDialogActionListener(VelnoRexListFragment velnoRexListFragment, AlertDialog alertDialog) {
        this.mode = 0;
        this.fragment = velnoRexListFragment;
        this.dialog = alertDialog;
    }

    /**
     * Takes the same parameter types as the other constructor but in swapped order, and that order
     * alone selects mode 1.
     */
    public AppointmentDialogActionListener(AlertDialog alertDialog, VelnoRexListFragment velnoRexListFragment) {
        this.mode = 1;
        this.dialog = alertDialog;
        this.fragment = velnoRexListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VelnoRexListFragment velnoRexListFragment = this.fragment;
                d.k_2 dialog2 = this.dialog;
                int i = VelnoRexListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(velnoRexListFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                // The logged event carries only the action string, with its other three fields
                // left null.
                velnoRexListFragment.getViewModel().logEvent(new OnDutyFamilyChat(null, null, "cancel", null));
                // The dialog is closed after logging, so a failure in logEvent leaves it open.
                dialog2.dismiss();
                return;
            default:
                d.k_2 dialog22 = this.dialog;
                VelnoRexListFragment velnoRexListFragment2 = this.fragment;
                int i2 = VelnoRexListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog22, "$dialog");
                Intrinsics.checkNotNullParameter(velnoRexListFragment2, "this$0");
                // Buy dismisses first, then logs, then navigates. The popBackStack() call runs before the
                // package sale graph is opened.
                dialog22.dismiss();
                velnoRexListFragment2.getViewModel().logEvent(new OnDutyFamilyChat(null, null, "buy_package", null));
                NavHostFragment.findNavController(velnoRexListFragment2).popBackStack();
                // navigate gets no arguments bundle and no navigation options.
                NavHostFragment.findNavController(velnoRexListFragment2).navigate(R.id.sale_package_nav_graph, null, null);
                return;
        }
    }
}
