/*
 * Inflates the video call screen's layout and resolves its views into final fields in the private
 * constructor. These include bindings for two included layouts and two Group views over sets of
 * action buttons. inflate is the entry point and getRoot hands back the same root. The buttons are
 * exposed for the activity to attach listeners; this class attaches none.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/** Binding for activity_ui_enhance_video_call, built by VideoCallActivity. */
public final class ActivityUiEnhanceVideoCallBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final LayoutVideoCallViewBinding includeVideoCallView;
    @NonNull public final LayoutCallProfileViewBinding includeCallProfileView;
    @NonNull public final LinearLayout includeCallActionButtonsView;
    @NonNull public final Chronometer chronometerCallCounter;
    @NonNull public final TextView tvVideoStatus;
    @NonNull public final TextView tvDoctorName;
    @NonNull public final ImageView sivPipProfile;
    /**
     * A ConstraintLayout Group passes its visibility to every view it references, so one call on
     * this group or on gpInitialCallActions shows or hides its whole set of buttons together.
     */
    @NonNull public final Group gpCallActions;
    @NonNull public final Group gpInitialCallActions;
    @NonNull public final Button btnMute;
    @NonNull public final Button btnCameraOnOff;
    @NonNull public final Button btnSwitchCamera;
    @NonNull public final Button btnChat;
    @NonNull public final Button btnEnd;
    @NonNull public final Button btnMinimize;
    @NonNull public final Button btnAcceptCall;
    @NonNull public final Button btnRejectCall;

    private ActivityUiEnhanceVideoCallBinding(@NonNull ConstraintLayout root) {
        rootView = root;
        // The view found under each include id goes to that layout's own binding, which resolves
        // that layout's views beneath it. The outer root does not resolve them.
        includeVideoCallView = LayoutVideoCallViewBinding.bind(root.findViewById(R.id.include_video_call_view));
        includeCallProfileView = LayoutCallProfileViewBinding.bind(root.findViewById(R.id.include_call_profile_view));
        // Kept as a plain LinearLayout rather than a nested binding, and the action buttons below
        // are looked up from the outer root instead.
        includeCallActionButtonsView = root.findViewById(R.id.include_call_action_buttons_view);
        chronometerCallCounter = root.findViewById(R.id.chronometer_call_counter);
        tvVideoStatus = root.findViewById(R.id.tv_video_status);
        tvDoctorName = root.findViewById(R.id.tv_doctor_name);
        sivPipProfile = root.findViewById(R.id.siv_pip_profile);
        gpCallActions = root.findViewById(R.id.gp_call_actions);
        gpInitialCallActions = root.findViewById(R.id.gp_initial_call_actions);
        btnMute = root.findViewById(R.id.btn_mute);
        btnCameraOnOff = root.findViewById(R.id.btn_camera_on_off);
        btnSwitchCamera = root.findViewById(R.id.btn_switch_camera);
        btnChat = root.findViewById(R.id.btn_chat);
        btnEnd = root.findViewById(R.id.btn_end);
        btnMinimize = root.findViewById(R.id.btn_minimize);
        btnAcceptCall = root.findViewById(R.id.btn_accept_call);
        btnRejectCall = root.findViewById(R.id.btn_reject_call);
    }

    @NonNull
    public static ActivityUiEnhanceVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is attached nowhere; it must be a ConstraintLayout or the cast
        // throws.
        return new ActivityUiEnhanceVideoCallBinding(
                (ConstraintLayout) inflater.inflate(R.layout.activity_ui_enhance_video_call, null, false));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
