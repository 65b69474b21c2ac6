/*
 * Inflates the visit search screen and collects its six required child views into one object. It
 * stops with a NullPointerException that names the first ID not found. inflate does all the work:
 * it checks each lookup in turn and leaves the labelled block on the first miss, so the
 * constructor runs only when every view is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/**
 * The views of fragment_medical_record_search: back, date filter, search field, loading bar, the
 * visit list and its empty text.
 */
public final class MedicalRecordSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBackArrow;

  @NonNull
  public final TextView tvDateFilter;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMedicalRecord;

  @NonNull
  public final TextView emptyList;

  public MedicalRecordSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBackArrow,
      @NonNull TextView tvDateFilter, @NonNull EditText edSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMedicalRecord, @NonNull TextView emptyList) {
    this.rootView = rootView;
    this.ibBackArrow = ibBackArrow;
    this.tvDateFilter = tvDateFilter;
    this.edSearch = edSearch;
    this.progressBar = progressBar;
    this.rvMedicalRecord = rvMedicalRecord;
    this.emptyList = emptyList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalRecordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller must add getRoot to its
    // container, and the root's parent-dependent layout attributes are not applied here.
    View rootView = inflater.inflate(R.layout.fragment_medical_record_search, null, false);
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.ib_back_arrow;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has the ID.
      ImageButton ibBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ibBackArrow == null) {
        break missingId;
      }
      id = R.id.tv_date_filter;
      TextView tvDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilter == null) {
        break missingId;
      }
      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.rv_medical_record;
      RecyclerView rvMedicalRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicalRecord == null) {
        break missingId;
      }
      id = R.id.empty_list;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      // Reached only when all six lookups succeed; the cast requires the layout's root element to
      // be a LinearLayout.
      return new MedicalRecordSearchBinding((LinearLayout) rootView, ibBackArrow, tvDateFilter,
          edSearch, progressBar, rvMedicalRecord, emptyList);
    }
    // For example, if ed_search is absent, id holds R.id.ed_search and the message ends with its
    // resource name in package:id/ed_search form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
