/*
 * Inflates the ads page layout and checks that its back button, progress bar and web view all
 * exist before building the binding. inflate does the lookups in a fixed order, and the
 * constructor only stores them.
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
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for fragment_ads_webview: the ad page, its back arrow and its loading bar. */
public final class AdsWebviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ivBackArrow;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final WebView wvAds;

    public AdsWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivBackArrow,
            @NonNull ProgressBar pbLoading, @NonNull WebView wvAds) {
        this.rootView = rootView;
        this.ivBackArrow = ivBackArrow;
        this.pbLoading = pbLoading;
        this.wvAds = wvAds;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false: the caller decides where the root goes.
        View view = inflater.inflate(R.layout.fragment_ads_webview, null, false);
        // id always holds the view being looked up, so when a lookup returns null the exception
        // names that view. For example, if pb_loading is absent the nested checks stop there and
        // the message gives its resource name.
        int id = R.id.iv_back_arrow;
        ImageButton ivBackArrow = ViewBindings.findChildViewById(view, id);
        if (ivBackArrow != null) {
            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(view, id);
            if (pbLoading != null) {
                id = R.id.wv_ads;
                WebView wvAds = ViewBindings.findChildViewById(view, id);
                if (wvAds != null) {
                    // Casts the inflated view to ConstraintLayout, so the layout's root must be
                    // one.
                    return new AdsWebviewBinding((ConstraintLayout) view, ivBackArrow, pbLoading, wvAds);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
