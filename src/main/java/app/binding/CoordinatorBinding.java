package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a CoordinatorLayout top view with a RecyclerView and a TextView; getRoot() returns root.
 */
public final class CoordinatorBinding implements androidx.viewbinding.ViewBinding {
  public final CoordinatorLayout root;

  public final RecyclerView recyclerView;

  public final TextView textView;

  public CoordinatorBinding(CoordinatorLayout root, RecyclerView recyclerView,
      TextView textView) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
