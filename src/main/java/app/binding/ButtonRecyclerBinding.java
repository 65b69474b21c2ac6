package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor does no checks. getRoot() returns whatever root was passed in, with no cast or variant
 * logic.
 */
public final class ButtonRecyclerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView listView;

  public ButtonRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.listView = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
