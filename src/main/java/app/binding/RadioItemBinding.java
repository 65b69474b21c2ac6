/*
 * Stores an already found ConstraintLayout row with its radio button and label text; it does no
 * lookup or inflation, and getRoot returns that row as given.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RadioItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbOption;

  @NonNull
  public final TextView tvLabel;

  public RadioItemBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbOption,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.rbOption = rbOption;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
