/*
 * Inflates the onboarding screen and resolves its views in the private constructor: the continue
 * button, language row, version text and an included terms block. The terms block is located by
 * its include ID and handed to the nested Tnc holder, which searches only inside that block. All
 * lookups happen once, at construction, through plain findViewById.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/** Binding for fragment_on_boarding; layoutTnc holds the terms-and-conditions row. */
public final class FragmentOnBoardingBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button btnContinue;
    @NonNull public final ImageView imgFlag;
    @NonNull public final LinearLayout llChangeLanguage;
    @NonNull public final TextView tvCountry;
    @NonNull public final TextView tvVersion;
    /**
     * Holds the views of the included terms block, reached as layoutTnc.cbAgree and so on.
     */
    @NonNull public final Tnc layoutTnc;

    /** The terms row: the agree checkbox, the two links to the terms page and the link to the consent form. */
    public static final class Tnc {
        @NonNull public final LinearLayout agreeRow;
        @NonNull public final CheckBox cbAgree;
        @NonNull public final TextView tvTermsOfUse;
        @NonNull public final TextView tvTermsAndConditions;
        @NonNull public final TextView tvConsentForm;

        /**
         * Receives the include's root rather than the screen root, so each lookup is confined to
         * the terms block.
         */
        Tnc(@NonNull View root) {
            agreeRow = root.findViewById(R.id.agree_row);
            cbAgree = root.findViewById(R.id.cb_agree);
            tvTermsOfUse = root.findViewById(R.id.tv_terms_of_use);
            tvTermsAndConditions = root.findViewById(R.id.tv_terms_and_conditions);
            tvConsentForm = root.findViewById(R.id.tv_consent_form);
        }
    }

    private FragmentOnBoardingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        btnContinue = rootView.findViewById(R.id.btn_continue);
        imgFlag = rootView.findViewById(R.id.img_flag);
        llChangeLanguage = rootView.findViewById(R.id.ll_change_language);
        tvCountry = rootView.findViewById(R.id.tv_country);
        tvVersion = rootView.findViewById(R.id.tv_version);
        // Two-step lookup: the include is found first and then searched inside, so an ID also used
        // elsewhere on the screen is not picked up from outside the block.
        layoutTnc = new Tnc(rootView.findViewById(R.id.layout_tnc));
    }

    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent; the cast throws ClassCastException if the layout's top element
        // is not a ConstraintLayout.
        return new FragmentOnBoardingBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_on_boarding, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
