/*
 * Wraps a swipe-to-refresh container that is the whole layout, with no child views to look up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/**
 * The SwipeRefreshLayout is also the root; inflate makes it from swipe_refresh.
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

  @NonNull
  public static SwipeRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // No missing-view check applies here; if the layout's root is some other class, the cast
    // throws ClassCastException.
    return new SwipeRefreshBinding((SwipeRefreshLayout) inflater.inflate(R.layout.swipe_refresh, null, false));
  }

}
