/*
 * Holds a ConstraintLayout top view and a Button the caller has already found; it has no inflate
 * or bind, so the constructor is the only way to build it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final Button button;

  @Override
  public View getRoot() {
    return root;
  }

  public ConstraintButtonBinding(ConstraintLayout root, Button button) {
    this.root = root;
    this.button = button;
  }
}
