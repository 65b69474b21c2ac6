package app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_view_footer_loading, the footer row shown while more pages load; layoutType never
 * changes which view is the root.
 */
public final class FooterLoadingBinding implements ViewBinding {

  public final RelativeLayout root;

  public final int layoutType;

  public FooterLoadingBinding(@NonNull RelativeLayout root, int layoutType) {
    this.root = root;
    this.layoutType = layoutType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
