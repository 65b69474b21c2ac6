/*
 * Holds a ConstraintLayout root, a second ConstraintLayout named container and a WebView, all
 * passed in through the constructor; getRoot returns only the root.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept separately from rootView; the constructor accepts any ConstraintLayout here, including
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WebView webView;

  public WebViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
