/*
 * Observer for two kinds of values on the reschedule screen, chosen by the type code at
 * construction. Type 0 expects a Boolean. Only on false does it show an alert dialog built from
 * the mental health layout, wiring its two buttons to dismiss listeners and its checkbox to a
 * checked-change listener. Any other type expects a String and passes non-empty messages to the
 * fragment's showErrorMessage. Null is ignored in both branches.
 */
package reschedule;

import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.binding.DialogBinding;
import app.di2.BuilderHelpers;
import app.di2.DismissDialogListener;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandCheckedListener;
import dev.quatavel.heal.features.appointment.reschedule.onlineinperson.OnlineInPersonRescheduleFragment;

public final class RescheduleObserver implements Observer {
    public final int type;
    public final OnlineInPersonRescheduleFragment fragment;

    public RescheduleObserver(OnlineInPersonRescheduleFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Flag that is only read in the default branch. It starts at 1 and is cleared to 0 for a
        // null or empty string. For example, "" has length 0, so the flag becomes 0 and nothing is
        // shown; "Timeout" keeps it at 1 and is shown.
        int showMessage = 1;
        switch (this.type) {
            case 0:
                Fragment host = this.fragment;
                // A value that is not a Boolean would throw ClassCastException here. Both null and
                // true skip the dialog.
                Boolean value = (Boolean) obj;
                // Only a false value opens the dialog
                if (value != null && !value.booleanValue()) {
                    DialogBinding dialogBinding = DialogBinding.inflateMentalHealthDialog(host.getLayoutInflater());
                    Context context = host.requireContext();
                    ConstraintLayout root = dialogBinding.asConstraintLayout();
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = BuilderHelpers.createDialogBuilder(root, "dialogView.root", context, R.style.AlertDialogStyle, root);
                    builder.setCancelable(false);
                    androidx.appcompat.app.AlertDialog dialog = builder.create();
                    // The background drawable is applied only when the dialog has a window.
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                    }
                    dialog.setCanceledOnTouchOutside(true);
                    // Button and checkbox listeners are attached after show(). Both buttons
                    // receive the same dialog instance, while the checkbox listener receives the
                    // host fragment instead.
                    dialog.show();
                    ((Button) dialogBinding.primaryView).setOnClickListener(new DismissDialogListener(dialog, 13));
                    ((Button) dialogBinding.tertiaryView).setOnClickListener(new DismissDialogListener(dialog, 14));
                    ((CheckBox) dialogBinding.quaternaryView).setOnCheckedChangeListener(new OnDemandCheckedListener(host, 9));
                    return;
                }
                return;
            default:
                // A non-String value would throw ClassCastException at this cast.
                String message = (String) obj;
                if (message == null || message.length() <= 0) {
                    showMessage = 0;
                }
                if (showMessage != 0) {
                    this.fragment.showErrorMessage(message);
                    return;
                }
                return;
        }
    }
}
