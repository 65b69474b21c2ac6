/*
 * Looks up every view of the pharmacy delivery screen in the constructor, through find. find
 * throws a NullPointerException naming the id when a view is absent, so a binding that was built
 * has every field set. The terms row gets its own holder, Tnc, which searches only inside the
 * layout_tnc view. inflate is the only way in: it inflates with no parent and casts the root to
 * ConstraintLayout.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/**
 * Binding for fragment_pharmacy_delivery: the patient, the bill, the city / township / address of
 * the delivery and its terms row.
 */
public final class FragmentPharmacyDeliveryBinding implements ViewBinding {
    /** The terms row: the consent-form link (tertiaryView) and the terms link (quinaryView). */
    public static final class Tnc {
        /**
         * Typed as plain View, so callers get only View methods unless they cast.
         */
        @NonNull public final View tertiaryView;
        @NonNull public final View quinaryView;

        /**
         * The root here is the layout_tnc view, so both ids are searched only within that row, not
         * the whole screen.
         */
        Tnc(@NonNull View root) {
            this.tertiaryView = find(root, R.id.tv_consent_form);
            this.quinaryView = find(root, R.id.tv_terms_and_conditions);
        }
    }

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageButton ibBackArrow;
    @NonNull public final ImageButton ibMedicine;
    @NonNull public final TextView tvFullName;
    @NonNull public final TextView tvMobileNumber;
    @NonNull public final TextView tvPharmacyBills;
    @NonNull public final TextView tvDeliveryFee;
    @NonNull public final TextView tvTotalAmount;
    @NonNull public final TextView tvCity;
    @NonNull public final TextView tvTownship;
    @NonNull public final EditText etAddress;
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final ProgressBar pbCityLoading;
    @NonNull public final ProgressBar pbTownshipLoading;
    @NonNull public final Button btnCancel;
    @NonNull public final Button btnConfirm;
    @NonNull public final Tnc layoutTnc;

    /**
     * Lookups run in field order, and the first missing id stops construction with its own name in
     * the message. For example, a missing tv_city aborts before tv_township is ever checked.
     */
    private FragmentPharmacyDeliveryBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ibBackArrow = find(rootView, R.id.ib_back_arrow);
        this.ibMedicine = find(rootView, R.id.ib_medicine);
        this.tvFullName = find(rootView, R.id.tv_full_name);
        this.tvMobileNumber = find(rootView, R.id.tv_mobile_number);
        this.tvPharmacyBills = find(rootView, R.id.tv_pharmacy_bills);
        this.tvDeliveryFee = find(rootView, R.id.tv_delivery_fee);
        this.tvTotalAmount = find(rootView, R.id.tv_total_amount);
        this.tvCity = find(rootView, R.id.tv_city);
        this.tvTownship = find(rootView, R.id.tv_township);
        this.etAddress = find(rootView, R.id.et_address);
        this.pbLoading = find(rootView, R.id.pb_loading);
        this.pbCityLoading = find(rootView, R.id.pb_city_loading);
        this.pbTownshipLoading = find(rootView, R.id.pb_township_loading);
        this.btnCancel = find(rootView, R.id.btn_cancel);
        this.btnConfirm = find(rootView, R.id.btn_confirm);
        // layout_tnc is found from the screen root first, and only then are its two links looked
        // up inside it.
        this.layoutTnc = new Tnc(find(rootView, R.id.layout_tnc));
    }

    /**
     * T is inferred from the field being assigned. A view of the wrong type at that id therefore
     * fails with a ClassCastException at the assignment, not inside this method.
     */
    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the full package:id/entry name of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPharmacyDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and no attach. The layout's root must be a ConstraintLayout or
        // this cast throws.
        return new FragmentPharmacyDeliveryBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_pharmacy_delivery, null, false));
    }
}
