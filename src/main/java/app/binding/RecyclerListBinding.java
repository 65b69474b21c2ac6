package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns only the outer ConstraintLayout. The nested inner binding and recyclerView are
 * exposed as separate fields.
 */
public final class RecyclerListBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final MultiDialogBinding inner;
  public final RecyclerView recyclerView;

  @Override
  public View getRoot() {
    return root;
  }

  public RecyclerListBinding(ConstraintLayout root, MultiDialogBinding inner, RecyclerView recyclerView) {
    this.root = root;
    this.inner = inner;
    this.recyclerView = recyclerView;
  }
}
