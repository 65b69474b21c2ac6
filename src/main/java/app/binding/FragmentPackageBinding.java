/*
 * Inflates the packages screen, with its category tabs over a ViewPager2, a back control, a Group
 * of tabs and the included multi-dialog block. inflate collects the required views into an array
 * in a fixed order, throws on the first one missing, and then casts each slot to its field type by
 * position. The include at the last slot is wrapped in its own MultiDialogBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.punhlaing.healapp.R;

/** Binding for fragment_package: the package categories as tabs over their pages, with the loading overlay. */
public final class FragmentPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final View ibBack;
  @NonNull
  public final TabLayout tabPackage;
  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final Group groupBelmeDexTabs;
  @NonNull
  public final MultiDialogBinding includeLre;

  public FragmentPackageBinding(@NonNull ConstraintLayout rootView, @NonNull View ibBack, @NonNull TabLayout tabPackage,
      @NonNull ViewPager2 viewPager, @NonNull Group groupBelmeDexTabs, @NonNull MultiDialogBinding includeLre) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.tabPackage = tabPackage;
    this.viewPager = viewPager;
    this.groupBelmeDexTabs = groupBelmeDexTabs;
    this.includeLre = includeLre;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_package, null, false);
    // The position of each ID must match the index used below: views[0] is the back control and
    // views[4] is the include.
    int[] ids = {R.id.ib_back, R.id.tab_package, R.id.view_pager, R.id.group_belme_dex_tabs, R.id.include_lre};
    // Sized from ids, so adding an ID grows the array, but the indexes in the constructor call
    // must be updated to match.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // Casts depend on the order in ids; ibBack stays a plain View, so any view type works as the
    // back control.
    return new FragmentPackageBinding((ConstraintLayout) root, views[0], (TabLayout) views[1], (ViewPager2) views[2],
        (Group) views[3], MultiDialogBinding.bind(views[4]));
  }
}
