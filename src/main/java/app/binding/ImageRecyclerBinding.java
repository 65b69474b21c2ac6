/*
 * Holds a ConstraintLayout root with an ImageView and a RecyclerView. It has no inflate or bind
 * method, so whoever constructs it must find and supply all three views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor does no checks. getRoot() returns the root exactly as passed.
 */
public final class ImageRecyclerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView listView;

  public ImageRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.image = image;
    this.listView = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
