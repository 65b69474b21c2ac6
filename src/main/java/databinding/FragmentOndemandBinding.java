/*
 * Inflates the on-demand booking layout and binds its views: header, patient row, date and time
 * texts, via row, reason field, attachment list, terms block and continue button. The private
 * constructor fills each field with findViewById on the root, so inflate is the only entry point.
 * The terms block is wrapped in the nested Tnc holder, which looks up its own three views inside
 * that block's subtree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/**
 * Binding for fragment_ondemand (the on-demand booking form), built by
 * OnDemandFragment.inflateBinding.
 */
public final class FragmentOndemandBinding implements ViewBinding {
    /**
     * Typed as View, so the inflated root needs no cast and any root view type is accepted.
     */
    @NonNull public final View rootView;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final TextView tvSubTitle;
    @NonNull public final LinearLayout llPatient;
    @NonNull public final TextView tvPatientName;
    @NonNull public final TextView tvPatientHrn;
    @NonNull public final TextView tvAppointmentDate;
    @NonNull public final TextView tvTimeSlot;
    @NonNull public final LinearLayout llNorneVia;
    @NonNull public final TextView tvNorneVia;
    @NonNull public final EditText tvReason;
    @NonNull public final LinearLayout llAttachment;
    @NonNull public final RecyclerView rvAttachment;
    @NonNull public final Tnc layoutTnc;
    @NonNull public final Button btnContinue;

    /**
     * Lookups run top to bottom in field order, and the terms block is wrapped before the continue
     * button is found.
     */
    private FragmentOndemandBinding(@NonNull View root) {
        this.rootView = root;
        this.ivBackArrow = root.findViewById(R.id.iv_back_arrow);
        this.tvSubTitle = root.findViewById(R.id.tv_sub_title);
        this.llPatient = root.findViewById(R.id.ll_patient);
        this.tvPatientName = root.findViewById(R.id.tv_patient_name);
        this.tvPatientHrn = root.findViewById(R.id.tv_patient_hrn);
        this.tvAppointmentDate = root.findViewById(R.id.tv_appointment_date);
        this.tvTimeSlot = root.findViewById(R.id.tv_time_slot);
        this.llNorneVia = root.findViewById(R.id.ll_norne_via);
        this.tvNorneVia = root.findViewById(R.id.tv_norne_via);
        this.tvReason = root.findViewById(R.id.tv_reason);
        this.llAttachment = root.findViewById(R.id.ll_attachment);
        this.rvAttachment = root.findViewById(R.id.rv_attachment);
        // Tnc searches only below the layout_tnc view, so its three IDs are found inside that
        // block even if the same IDs appear elsewhere in the form.
        this.layoutTnc = new Tnc(root.findViewById(R.id.layout_tnc));
        this.btnContinue = root.findViewById(R.id.btn_continue);
    }

    @NonNull
    public static FragmentOndemandBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentOndemandBinding(inflater.inflate(R.layout.fragment_ondemand, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The terms block: the agreement box and the two links. */
    public static final class Tnc {
        /**
         * Root of the terms block only, not of the whole form.
         */
        @NonNull public final View root;
        @NonNull public final CheckBox cbTermsAndConditions;
        @NonNull public final TextView tvTermsAndConditions;
        @NonNull public final TextView tvPrivacyPolicy;

        /**
         * Package-private, so only code in this package builds a Tnc; the outer binding builds
         * one, in its constructor.
         */
        Tnc(@NonNull View root) {
            this.root = root;
            this.cbTermsAndConditions = root.findViewById(R.id.cb_terms_and_conditions);
            this.tvTermsAndConditions = root.findViewById(R.id.tv_terms_and_conditions);
            this.tvPrivacyPolicy = root.findViewById(R.id.tv_privacy_policy);
        }
    }
}
