/*
 * Inflates the package search screen and binds its six required views. The private constructor
 * does the lookups through a shared helper that throws when an ID is missing, which leaves inflate
 * as the only way to build one.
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

import com.punhlaing.healapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * The views of fragment_my_package_search: back, date filter, search field, loading bar, the
 * package list and its empty text. The search screen names it FragmentMyPackageSearchBinding.
 */
public final class MyPackageSearchBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageButton ibBack;
  @NonNull public final TextView tvDateFilter;
  @NonNull public final EditText etSearch;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView rvMyPackage;
  @NonNull public final TextView emptyList;

  /**
   * Lookups run in field order, so when several IDs are missing the first in this list is
   * reported. Some layout IDs differ from the field names: ib_back_arrow fills ibBack and
   * ed_search fills etSearch.
   */
  private MyPackageSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ibBack = find(rootView, R.id.ib_back_arrow);
    this.tvDateFilter = find(rootView, R.id.tv_date_filter);
    this.etSearch = find(rootView, R.id.ed_search);
    this.progressBar = find(rootView, R.id.progress_bar);
    this.rvMyPackage = find(rootView, R.id.rv_my_package);
    this.emptyList = find(rootView, R.id.empty_list);
  }

  /**
   * T is inferred from the assignment target, so a found view of another class throws
   * ClassCastException at the caller's assignment, not inside this method.
   */
  static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPackageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_my_package_search, null, false);
    return new MyPackageSearchBinding((LinearLayout) root);
  }
}
