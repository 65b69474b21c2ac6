/*
 * Holds a ConstraintLayout root with one button and one text input, all supplied by the caller
 * through the constructor; nothing here inflates or looks up views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText input;

  public ButtonInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText input) {
    this.rootView = rootView;
    this.button = button;
    this.input = input;
  }

  /** The input under the name the send-e-mail dialog reads. */
  @NonNull
  public EditText getEdEmail() {
    // Returns the same EditText object as the input field, so text read through either reference
    // is identical.
    return input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
