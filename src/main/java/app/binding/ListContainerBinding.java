package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Groups a ConstraintLayout top view with an inner LinearLayout and a RecyclerView; getRoot() returns
 * root.
 */
public final class ListContainerBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public ListContainerBinding(ConstraintLayout root, LinearLayout container,
      RecyclerView recyclerView) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  /** The empty view: the inner LinearLayout. */
  public final LinearLayout getLlEmptyView() {
    return container;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
