package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * There is no inflate; the caller provides the SwipeRefreshLayout, which is also the root.
 */
public final class SwipeRefreshBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  public SwipeRefreshBinding(@NonNull SwipeRefreshLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
