/*
 * Finds the reschedule screen's views from an already-inflated root in its constructor and keeps
 * them in public final fields for callers.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/**
 * Views of fragment_online_in_person_reschedule, as the merged observers see them (the progress
 * bar). The fragment's own binding extends this one.
 */
public class OnlineInPersonRescheduleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton ivBackArrow;
    public final TextView tvAppointmentType;
    public final TextView tvPatientName;
    public final TextView tvAppointmentDate;
    public final TextView tvTimeSlot;
    public final EditText etNote;
    public final ProgressBar progressBar;
    public final Button btnContinue;

    /**
     * The root must be a LinearLayout or the cast throws ClassCastException. Each lookup uses
     * View.findViewById, which checks the root and its descendants and returns null when nothing
     * matches, so a missing ID leaves that field null instead of failing.
     */
    public OnlineInPersonRescheduleBinding(View root) {
        rootView = (LinearLayout) root;
        ivBackArrow = root.findViewById(R.id.iv_back_arrow);
        tvAppointmentType = root.findViewById(R.id.tv_appointment_type);
        tvPatientName = root.findViewById(R.id.tv_patient_name);
        tvAppointmentDate = root.findViewById(R.id.tv_appointment_date);
        tvTimeSlot = root.findViewById(R.id.tv_time_slot);
        etNote = root.findViewById(R.id.et_note);
        progressBar = root.findViewById(R.id.progress_bar);
        btnContinue = root.findViewById(R.id.btn_continue);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
