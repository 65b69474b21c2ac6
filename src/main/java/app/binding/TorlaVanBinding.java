/*
 * Holds the views of the pre-sign-up screen, passed in already resolved through the public
 * constructor; the class itself inflates and looks up nothing. Every constructor argument is
 * copied into a same-named final field, with one exception. codeInput has no parameter of its own
 * and is assigned edReferralCode, so those two fields always hold one EditText. getRoot returns
 * the narrower CoordinatorLayout type, so callers need no cast. edNrc is the only field typed as a
 * material TextInputEditText.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * Binding for fragment_pre_sign_up, the step before sign-up (ID, date of birth, phone, referral
 * code). TorlaVanFragment.createBinding looks the views up; codeInput is the referral field under
 * the name the scan result uses.
 */
public final class TorlaVanBinding implements ViewBinding {
    @NonNull public final CoordinatorLayout rootView;
    @NonNull public final Button btnContinue;
    @NonNull public final CountryCodePicker ccp;
    @NonNull public final CheckBox checkboxReferralCode;
    @NonNull public final NestedScrollView contentView;
    @NonNull public final EditText edEmail;
    @NonNull public final TextInputEditText edNrc;
    @NonNull public final EditText edPassport;
    @NonNull public final EditText edPhone;
    @NonNull public final EditText edReferralCode;
    @NonNull public final EditText codeInput;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final ImageView ivReferralCode;
    @NonNull public final LinearLayout llNrc;
    @NonNull public final LinearLayout llReferralCode;
    @NonNull public final TextView tvAlreadyAccount;
    @NonNull public final TextView tvDob;
    @NonNull public final TextView tvGetHelp;
    @NonNull public final TextView tvIdNumberLbl;
    @NonNull public final TextView tvIdType;
    @NonNull public final TextView tvNrcCode;
    @NonNull public final TextView tvNrcNo;
    @NonNull public final TextView tvNrcType;
    @NonNull public final TextView tvReferralCodeLbl;

    /**
     * The parameter list is long and positional, and many neighbours share a type (TextViews,
     * EditTexts, two LinearLayouts). Passing views in the wrong order still compiles and quietly
     * binds the wrong widget to a field.
     */
    public TorlaVanBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnContinue,
            @NonNull CountryCodePicker ccp, @NonNull CheckBox checkboxReferralCode,
            @NonNull NestedScrollView contentView, @NonNull EditText edEmail,
            @NonNull TextInputEditText edNrc, @NonNull EditText edPassport, @NonNull EditText edPhone,
            @NonNull EditText edReferralCode, @NonNull ImageButton ivBackArrow,
            @NonNull ImageView ivReferralCode, @NonNull LinearLayout llNrc,
            @NonNull LinearLayout llReferralCode, @NonNull TextView tvAlreadyAccount,
            @NonNull TextView tvDob, @NonNull TextView tvGetHelp, @NonNull TextView tvIdNumberLbl,
            @NonNull TextView tvIdType, @NonNull TextView tvNrcCode, @NonNull TextView tvNrcNo,
            @NonNull TextView tvNrcType, @NonNull TextView tvReferralCodeLbl) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ccp = ccp;
        this.checkboxReferralCode = checkboxReferralCode;
        this.contentView = contentView;
        this.edEmail = edEmail;
        this.edNrc = edNrc;
        this.edPassport = edPassport;
        this.edPhone = edPhone;
        this.edReferralCode = edReferralCode;
        // Alias assignment: codeInput and edReferralCode are the same object. Text set through
        // codeInput is what reading edReferralCode returns, and the reverse holds too.
        this.codeInput = edReferralCode;
        this.ivBackArrow = ivBackArrow;
        this.ivReferralCode = ivReferralCode;
        this.llNrc = llNrc;
        this.llReferralCode = llReferralCode;
        this.tvAlreadyAccount = tvAlreadyAccount;
        this.tvDob = tvDob;
        this.tvGetHelp = tvGetHelp;
        this.tvIdNumberLbl = tvIdNumberLbl;
        this.tvIdType = tvIdType;
        this.tvNrcCode = tvNrcCode;
        this.tvNrcNo = tvNrcNo;
        this.tvNrcType = tvNrcType;
        this.tvReferralCodeLbl = tvReferralCodeLbl;
    }

    /**
     * Covariant override: the interface declares View, and this returns the CoordinatorLayout
     * itself.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
