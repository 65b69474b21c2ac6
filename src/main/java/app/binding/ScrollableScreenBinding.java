/*
 * Holds a screen whose root is a NestedScrollView, with its back button and header image; the
 * views arrive already found, and getRoot returns the scroll view as given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollableScreenBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView ivHeader;

  public ScrollableScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton btnBack, @NonNull ImageView ivHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivHeader = ivHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
