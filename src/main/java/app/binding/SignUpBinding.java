/*
 * Inflates the sign-up form and resolves all its widgets with findViewById in the private
 * constructor, storing them in public final fields. The getters below return those same field
 * objects under extra names. A view reached by two names is one instance, so a change made through
 * either name is seen through both. Several field names also differ from their ids:
 * countryCodePicker comes from ccp, nrc from ed_nrc, and fatherName, emergency and hrnId from ids
 * with the ed_ prefix. inflate is the only way to construct the binding, and it needs a
 * ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/**
 * Binding for fragment_new_sign_up, the sign-up form. The form's files read some views under a second name
 * (phone for edPhone, nrcNoInput for tvNrcNo ...); those names are getters on the same views.
 */
public final class SignUpBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull public final android.widget.ImageButton ivBackArrow;
    @NonNull public final android.widget.TextView tvNameTitle;
    @NonNull public final android.widget.EditText edName;
    @NonNull public final android.widget.TextView tvGender;
    @NonNull public final android.widget.TextView tvNationality;
    @NonNull public final com.hbb20.CountryCodePicker countryCodePicker;
    @NonNull public final android.widget.EditText edPhone;
    @NonNull public final android.widget.TextView tvDob;
    @NonNull public final android.widget.TextView tvIdType;
    @NonNull public final android.widget.LinearLayout llNrc;
    @NonNull public final android.widget.TextView tvNrcNo;
    @NonNull public final android.widget.TextView tvNrcCode;
    @NonNull public final android.widget.TextView tvNrcType;
    @NonNull public final android.widget.EditText nrc;
    @NonNull public final android.widget.EditText edPassport;
    @NonNull public final android.widget.EditText fatherName;
    @NonNull public final android.widget.EditText emergency;
    @NonNull public final android.widget.EditText hrnId;
    @NonNull public final android.widget.CheckBox checkboxReferralCode;
    @NonNull public final android.widget.TextView tvReferralCodeLbl;
    @NonNull public final android.widget.LinearLayout llReferralCode;
    @NonNull public final android.widget.EditText edReferralCode;
    @NonNull public final android.widget.ImageView ivReferralCode;
    @NonNull public final android.widget.Button btnRegister;
    @NonNull public final android.widget.TextView tvAlreadyAccount;
    @NonNull public final android.widget.TextView tvGetHelp;

    private SignUpBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById is generic, so each assignment casts to the field's declared type. A widget
        // class in the layout that differs from the field type throws ClassCastException here,
        // during construction.
        scrollView = rootView.findViewById(R.id.scroll_view);
        ivBackArrow = rootView.findViewById(R.id.iv_back_arrow);
        tvNameTitle = rootView.findViewById(R.id.tv_name_title);
        edName = rootView.findViewById(R.id.ed_name);
        tvGender = rootView.findViewById(R.id.tv_gender);
        tvNationality = rootView.findViewById(R.id.tv_nationality);
        // The phone-code picker is stored under a longer name than its id ccp.
        countryCodePicker = rootView.findViewById(R.id.ccp);
        edPhone = rootView.findViewById(R.id.ed_phone);
        tvDob = rootView.findViewById(R.id.tv_dob);
        tvIdType = rootView.findViewById(R.id.tv_id_type);
        llNrc = rootView.findViewById(R.id.ll_nrc);
        tvNrcNo = rootView.findViewById(R.id.tv_nrc_no);
        tvNrcCode = rootView.findViewById(R.id.tv_nrc_code);
        tvNrcType = rootView.findViewById(R.id.tv_nrc_type);
        nrc = rootView.findViewById(R.id.ed_nrc);
        edPassport = rootView.findViewById(R.id.ed_passport);
        fatherName = rootView.findViewById(R.id.ed_father_name);
        emergency = rootView.findViewById(R.id.ed_emergency);
        hrnId = rootView.findViewById(R.id.ed_hrn_id);
        checkboxReferralCode = rootView.findViewById(R.id.checkbox_referral_code);
        tvReferralCodeLbl = rootView.findViewById(R.id.tv_referral_code_lbl);
        llReferralCode = rootView.findViewById(R.id.ll_referral_code);
        edReferralCode = rootView.findViewById(R.id.ed_referral_code);
        ivReferralCode = rootView.findViewById(R.id.iv_referral_code);
        btnRegister = rootView.findViewById(R.id.btn_register);
        tvAlreadyAccount = rootView.findViewById(R.id.tv_already_account);
        tvGetHelp = rootView.findViewById(R.id.tv_get_help);
    }

    /**
     * getTitle and getFirstPickerInput both return tvNameTitle, so the title view is reached under
     * two names.
     */
    @NonNull public android.widget.TextView getTitle() { return tvNameTitle; }
    @NonNull public android.widget.TextView getFirstPickerInput() { return tvNameTitle; }
    @NonNull public android.widget.EditText getName() { return edName; }
    @NonNull public android.widget.TextView getGender() { return tvGender; }
    /**
     * The gender view doubles as the second picker input, and the nationality view below doubles
     * as the third.
     */
    @NonNull public android.widget.TextView getSecondPickerInput() { return tvGender; }
    @NonNull public android.widget.TextView getNationality() { return tvNationality; }
    @NonNull public android.widget.TextView getThirdPickerInput() { return tvNationality; }
    @NonNull public android.widget.EditText getPhone() { return edPhone; }
    @NonNull public android.widget.TextView getDob() { return tvDob; }
    /**
     * getEdDateOfBirth returns the TextView tvDob, so callers get a TextView despite the ed
     * prefix.
     */
    @NonNull public android.widget.TextView getEdDateOfBirth() { return tvDob; }
    /**
     * The three NRC getters map one to one onto tvNrcNo, tvNrcCode and tvNrcType. The editable nrc
     * field has no getter and is read directly.
     */
    @NonNull public android.widget.TextView getNrcNoInput() { return tvNrcNo; }
    @NonNull public android.widget.TextView getNrcCodeInput() { return tvNrcCode; }
    @NonNull public android.widget.TextView getNrcTypeInput() { return tvNrcType; }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast throws if the layout root is not a ConstraintLayout. The inflated view has no
        // parent.
        return new SignUpBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_new_sign_up, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
