/*
 * Turns an already-inflated dialog row into typed fields. bind looks up the label and the divider,
 * throws if either is gone, and wraps the root. The private constructor makes bind the only way to
 * get an instance.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/**
 * Binding of list_item_dialog: one row of the search list dialog, its label and the divider below it.
 */
public final class ListItemDialogBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final TextView secondView;

  public final View line;

  private ListItemDialogBinding(LinearLayout root, TextView secondView, View line) {
    this.root = root;
    this.secondView = secondView;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemDialogBinding bind(@NonNull View rootView) {
    TextView label = ViewBindings.findChildViewById(rootView, R.id.tv_item_label);
    View line = ViewBindings.findChildViewById(rootView, R.id.view_item_line);
    // Both lookups run before this check, so when both are missing the label's ID is the one
    // reported.
    if (label == null || line == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(label == null ? R.id.tv_item_label : R.id.view_item_line));
    }
    // The cast needs the row's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ListItemDialogBinding((LinearLayout) rootView, label, line);
  }
}
