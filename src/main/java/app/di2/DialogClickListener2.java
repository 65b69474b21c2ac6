/*
 * Click handler for a call dialog, where index picks the action. Index 0 dismisses the dialog and
 * launches callLauncher with the TwilioParams. Any other index dismisses it and asks the
 * activity's appointment detail ViewModel to load the appointment whose id is in those params.
 */
package app.di2;

import android.view.View;

import dev.quatavel.heal.NavHostActivity;
import dev.quatavel.heal.network.pusher.model.TwilioParams;

public final class DialogClickListener2 implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final NavHostActivity activity;
    public final TwilioParams params;
    public final int index;

    public DialogClickListener2(androidx.appcompat.app.AlertDialog dialog, NavHostActivity activity, TwilioParams params, int index) {
        this.index = index;
        this.dialog = dialog;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onClick(View v) {
        // Both branches dismiss the dialog first, so it is gone before the launch or load starts.
        // Index values such as 1, 2 or -1 all take the else branch.
        if (this.index == 0) {
            androidx.appcompat.app.AppCompatDialog dialogLocal = this.dialog;
            NavHostActivity activityLocal = this.activity;
            TwilioParams twilioParamsLocal = this.params;
            dialogLocal.dismiss();
            activityLocal.callLauncher.launch(twilioParamsLocal);
        } else {
            androidx.appcompat.app.AppCompatDialog dialogLocal = this.dialog;
            NavHostActivity activityLocal = this.activity;
            TwilioParams twilioParamsLocal = this.params;
            dialogLocal.dismiss();
            // Companion access; the value is not used.
            NavHostActivity.Companion companion = NavHostActivity.Companion;
            activityLocal.getAppointmentDetailViewModel().loadAppointment(twilioParamsLocal.getAppointmentId());
        }
    }
}
