package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Pairs a ConstraintLayout top view with one Button; getRoot() returns root.
 */
public final class ConstraintButtonBinding2 implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final Button button;

  public ConstraintButtonBinding2(ConstraintLayout root, Button button) {
    this.root = root;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
