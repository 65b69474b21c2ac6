/*
 * Wraps the login screen's already inflated layout and resolves its views once, in the
 * constructor, so every field can be read right after bind returns. There is no inflate method:
 * the view comes from the caller, and bind only casts it to ConstraintLayout before the lookups.
 * Each lookup is a plain findViewById on the root, covering the language row, the ads pager with
 * its indicator, the phone or e-mail switch and input, and the footer texts.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;
import com.punhlaing.healapp.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/** Binding for fragment_login: phone or e-mail entry, the login-page ads and the language row. */
public final class FragmentLoginBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final LinearLayout llChangeLanguage;
    @NonNull public final ImageView imgFlag;
    @NonNull public final TextView tvCountry;
    @NonNull public final MaterialCardView cvAds;
    @NonNull public final ViewPager2 vpAds;
    @NonNull public final IndefinitePagerIndicator pagerIndicator;
    @NonNull public final Button btnPhoneNumber;
    @NonNull public final Button btnEmail;
    @NonNull public final TextView tvLblPhoneOrEmail;
    @NonNull public final CountryCodePicker ccp;
    @NonNull public final EditText edInput;
    @NonNull public final Button btnLogin;
    @NonNull public final TextView tvDontHaveAccount;
    @NonNull public final TextView tvGetHelp;
    @NonNull public final TextView tvVersion;

    /**
     * Private so that bind is the only way to build one; all view lookups happen here, eagerly and
     * in one pass.
     */
    private FragmentLoginBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById searches the root and all its descendants, so views nested inside inner
        // containers such as the language row are found directly from rootView.
        llChangeLanguage = rootView.findViewById(R.id.ll_change_language);
        imgFlag = rootView.findViewById(R.id.img_flag);
        tvCountry = rootView.findViewById(R.id.tv_country);
        cvAds = rootView.findViewById(R.id.cv_ads);
        // The pager and its indicator are separate fields; connecting them is left to the code
        // that uses this binding.
        vpAds = rootView.findViewById(R.id.vp_ads);
        pagerIndicator = rootView.findViewById(R.id.pager_indicator);
        btnPhoneNumber = rootView.findViewById(R.id.btn_phone_number);
        btnEmail = rootView.findViewById(R.id.btn_email);
        tvLblPhoneOrEmail = rootView.findViewById(R.id.tv_lbl_phone_or_email);
        ccp = rootView.findViewById(R.id.ccp);
        edInput = rootView.findViewById(R.id.ed_input);
        btnLogin = rootView.findViewById(R.id.btn_login);
        tvDontHaveAccount = rootView.findViewById(R.id.tv_dont_have_account);
        tvGetHelp = rootView.findViewById(R.id.tv_get_help);
        tvVersion = rootView.findViewById(R.id.tv_version);
    }

    /**
     * Throws ClassCastException if the given view is not a ConstraintLayout, for example when the
     * root of a different layout is passed.
     */
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        return new FragmentLoginBinding((ConstraintLayout) view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
