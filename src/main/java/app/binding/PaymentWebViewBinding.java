/*
 * Binds the payment screen layout, inflated with no parent. inflate requires six children by id
 * and throws with the name of the first one absent. Yet the binding keeps only the placeholder
 * layout and the WebView next to the root. The retry button, error group, progress bar and retry
 * label must exist but are not exposed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;
import androidx.viewbinding.ViewBindings;

public final class PaymentWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout placeholder;

  @NonNull
  public final WebView webView;

  public PaymentWebViewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout placeholder, @NonNull WebView webView) {
    this.root = root;
    this.placeholder = placeholder;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PaymentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no layout params until the caller
    // attaches the root.
    View rootView = inflater.inflate(R.layout.activity_payment_web_view, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_retry;
      ImageView btnRetry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.cl_placeholder;
      ConstraintLayout placeholder =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.group_error;
      Group groupError = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_retry_label;
      TextView tvRetryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetryLabel == null) {
        break missingId;
      }

      // wv_payment is checked last, so a layout lacking several views reports an earlier one, such
      // as btn_retry, first.
      id = R.id.wv_payment;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PaymentWebViewBinding((ConstraintLayout) rootView, placeholder, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
