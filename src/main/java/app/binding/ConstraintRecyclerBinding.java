package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a ConstraintLayout top view with a RecyclerView and a title TextView; getRoot() returns root.
 */
public final class ConstraintRecyclerBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public ConstraintRecyclerBinding(ConstraintLayout root, RecyclerView recyclerView,
      TextView titleView) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
