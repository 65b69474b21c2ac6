/*
 * Inflates the appointments layout and exposes its user header, tab strip, pager and search
 * button. inflate looks each view up by ID under the new root. It passes the results straight to
 * the constructor, in the order of its parameters. getRoot returns the outer ConstraintLayout for
 * the fragment to display.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.punhlaing.healapp.R;

/**
 * The appointments screen (fragment_appointment): the selected user's name and HRN, the
 * Upcoming/Completed/Cancelled tabs over their pager, and the search button.
 */
public final class FragmentAppointmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layoutSelectUser;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserHrnId;

  @NonNull
  public final TabLayout tabAppointment;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FloatingActionButton fabSearch;

  /**
   * Public, so a caller may also build the binding from views it found itself.
   */
  public FragmentAppointmentBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layoutSelectUser, @NonNull TextView tvUserName,
      @NonNull TextView tvUserHrnId, @NonNull TabLayout tabAppointment,
      @NonNull ViewPager2 viewPager, @NonNull FloatingActionButton fabSearch) {
    this.root = root;
    this.layoutSelectUser = layoutSelectUser;
    this.tvUserName = tvUserName;
    this.tvUserHrnId = tvUserHrnId;
    this.tabAppointment = tabAppointment;
    this.viewPager = viewPager;
    this.fabSearch = fabSearch;
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes give no LayoutParams until something
    // adds it to a container.
    View root = inflater.inflate(R.layout.fragment_appointment, null, false);
    // Each findChildViewById call infers its type from the matching constructor parameter. Two
    // swapped IDs of different view types therefore still compile, but throw ClassCastException at
    // run time. Keep the ID order as layout, name, HRN, tabs, pager, then button.
    return new FragmentAppointmentBinding((ConstraintLayout) root,
        ViewBindings.findChildViewById(root, R.id.layout_select_user),
        ViewBindings.findChildViewById(root, R.id.tv_user_name),
        ViewBindings.findChildViewById(root, R.id.tv_user_hrn_id),
        ViewBindings.findChildViewById(root, R.id.tab_appointment),
        ViewBindings.findChildViewById(root, R.id.view_pager),
        ViewBindings.findChildViewById(root, R.id.fab_search));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
