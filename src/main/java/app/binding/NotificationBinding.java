/*
 * Inflates the notification screen, checks ten child ids in a fixed order, and keeps eight of the
 * views found along with the ConstraintLayout root. inflate throws NullPointerException naming the
 * first id that is absent, so callers get either every field set or no binding. Several fields are
 * named differently from their layout ids, so the id to look for in the layout is the one used in
 * inflate, not the field name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

import app.util.ViewLookup;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under id btn_retry; the view there must be an ImageView or a subclass, or the cast
   * fails.
   */
  @NonNull
  public final ImageView ivRetry;

  /**
   * Comes from id emptyList.
   */
  @NonNull
  public final TextView tvEmptyList;

  /**
   * Comes from id iv_back_arrow and must be an ImageButton; a plain ImageView with that id throws
   * ClassCastException during inflate.
   */
  @NonNull
  public final ImageButton ibBack;

  /**
   * Comes from pb_loading, while progressBar comes from progress_bar; they are separate views and
   * both are required.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final TextView tvRetryLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callers building a binding directly must keep this order, because the compiler cannot tell
   * apart same-typed arguments such as the two ProgressBars or the three TextViews.
   */
  public NotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRetry,
      @NonNull TextView tvEmptyList, @NonNull ImageButton ibBack, @NonNull ProgressBar pbLoading,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvNotification,
      @NonNull TextView tvRetryLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRetry = ivRetry;
    this.tvEmptyList = tvEmptyList;
    this.ibBack = ibBack;
    this.pbLoading = pbLoading;
    this.progressBar = progressBar;
    this.rvNotification = rvNotification;
    this.tvRetryLabel = tvRetryLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so LayoutParams are set only once a container adds
    // it.
    View view = inflater.inflate(R.layout.fragment_notification, null, false);
    // id follows each lookup in turn, so the message names the view that failed rather than the
    // first one.
    int id = R.id.btn_retry;
    ImageView ivRetry = (ImageView) ViewLookup.findChildViewById(view, R.id.btn_retry);
    if (ivRetry == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

      id = R.id.emptyList;
      TextView tvEmptyList = (TextView) ViewLookup.findChildViewById(view, id);
      if (tvEmptyList == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.expl_notification;
      // The expandable list and the guideline must be present, but inflate passes neither to the
      // constructor.
      ExpandableListView explNotification = (ExpandableListView) ViewLookup.findChildViewById(view, id);
      if (explNotification == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.guideline;
      final Guideline guideline = (Guideline) ViewLookup.findChildViewById(view, id);
      if (guideline == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.iv_back_arrow;
      ImageButton ibBack = (ImageButton) ViewLookup.findChildViewById(view, id);
      if (ibBack == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.pb_loading;
      final ProgressBar pbLoading = (ProgressBar) ViewLookup.findChildViewById(view, id);
      if (pbLoading == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(view, id);
      if (progressBar == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.rv_notification;
      RecyclerView rvNotification = (RecyclerView) ViewLookup.findChildViewById(view, id);
      if (rvNotification == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_retry_label;
      TextView tvRetryLabel = (TextView) ViewLookup.findChildViewById(view, R.id.tv_retry_label);
      if (tvRetryLabel == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewLookup.findChildViewById(view, R.id.tv_title);
      if (tvTitle == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // The root cast needs a ConstraintLayout at the top of the layout and runs only after all
      // ten lookups succeed.
      return new NotificationBinding((ConstraintLayout) view, ivRetry, tvEmptyList, ibBack, pbLoading, progressBar,
              rvNotification, tvRetryLabel, tvTitle);
  }
}
