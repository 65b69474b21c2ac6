/*
 * Builds a holder for the doctor filter screen's views. inflate() inflates the
 * fragment_doctor_filter layout and looks up each required child id in a fixed order. If one is
 * absent it throws; otherwise it passes the found views to the constructor. The holder keeps those
 * views in final fields for the screen to read directly or through the id-named getters, and
 * nothing is looked up again after construction.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.punhlaing.healapp.R;

/**
 * As a ViewBinding, only getRoot() is reachable through the interface type; the individual views
 * need a reference typed as this class.
 */
public final class DoctorFilterBinding implements androidx.viewbinding.ViewBinding {
    /**
     * inflate() casts the inflated top view to CoordinatorLayout, so the layout's top element has
     * to be one or inflate() throws ClassCastException.
     */
    @NonNull public final CoordinatorLayout rootView;

    @NonNull public final Button applyButton;

    @NonNull public final Button cancelButton;

    /**
     * Filled from the ll_buttons view.
     */
    @NonNull public final LinearLayout buttonsLayout;

    @NonNull public final RecyclerView appointmentTypeList;

    @NonNull public final CheckBox femaleCheckBox;

    @NonNull public final CheckBox inPersonCheckBox;

    @NonNull public final CheckBox maleCheckBox;

    @NonNull public final CheckBox onlineCheckBox;

    /**
     * Filled from the tv_select_available_date view.
     */
    @NonNull public final TextView selectDateText;

    /**
     * Filled from the iv_back_arrow view.
     */
    @NonNull public final ImageButton backButton;

    /**
     * Filled from the tv_title_reset view.
     */
    @NonNull public final TextView resetText;

    /**
     * Stores the views exactly as passed, with no lookup or check. Arguments are positional and
     * several share a type (four CheckBoxes, two Buttons, two TextViews), so swapping two of one
     * type still compiles and leaves fields pointing at the wrong views; inflate() passes them in
     * this order.
     */
    public DoctorFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull Button applyButton,
        @NonNull Button cancelButton, @NonNull CheckBox femaleCheckBox,
        @NonNull CheckBox inPersonCheckBox, @NonNull CheckBox maleCheckBox,
        @NonNull CheckBox onlineCheckBox, @NonNull ImageButton backButton,
        @NonNull LinearLayout buttonsLayout, @NonNull RecyclerView appointmentTypeList,
        @NonNull TextView selectDateText, @NonNull TextView resetText) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.femaleCheckBox = femaleCheckBox;
        this.inPersonCheckBox = inPersonCheckBox;
        this.maleCheckBox = maleCheckBox;
        this.onlineCheckBox = onlineCheckBox;
        this.backButton = backButton;
        this.buttonsLayout = buttonsLayout;
        this.appointmentTypeList = appointmentTypeList;
        this.selectDateText = selectDateText;
        this.resetText = resetText;
    }

    /** The apply button under the name of its id, btn_apply, as DoctorFilterFragment reads it. */
    @NonNull
    public Button getBtnApply() {
        return applyButton;
    }

    /** The speciality list under the name of its id, rv_appointment_type, as DoctorFilterFragment reads it. */
    @NonNull
    public RecyclerView getRvAppointmentType() {
        return appointmentTypeList;
    }

    /**
     * Narrows the interface's View return type to CoordinatorLayout, so callers get the concrete
     * root without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds in one step. Throws NullPointerException naming the first required id not
     * found, and ClassCastException if a view carries an expected id but is of another type, since
     * each lookup result is cast directly.
     */
    @NonNull
    public static DoctorFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated tree is not added to any
        // hierarchy and gets no parent LayoutParams; the caller must attach getRoot() itself, for
        // example by returning it from a fragment's onCreateView.
        View rootView = inflater.inflate(R.layout.fragment_doctor_filter, null, false);
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The order of checks only decides which id is reported: when several views are absent,
        // the earliest in this chain is the one named.
        missingId: {
            id = R.id.btn_apply;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself. The cast runs before the null test and casting null is legal, so an absent
            // view reaches the break, while a present view of the wrong type throws.
            Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_space;
            Space btnSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (btnSpace == null) {
                break missingId;
            }

            id = R.id.chk_female;
            CheckBox chkFemale = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (chkFemale == null) {
                break missingId;
            }

            id = R.id.chk_inperson;
            CheckBox chkInperson = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (chkInperson == null) {
                break missingId;
            }

            id = R.id.chk_male;
            CheckBox chkMale = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (chkMale == null) {
                break missingId;
            }

            id = R.id.chk_online;
            CheckBox chkOnline = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (chkOnline == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.iv_back_arrow;
            ImageButton ivBackArrow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ivBackArrow == null) {
                break missingId;
            }

            id = R.id.ll_available_date;
            ConstraintLayout llAvailableDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAvailableDate == null) {
                break missingId;
            }

            id = R.id.ll_buttons;
            LinearLayout llButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            id = R.id.rv_appointment_type;
            RecyclerView rvAppointmentType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAppointmentType == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppBarLayout toolbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_select_available_date;
            TextView tvSelectAvailableDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAvailableDate == null) {
                break missingId;
            }

            id = R.id.tv_title_mid;
            TextView tvTitleMid = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMid == null) {
                break missingId;
            }

            id = R.id.tv_title_reset;
            TextView tvTitleReset = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleReset == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view.
            return new DoctorFilterBinding((CoordinatorLayout) rootView, btnApply, btnCancel,
                chkFemale, chkInperson, chkMale, chkOnline, ivBackArrow, llButtons,
                rvAppointmentType, tvSelectAvailableDate, tvTitleReset);
        }
        // getResourceName expands the int to its full name, so a missing btn_cancel yields a
        // message of the form "Missing required view with ID: <package>:id/btn_cancel".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
