/*
 * Holds the four views of the consent screen under a constraint root: the back button, the loading
 * bar and the web view. There is no inflate method, so a caller finds the views and passes them to
 * the public constructor. getRoot then returns the root for the fragment to show.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_consent_form, built by ConsentFormFragment.inflateBinding. */
public final class ConsentFormBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final WebView wvConsentForm;

    /**
     * Stores each given view as it is and does no lookup or check of its own.
     */
    public ConsentFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivBackArrow,
            @NonNull ProgressBar pbLoading, @NonNull WebView wvConsentForm) {
        this.rootView = rootView;
        this.ivBackArrow = ivBackArrow;
        this.pbLoading = pbLoading;
        this.wvConsentForm = wvConsentForm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
