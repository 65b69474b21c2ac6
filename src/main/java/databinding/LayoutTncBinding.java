/*
 * Wraps an already inflated view and finds the agreement checkbox and the terms and privacy text
 * views inside it. bind forwards to the private constructor, which runs the three lookups once.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/**
 * Binding for a booking screen's terms block (layout_tnc_agree): the agreement box and the terms
 * and privacy links.
 */
public final class LayoutTncBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final CheckBox chkAgree;
    @NonNull public final TextView tvTermsConditions;
    @NonNull public final TextView tvPrivacyPolicy;

    private LayoutTncBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Unlike the ViewBindings lookups used elsewhere, findViewById also checks rootView
        // itself, and it returns null rather than throwing when an ID is absent.
        this.chkAgree = rootView.findViewById(R.id.chk_agree);
        this.tvTermsConditions = rootView.findViewById(R.id.tv_terms_conditions);
        this.tvPrivacyPolicy = rootView.findViewById(R.id.tv_privacy_policy);
    }

    @NonNull
    public static LayoutTncBinding bind(@NonNull View rootView) {
        return new LayoutTncBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
