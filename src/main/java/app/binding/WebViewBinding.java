package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the title and web view given by the caller. Nothing is looked up here, and getRoot() returns
 * rootView.
 */
public final class WebViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final WebView webView;

    public WebViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleView,
            @NonNull WebView webView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
