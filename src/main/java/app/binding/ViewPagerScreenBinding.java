/*
 * Stores an already found ConstraintLayout screen with a content LinearLayout and a ViewPager2; it
 * performs no lookup or inflation itself, and getRoot returns the root it was given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class ViewPagerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ViewPager2 viewPager;

  public ViewPagerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
