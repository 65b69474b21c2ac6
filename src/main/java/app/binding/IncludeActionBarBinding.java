/*
 * Wraps an included action bar: bind looks up the toolbar and the trailing text under the given
 * root, throws NullPointerException if either is absent, and otherwise stores them with the root.
 * The public constructor stores whatever it is given without checks, so bind is the checked way to
 * build one.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for include_action_bar: a screen's toolbar and the text at its end. */
public final class IncludeActionBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final Toolbar firstView;
  @NonNull
  public final TextView tvTitleEnd;

  public IncludeActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar firstView, @NonNull TextView tvTitleEnd) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.tvTitleEnd = tvTitleEnd;
  }

  @NonNull
  public static IncludeActionBarBinding bind(@NonNull View root) {
    Toolbar firstView = ViewBindings.findChildViewById(root, R.id.first_view);
    TextView tvTitleEnd = ViewBindings.findChildViewById(root, R.id.tv_title_end);
    // Both lookups run before this check, and the message does not say which of the two ids was
    // missing.
    if (firstView == null || tvTitleEnd == null) {
      throw new NullPointerException("Missing required view in include_action_bar");
    }
    // The cast happens only after both views were found; a root of another class throws
    // ClassCastException.
    return new IncludeActionBarBinding((ConstraintLayout) root, firstView, tvTitleEnd);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
