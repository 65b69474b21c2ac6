/*
 * Inflates the investigation-comment layout and binds its back button, title, download button and
 * web view. inflate hands the root to the private constructor. The constructor fetches each view
 * through FragmentBillingDetailBinding.find, so a missing view throws a NullPointerException that
 * names its ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.punhlaing.healapp.R;

/** Binding for fragment_investigation_comment: back, title, download and the comment page. */
public final class FragmentInvestigationCommentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final TextView tvTitle;
    @NonNull public final ImageButton ivDownload;
    @NonNull public final WebView webView;

    private FragmentInvestigationCommentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Views are fetched in field order, so when several are missing the error names the first,
        // starting with iv_back_arrow.
        this.ivBackArrow = FragmentBillingDetailBinding.find(rootView, R.id.iv_back_arrow);
        this.tvTitle = FragmentBillingDetailBinding.find(rootView, R.id.tv_title);
        this.ivDownload = FragmentBillingDetailBinding.find(rootView, R.id.iv_download);
        // Uses the same R.id.webview as the billing screen; the search stays within this root, so
        // the two layouts do not clash.
        this.webView = FragmentBillingDetailBinding.find(rootView, R.id.webview);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInvestigationCommentBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_investigation_comment, null, false);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new FragmentInvestigationCommentBinding((LinearLayout) root);
    }
}
