/*
 * Holds the doctor filter's views under a coordinator root: apply and cancel buttons, four check
 * boxes, back button, date row and its text, button bar, appointment-type list and reset text.
 * There is no inflate or bind method. The public constructor stores views a caller has already
 * found, and getRoot returns the root typed as CoordinatorLayout.
 */
package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_hospital_doctor_filter, built by HospitalDoctorFilterFragment.inflateBinding. */
public final class FragmentHospitalDoctorFilterBinding implements ViewBinding {
    @NonNull public final CoordinatorLayout rootView;
    @NonNull public final Button btnApply;
    @NonNull public final Button btnCancel;
    @NonNull public final CheckBox chkFemale;
    @NonNull public final CheckBox chkInperson;
    @NonNull public final CheckBox chkMale;
    @NonNull public final CheckBox chkOnline;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final ConstraintLayout llAvailableDate;
    @NonNull public final LinearLayout llButtons;
    @NonNull public final RecyclerView rvAppointmentType;
    @NonNull public final TextView tvSelectAvailableDate;
    @NonNull public final TextView tvTitleReset;

    /**
     * Parameters are positional and several share a type. Passing chkMale where chkFemale belongs,
     * or btnCancel for btnApply, still compiles and silently swaps the views, so keep the caller's
     * argument order matching this list.
     */
    public FragmentHospitalDoctorFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnApply,
            @NonNull Button btnCancel, @NonNull CheckBox chkFemale, @NonNull CheckBox chkInperson,
            @NonNull CheckBox chkMale, @NonNull CheckBox chkOnline, @NonNull ImageButton ivBackArrow,
            @NonNull ConstraintLayout llAvailableDate, @NonNull LinearLayout llButtons,
            @NonNull RecyclerView rvAppointmentType, @NonNull TextView tvSelectAvailableDate,
            @NonNull TextView tvTitleReset) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.chkFemale = chkFemale;
        this.chkInperson = chkInperson;
        this.chkMale = chkMale;
        this.chkOnline = chkOnline;
        this.ivBackArrow = ivBackArrow;
        this.llAvailableDate = llAvailableDate;
        this.llButtons = llButtons;
        this.rvAppointmentType = rvAppointmentType;
        this.tvSelectAvailableDate = tvSelectAvailableDate;
        this.tvTitleReset = tvTitleReset;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
