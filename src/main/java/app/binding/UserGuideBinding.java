/*
 * Inflates the user guide screen and binds its back button, progress bar, title text and web view
 * into one holder. The factory checks each id in order and requires a guideline that it does not
 * keep. It throws a NullPointerException naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

public final class UserGuideBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton backButton;

  public final ProgressBar progressBar;

  public final TextView titleView;

  public final WebView webView;

  public UserGuideBinding(ConstraintLayout root, ImageButton backButton, ProgressBar progressBar,
      TextView titleView, WebView webView) {
    this.root = root;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static UserGuideBinding inflateUserGuide(LayoutInflater inflater) {
    // With a null parent the inflated view is detached, so the caller attaches getRoot() itself.
    var root = inflater.inflate(R.layout.fragment_user_guide, null, false);
    var id = R.id.guideline;
    // Only the guideline's presence is checked. If it is absent, id still equals R.id.guideline
    // and the error names it.
    if ((Guideline) ViewBindings.findChildViewById(root, id) != null) {
      id = R.id.iv_back_arrow;
      var backButton = (ImageButton) ViewBindings.findChildViewById(root, id);
      if (backButton != null) {
        id = R.id.pb_loading;
        var progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
        if (progressBar != null) {
          id = R.id.tv_title;
          var titleView = (TextView) ViewBindings.findChildViewById(root, id);
          if (titleView != null) {
            id = R.id.wv_user_guide;
            var webView = (WebView) ViewBindings.findChildViewById(root, id);
            if (webView != null) {
              // The cast requires the layout's top view to be a ConstraintLayout.
              return new UserGuideBinding((ConstraintLayout) root, backButton, progressBar, titleView, webView);
            }
          }
        }
      }
    }
    var missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
