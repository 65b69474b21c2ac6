/*
 * Inflates fragment_package_gift_history with no parent and holds its back button, empty-state
 * layout, loading bar, history list and date filter text. inflate checks each required ID before
 * it builds the binding. Three getters hand out the list, the loading bar and the empty view under
 * the names the screen code uses, returning the same instances as the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.punhlaing.healapp.R;

public final class FragmentPackageGiftHistoryBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The fragment root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The back button.
   */
  @NonNull
  public final ImageButton backButton;

  /**
   * The empty state view.
   */
  @NonNull
  public final LinearLayout emptyView;

  /**
   * The loading indicator.
   */
  @NonNull
  public final ProgressBar loadingBar;

  /**
   * The list of gift history items.
   */
  @NonNull
  public final RecyclerView historyList;

  /**
   * The date filter text.
   */
  @NonNull
  public final TextView dateFilter;

  /**
   * Arguments go straight into the final fields with no checks, and the getters below return these
   * same instances.
   */
  public FragmentPackageGiftHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout emptyView,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView historyList,
      @NonNull TextView dateFilter) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyView = emptyView;
    this.loadingBar = loadingBar;
    this.historyList = historyList;
    this.dateFilter = dateFilter;
  }

  /** The history list, as the home gift history screen reads it. */
  @NonNull
  public RecyclerView getRvHistory() {
    return historyList;
  }

  /**
   * Returns the same instance as the loadingBar field.
   */
  @NonNull
  public ProgressBar getPbLoading() {
    return loadingBar;
  }

  /**
   * Returns the same instance as the emptyView field.
   */
  @NonNull
  public LinearLayout getLlEmptyView() {
    return emptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container. Six
   * IDs are checked in order, and the first missing one is named in the NullPointerException.
   */
  @NonNull
  public static FragmentPackageGiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_package_gift_history, null, false);
    // i tracks the ID under lookup, so the throw below can name whichever view was absent.
    int i;
    missingId: {
      i = R.id.ib_back;
      ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (backButton == null) {
        break missingId;
      }

      i = R.id.ll_empty_view;
      LinearLayout emptyView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (emptyView == null) {
        break missingId;
      }

      i = R.id.pb_loading;
      ProgressBar loadingBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (loadingBar == null) {
        break missingId;
      }

      i = R.id.rv_history;
      RecyclerView historyList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (historyList == null) {
        break missingId;
      }

      i = R.id.tv_date_filter;
      TextView dateFilter = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (dateFilter == null) {
        break missingId;
      }

      // tv_title must exist but is not stored, so it still makes inflate throw if it is missing
      // from the layout.
      i = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all the lookups, so a wrong root type raises
      // ClassCastException, not the missing-view message.
      return new FragmentPackageGiftHistoryBinding((ConstraintLayout) rootView, backButton, emptyView, loadingBar, historyList, dateFilter);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    throw new NullPointerException(""
        .concat("Missing required view with ID: ")
        .concat(rootView.getResources().getResourceName(i)));
  }
}
