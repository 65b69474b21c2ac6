/*
 * Inflates a layout holding a RecyclerView and an included sub-layout, wraps the included part in
 * a MultiDialogBinding and keeps both, with getRoot returning the ConstraintLayout top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.punhlaing.healapp.R;

public final class RecyclerListBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final MultiDialogBinding includeLre;
  public final RecyclerView rvCheckUp;

  @Override
  public View getRoot() {
    return root;
  }

  public RecyclerListBinding(ConstraintLayout root, MultiDialogBinding includeLre, RecyclerView rvCheckUp) {
    this.root = root;
    this.includeLre = includeLre;
    this.rvCheckUp = rvCheckUp;
  }

  /** Inflates the package tab's list with its loading overlay. */
  public static RecyclerListBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragment_package_child, null, false);
    // Both lookups run before either one is checked; if both are missing, the message names
    // include_lre because the ternary tests it first.
    View includeLre = ViewBindings.findChildViewById(view, R.id.include_lre);
    // findChildViewById is generic, so the assignment casts to RecyclerView, and a different
    // widget under this id throws ClassCastException here.
    RecyclerView rvCheckUp = ViewBindings.findChildViewById(view, R.id.rv_check_up);
    if (includeLre == null || rvCheckUp == null) {
      throw new NullPointerException("Missing required view with ID: "
          + view.getResources().getResourceName(includeLre == null ? R.id.include_lre : R.id.rv_check_up));
    }
    // The included view is bound only after both null checks pass, and the top view must be a
    // ConstraintLayout for the cast to succeed.
    return new RecyclerListBinding((ConstraintLayout) view, MultiDialogBinding.bind(includeLre), rvCheckUp);
  }
}
