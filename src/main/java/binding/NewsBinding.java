/*
 * Holds the news screen's views as the caller supplies them: the WebView for the content, a
 * progress bar, and a placeholder with an error group and a retry label. getRoot returns the outer
 * ConstraintLayout.
 */
package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_news, built by NewsFragment.inflateBinding. */
public final class NewsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout clPlaceholder;
    /**
     * groupError is a ConstraintLayout Group, so a single visibility change on it applies to every
     * view it references.
     */
    @NonNull public final Group groupError;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView tvRetryLabel;
    @NonNull public final WebView wvNews;

    /**
     * Two ConstraintLayout parameters come first. Passing them in the wrong order still compiles
     * but swaps the root with the placeholder.
     */
    public NewsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPlaceholder,
            @NonNull Group groupError, @NonNull ProgressBar progressBar, @NonNull TextView tvRetryLabel,
            @NonNull WebView wvNews) {
        this.rootView = rootView;
        this.clPlaceholder = clPlaceholder;
        this.groupError = groupError;
        this.progressBar = progressBar;
        this.tvRetryLabel = tvRetryLabel;
        this.wvNews = wvNews;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
