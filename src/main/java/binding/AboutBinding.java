/*
 * Stores the about screen's four views exactly as the constructor receives them. getRoot hands
 * back the scroll container that wraps them all.
 */
package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_about: back, the refund policy page and the terms and privacy links. */
public final class AboutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;
  @NonNull
  public final ImageButton ivBackArrow;
  /**
   * The terms and privacy links arrive as their own binding, so callers reach them through
   * layoutTnc, not through fields here.
   */
  @NonNull
  public final LayoutTncBinding layoutTnc;
  @NonNull
  public final WebView wvRefundPolicy;

  public AboutBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton ivBackArrow, @NonNull LayoutTncBinding layoutTnc,
      @NonNull WebView wvRefundPolicy) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.layoutTnc = layoutTnc;
    this.wvRefundPolicy = wvRefundPolicy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
