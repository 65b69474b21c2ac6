/*
 * Handles the two action buttons on an appointment detail screen: one opens the appointment's chat
 * and the other asks for call permissions. The constructor overload chosen, which differs only in
 * argument order, sets the mode. onClick then branches on that mode.
 */
package dev.quatavel.heal.features.appointment.detail;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import appointment.AppointmentDetail;

import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity;
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexExtra;

import android.widget.Toast;

public final class AppointmentActionClickListener implements View.OnClickListener {
    public final int mode;
    public final AppointmentDetailFragment fragment;
    public final AppointmentDetail data;

    /**
     * Fragment-first argument order selects mode 1, the call-permission path.
     */
    public AppointmentActionClickListener(AppointmentDetailFragment appointmentDetailFragment, AppointmentDetail appointmentDetail) {
        this.mode = 1;
        this.fragment = appointmentDetailFragment;
        this.data = appointmentDetail;
    }

    /**
     * Detail-first argument order selects mode 0, the chat path.
     */
    public AppointmentActionClickListener(AppointmentDetail appointmentDetail, AppointmentDetailFragment appointmentDetailFragment) {
        this.mode = 0;
        this.data = appointmentDetail;
        this.fragment = appointmentDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0: open the appointment chat, otherwise request call permissions
        switch (this.mode) {
            case 0: {
                AppointmentDetail data = this.data;
                Fragment fragment = this.fragment;
                // chatId must be non-null; an empty id shows a toast instead of opening the chat.
                if (data.chatId.length() > 0) {
                    // The chat screen gets the doctor name, chat id, activation flag and EMR
                    // appointment id in one extra.
                    VelnoRexExtra velnoRexExtra = new VelnoRexExtra(data.doctorName, data.chatId, data.chatActivate, data.emrAppointmentId);
                    fragment.startActivity(VelnoRexActivity.Companion.newIntent(fragment.requireContext(), velnoRexExtra));
                } else {
                    Toast.makeText(fragment.requireContext(), "Chat id is empty!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                AppointmentDetailFragment fragment = this.fragment;
                AppointmentDetail data = this.data;
                // On API 31 and later BLUETOOTH_CONNECT is added to camera and microphone, giving
                // three permissions instead of two. PermissionResultCallback receives the grant
                // result together with the fragment and appointment.
                fragment.getCallPermissionLauncher().launch(Build.VERSION.SDK_INT >= 31
                                ? new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                                "android.permission.BLUETOOTH_CONNECT"}
                                : new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"},
                        new PermissionResultCallback(fragment, data));
                return;
            }
        }
    }
}
