/*
 * Binds the terms screen: inflate parses the layout without a parent, looks up the back button,
 * loading bar and web view with findViewById, and passes them to a public constructor that only
 * stores them. The lookups are not checked, so an id missing from the layout leaves that field
 * null. getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/** Binding for fragment_terms_and_conditions. */
public final class FragmentTermsAndConditionsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final WebView wvTnc;

    public FragmentTermsAndConditionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivBackArrow,
            @NonNull ProgressBar pbLoading, @NonNull WebView wvTnc) {
        this.rootView = rootView;
        this.ivBackArrow = ivBackArrow;
        this.pbLoading = pbLoading;
        this.wvTnc = wvTnc;
    }

    @NonNull
    public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_terms_and_conditions, null, false);
        // The cast is the first argument evaluated, so a root of another class throws
        // ClassCastException before any lookup runs.
        return new FragmentTermsAndConditionsBinding((ConstraintLayout) root, root.findViewById(R.id.iv_back_arrow),
                root.findViewById(R.id.pb_loading), root.findViewById(R.id.wv_tnc));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
