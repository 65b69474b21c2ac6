/*
 * Holds typed references to the views of the on-demand reschedule screen so callers can reach them
 * without lookups. Every view arrives already found through the public constructor. The binding
 * never searches for or checks views itself, and getRoot hands back the top ConstraintLayout,
 * which serves as the screen's content view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_ondemand_reschedule, built by OnDemandRescheduleFragment.createBinding.
 */
public final class FragmentOndemandRescheduleBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button btnContinue;
    @NonNull public final ImageButton ivBackArrow;
    /**
     * The terms section is kept as its own binding object rather than as a single view, so its
     * child views are reached through this field.
     */
    @NonNull public final LayoutTncBinding layoutTnc;
    @NonNull public final LinearLayout llAttachment;
    @NonNull public final RecyclerView rvAttachment;
    @NonNull public final TextView tvAppointmentDate;
    @NonNull public final TextView tvNorneVia;
    @NonNull public final TextView tvPatientHrn;
    @NonNull public final TextView tvPatientName;
    /**
     * Despite the tv prefix this is an EditText, so the reason is editable input and is read with
     * getText.
     */
    @NonNull public final EditText tvReason;
    @NonNull public final TextView tvTimeSlot;

    public FragmentOndemandRescheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnContinue, @NonNull ImageButton ivBackArrow,
            @NonNull LayoutTncBinding layoutTnc, @NonNull LinearLayout llAttachment,
            @NonNull RecyclerView rvAttachment, @NonNull TextView tvAppointmentDate,
            @NonNull TextView tvNorneVia, @NonNull TextView tvPatientHrn,
            @NonNull TextView tvPatientName, @NonNull EditText tvReason,
            @NonNull TextView tvTimeSlot) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ivBackArrow = ivBackArrow;
        this.layoutTnc = layoutTnc;
        this.llAttachment = llAttachment;
        this.rvAttachment = rvAttachment;
        this.tvAppointmentDate = tvAppointmentDate;
        this.tvNorneVia = tvNorneVia;
        this.tvPatientHrn = tvPatientHrn;
        this.tvPatientName = tvPatientName;
        this.tvReason = tvReason;
        this.tvTimeSlot = tvTimeSlot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
