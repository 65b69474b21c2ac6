package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The upcoming appointments tab (fragment_upcoming_appointment): a SwipeRefreshLayout root that
 * is also the swipeRefresh field, with the list, its empty text and the retry button and label.
 */
public final class UpcomingAppointmentBinding implements ViewBinding {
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

  public UpcomingAppointmentBinding(@NonNull SwipeRefreshLayout root, @NonNull ImageView btnRetry,
      @NonNull TextView emptyList, @NonNull RecyclerView rvAppointmentList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvRetryLabel) {
    this.root = root;
    this.btnRetry = btnRetry;
    this.emptyList = emptyList;
    this.rvAppointmentList = rvAppointmentList;
    this.swipeRefresh = swipeRefresh;
    this.tvRetryLabel = tvRetryLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
