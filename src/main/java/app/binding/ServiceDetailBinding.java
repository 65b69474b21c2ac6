/*
 * Inflates the service detail screen and exposes its back button, tab layout and ViewPager2
 * alongside the ConstraintLayout root. inflate also requires a title text view, and it throws
 * NullPointerException with the resource name of the first missing id, checking them in the order
 * back button, tabs, title, pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.punhlaing.healapp.R;

import androidx.viewbinding.ViewBindings;

public final class ServiceDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ServiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent the root gets no LayoutParams here; the container it is later added to
      // supplies them.
      View view = inflater.inflate(R.layout.fragment_service_detail, null, false);
      int id = R.id.ib_back;
      // androidx ViewBindings searches the children of the root and returns null when nothing
      // matches, which leads to the throw below.
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
      if (backButton == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tab_service;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
      if (tabLayout == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_title;
      // The title must exist for inflate to succeed, although the binding has no field for it.
      TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // The root cast runs last, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after all four lookups pass.
      return new ServiceDetailBinding((ConstraintLayout) view, backButton, tabLayout,
                viewPager);
  }
}
