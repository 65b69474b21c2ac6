/*
 * Groups a LinearLayout root with a close ImageView and a RecyclerView, all supplied through the
 * public constructor, since the class neither inflates nor looks up views. The root sits in a
 * field named root, and getRoot returns it typed as View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The appointment status sheet (fragment_select_appointment_sheet): a close icon over the list of statuses. */
public final class ImageRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvItem;

  public ImageRecyclerBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose, @NonNull RecyclerView rvItem) {
    this.root = root;
    this.ivClose = ivClose;
    this.rvItem = rvItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
