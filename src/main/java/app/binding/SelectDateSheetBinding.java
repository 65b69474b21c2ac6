/*
 * Inflates the date selection sheet and keeps only the close image and the item RecyclerView.
 * inflate requires six children, including the apply and cancel buttons, a spacer and the button
 * row, and throws naming the first one it cannot find; those four extra views are checked and then
 * dropped.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.punhlaing.healapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectDateSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public static SelectDateSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the LinearLayout root gets its layout params only when a
    // container adds it.
    View rootView = inflater.inflate(R.layout.fragment_select_date_sheet, null, false);
    int id;
    // Setting id before each lookup leaves the failing view's id in place when the block is exited
    // by break.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, R.id.btn_apply);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_space;
      Space btnSpace = ViewBindings.findChildViewById(rootView, R.id.btn_space);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, R.id.ll_buttons);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, R.id.rv_item);
      if (rvItem == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new SelectDateSheetBinding((LinearLayout) rootView, ivClose, rvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public SelectDateSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvItem) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvItem = rvItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
