/*
 * Holds views its caller has already found; it does no inflation or lookup of its own. Whoever
 * calls the public constructor therefore decides which widget fills each field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The family-member sheet of the appointment list (fragment_select_user_sheet). */
public final class SelectUserSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvItem;

  public SelectUserSheetBinding(@NonNull LinearLayout root, @NonNull Button btnApply, @NonNull Button btnCancel,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvItem) {
    this.root = root;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.ivClose = ivClose;
    this.rvItem = rvItem;
  }

  /**
   * Returns the LinearLayout passed to the constructor, typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
