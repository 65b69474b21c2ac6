/*
 * Inflates the paged doctor list screen and keeps the search field, back button, list, progress
 * bar, empty text and retry views. inflate looks up twelve children through ViewFinder and needs
 * all of them, but stores only seven; the two floating buttons, the search row, the pb_loading bar
 * and the title are checked and then dropped. The first absent view aborts with a
 * NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.punhlaing.healapp.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class PagingServiceDoctorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRetry;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Bound to progress_bar, not pb_loading; both must exist, but only this one is kept.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final TextView tvRetryLabel;

  public PagingServiceDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRetry, @NonNull EditText edSearch, @NonNull TextView emptyList,
      @NonNull ImageButton ibBack, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDoctor, @NonNull TextView tvRetryLabel) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.edSearch = edSearch;
    this.emptyList = emptyList;
    this.ibBack = ibBack;
    this.progressBar = progressBar;
    this.rvDoctor = rvDoctor;
    this.tvRetryLabel = tvRetryLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PagingServiceDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied here; the caller adds the view
    // to a container.
    View rootView = inflater.inflate(R.layout.fragment_paging_service_doctor, null, false);
    int id;
    // id is updated before every lookup, so breaking out leaves the id of the view that was not
    // found.
    missingId: {
      id = R.id.btn_retry;
      ImageView btnRetry = ViewFinder.findChildViewById(rootView, R.id.btn_retry);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = ViewFinder.findChildViewById(rootView, R.id.ed_search);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.emptyList;
      TextView emptyList = ViewFinder.findChildViewById(rootView, R.id.emptyList);
      if (emptyList == null) {
        break missingId;
      }

      // The filter buttons are only checked for presence; no field keeps them.
      id = R.id.fab_filter;
      FloatingActionButton fabFilter = ViewFinder.findChildViewById(rootView, R.id.fab_filter);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.fab_has_filter;
      FloatingActionButton fabHasFilter = ViewFinder.findChildViewById(rootView, R.id.fab_has_filter);
      if (fabHasFilter == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewFinder.findChildViewById(rootView, R.id.ib_back);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewFinder.findChildViewById(rootView, R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      // pb_loading is a separate ProgressBar from progress_bar below and is likewise only checked.
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewFinder.findChildViewById(rootView, R.id.pb_loading);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_doctor;
      RecyclerView rvDoctor = ViewFinder.findChildViewById(rootView, R.id.rv_doctor);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_retry_label;
      TextView tvRetryLabel = ViewFinder.findChildViewById(rootView, R.id.tv_retry_label);
      if (tvRetryLabel == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means all twelve children are present.
      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PagingServiceDoctorBinding((ConstraintLayout) rootView, btnRetry, edSearch,
          emptyList, ibBack, progressBar, rvDoctor, tvRetryLabel);
    }
    // The message gets the full package:id/name form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
