/*
 * Holds a ConstraintLayout root, a button and an EditText, built only through the constructor;
 * getRoot returns the root exactly as it was passed in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonInputLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText input;

  public ButtonInputLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText input) {
    // Every field is final and set once, so the binding keeps pointing at the views it was
    // constructed with.
    this.rootView = rootView;
    this.button = button;
    this.input = input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
