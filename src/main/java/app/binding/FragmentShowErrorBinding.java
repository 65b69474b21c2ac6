/*
 * Holds the error page's root, title, body text and try-again button exactly as passed to the
 * public constructor. No inflate or bind exists here, so the caller must find these views and
 * supply them, and getRoot returns the ConstraintLayout it was given.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The booking error page (fragment_show_error): title, body and a try-again button. */
public final class FragmentShowErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final TextView tvBodyMessage;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Stores each argument unchecked.
   */
  public FragmentShowErrorBinding(@NonNull ConstraintLayout root, @NonNull Button btnTryAgain,
      @NonNull TextView tvBodyMessage, @NonNull TextView tvErrorTitle) {
    this.root = root;
    this.btnTryAgain = btnTryAgain;
    this.tvBodyMessage = tvBodyMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
