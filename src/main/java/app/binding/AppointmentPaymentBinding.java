/*
 * Inflates the payment step's layout and finds every view the booking code uses, including two
 * nested groups: the doctor card and the terms block, each wrapped in its own small holder class.
 * inflate builds the view, the private constructor does all lookups once, and the fields then stay
 * fixed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/** Binding for fragment_appointment_payment, the payment step of an online or in-person booking. */
public final class AppointmentPaymentBinding implements ViewBinding {
    /**
     * Typed as plain View, so the binding does not depend on which layout class the XML root uses.
     */
    @NonNull public final View rootView;
    @NonNull public final ImageView ivBackArrow;
    @NonNull public final TextView tvTitle;
    @NonNull public final NestedScrollView nestedScrollView;
    /**
     * Built from the included card's root. DoctorProfile searches only that subtree, so ids like
     * tv_name resolve to the card's own views.
     */
    @NonNull public final DoctorProfile layoutDoctorProfile;
    @NonNull public final TextView tvDate;
    @NonNull public final TextView tvTime;
    @NonNull public final TextView tvNorneViaLbl;
    @NonNull public final TextView tvFacilitiesLbl;
    /**
     * llFacilities and llPaymentMethod are plain View fields, so only View methods such as
     * setVisibility are reachable without a cast.
     */
    @NonNull public final View llFacilities;
    @NonNull public final TextView tvFacilitiesName;
    @NonNull public final View llPaymentMethod;
    @NonNull public final TextView tvPaymentMethod;
    @NonNull public final ImageView ivTri;
    /**
     * rvPaymentType, rvService and rvPaymentMethod are three separate lists, and each needs its
     * own adapter.
     */
    @NonNull public final RecyclerView rvPaymentType;
    @NonNull public final TextView tvServiceLabel;
    @NonNull public final RecyclerView rvService;
    @NonNull public final View cardApplyCouponCode;
    @NonNull public final TextView tvCouponCode;
    @NonNull public final TextView tvPartialPayment;
    @NonNull public final TextView tvPayWith;
    @NonNull public final RecyclerView rvPaymentMethod;
    /**
     * Same pattern as layoutDoctorProfile, scoped to the included terms layout.
     */
    @NonNull public final Tnc layoutTnc;
    @NonNull public final Button btnCancel;
    @NonNull public final Button btnBookNow;
    /** The coupon card's label, and the payment type row that shows the type chosen. */
    @NonNull public final TextView btnApplyCoupon;
    @NonNull public final TextView tvPackageName;

    /**
     * Every lookup runs once, here, with findViewById over the whole tree under root; the fields
     * keep these references afterwards.
     */
    private AppointmentPaymentBinding(@NonNull View root) {
        this.rootView = root;
        this.ivBackArrow = root.findViewById(R.id.iv_back_arrow);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.nestedScrollView = root.findViewById(R.id.nestedScrollView);
        this.layoutDoctorProfile = new DoctorProfile(root.findViewById(R.id.layout_doctor_profile));
        this.tvDate = root.findViewById(R.id.tv_date);
        this.tvTime = root.findViewById(R.id.tv_time);
        this.tvNorneViaLbl = root.findViewById(R.id.tv_norne_via_lbl);
        this.tvFacilitiesLbl = root.findViewById(R.id.tv_facilities_lbl);
        this.llFacilities = root.findViewById(R.id.ll_facilities);
        this.tvFacilitiesName = root.findViewById(R.id.tv_facilities_name);
        this.llPaymentMethod = root.findViewById(R.id.ll_payment_method);
        this.tvPaymentMethod = root.findViewById(R.id.tv_payment_method);
        this.ivTri = root.findViewById(R.id.iv_tri);
        this.rvPaymentType = root.findViewById(R.id.rv_payment_type);
        this.tvServiceLabel = root.findViewById(R.id.tv_service_label);
        this.rvService = root.findViewById(R.id.rv_service);
        this.cardApplyCouponCode = root.findViewById(R.id.card_apply_coupon_code);
        this.tvCouponCode = root.findViewById(R.id.tv_coupon_code);
        this.tvPartialPayment = root.findViewById(R.id.tv_partial_payment);
        this.tvPayWith = root.findViewById(R.id.tv_pay_with);
        this.rvPaymentMethod = root.findViewById(R.id.rv_payment_method);
        this.layoutTnc = new Tnc(root.findViewById(R.id.layout_tnc));
        this.btnCancel = root.findViewById(R.id.btn_cancel);
        this.btnBookNow = root.findViewById(R.id.btn_book_now);
        // The field is typed TextView, so the view with id btn_apply_coupon may be a Button or any
        // other TextView.
        this.btnApplyCoupon = root.findViewById(R.id.btn_apply_coupon);
        // tvPackageName is not a separate lookup. It is the same TextView as tvPaymentMethod, so
        // text set through either field shows in that one view.
        this.tvPackageName = tvPaymentMethod;
    }

    @NonNull
    public static AppointmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false; the caller attaches the returned root.
        return new AppointmentPaymentBinding(
                inflater.inflate(R.layout.fragment_appointment_payment, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The doctor card (layout_appointment_doctor_profile); the fee row shows for online bookings only. */
    public static final class DoctorProfile {
        @NonNull public final View root;
        @NonNull public final ImageView ivDoctorAvatar;
        @NonNull public final TextView name;
        @NonNull public final TextView speciality;
        @NonNull public final TextView experience;
        @NonNull public final TextView language;
        @NonNull public final ImageView ivFee;
        @NonNull public final TextView tvFeeLbl;
        @NonNull public final TextView tvFeeAmount;
        @NonNull public final TextView tvFeeDuration;

        /**
         * Package-private: only this binding's constructor makes one, passing the included card's
         * root, and each field is searched for under that root.
         */
        DoctorProfile(@NonNull View root) {
            this.root = root;
            this.ivDoctorAvatar = root.findViewById(R.id.iv_doctor_avatar);
            this.name = root.findViewById(R.id.tv_name);
            this.speciality = root.findViewById(R.id.tv_speciality);
            this.experience = root.findViewById(R.id.tv_experience);
            this.language = root.findViewById(R.id.tv_language);
            this.ivFee = root.findViewById(R.id.iv_fee);
            this.tvFeeLbl = root.findViewById(R.id.tv_fee_lbl);
            this.tvFeeAmount = root.findViewById(R.id.tv_fee_amount);
            this.tvFeeDuration = root.findViewById(R.id.tv_fee_duration);
        }
    }

    /** The terms block: the agreement box and the terms and privacy links. */
    public static final class Tnc {
        @NonNull public final View root;
        @NonNull public final CheckBox cbAcceptTnc;
        @NonNull public final TextView tvTnc;
        @NonNull public final TextView tvPrivacyPolicy;

        /**
         * Package-private like DoctorProfile. The agreement box is looked up by chk_agree, so its
         * field name and its id differ.
         */
        Tnc(@NonNull View root) {
            this.root = root;
            this.cbAcceptTnc = root.findViewById(R.id.chk_agree);
            this.tvTnc = root.findViewById(R.id.tv_terms_conditions);
            this.tvPrivacyPolicy = root.findViewById(R.id.tv_privacy_policy);
        }
    }
}
