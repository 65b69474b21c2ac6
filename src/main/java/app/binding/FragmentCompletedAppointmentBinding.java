/*
 * Inflates the completed appointments layout and keeps typed references to its root, retry icon
 * and label, empty-list text and list. The layout's top element is itself the pull-to-refresh
 * container, so inflate casts it to SwipeRefreshLayout and the constructor stores that one object
 * in both root and swipeRefresh.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/**
 * The completed appointments tab (fragment_completed_appointment): a SwipeRefreshLayout root that
 * is also the swipeRefresh field, with the list, its empty text and the retry button and label.
 */
public final class FragmentCompletedAppointmentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final ImageView btnRetry;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final RecyclerView rvAppointmentList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvRetryLabel;

  private FragmentCompletedAppointmentBinding(@NonNull SwipeRefreshLayout root, @NonNull ImageView btnRetry,
      @NonNull TextView emptyList, @NonNull RecyclerView rvAppointmentList, @NonNull TextView tvRetryLabel) {
    this.root = root;
    this.btnRetry = btnRetry;
    this.emptyList = emptyList;
    this.rvAppointmentList = rvAppointmentList;
    // Aliases root instead of looking up a child, which is why the constructor takes no separate
    // swipeRefresh argument; setting the refreshing state through either field acts on the same
    // view.
    this.swipeRefresh = root;
    this.tvRetryLabel = tvRetryLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCompletedAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add getRoot() to its own
    // container.
    View view = inflater.inflate(R.layout.fragment_completed_appointment, null, false);
    // The cast throws ClassCastException if the layout's top element is anything other than a
    // SwipeRefreshLayout; the child lookups then run in constructor argument order.
    return new FragmentCompletedAppointmentBinding((SwipeRefreshLayout) view,
        ViewBindings.findChildViewById(view, R.id.btn_retry),
        ViewBindings.findChildViewById(view, R.id.emptyList),
        ViewBindings.findChildViewById(view, R.id.rv_appointment_list),
        ViewBindings.findChildViewById(view, R.id.tv_retry_label));
  }
}
