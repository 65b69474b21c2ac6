/*
 * Binds the date range sheet layout. inflate builds the view tree with no parent, checks nine
 * required children by id in order and throws with the name of the first one absent, then keeps
 * seven of them plus the root. The space and the button row are checked but not kept, so removing
 * them from the layout still makes inflate throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;
import androidx.viewbinding.ViewBindings;

public final class DateRangeSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutFromDate;

  @NonNull
  public final LinearLayout layoutToDate;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  public DateRangeSheetBinding(@NonNull LinearLayout root, @NonNull Button btnApply,
      @NonNull Button btnCancel, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutFromDate, @NonNull LinearLayout layoutToDate,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate) {
    this.root = root;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.ivClose = ivClose;
    this.layoutFromDate = layoutFromDate;
    this.layoutToDate = layoutToDate;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DateRangeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element produce no layout params, and the
    // returned root is attached nowhere.
    View rootView = inflater.inflate(R.layout.fragment_date_range_sheet, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // btn_space must exist even though the binding does not expose it; a layout without it makes
      // inflate throw with btn_space's name.
      id = R.id.btn_space;
      Space btnSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_from_date;
      LinearLayout layoutFromDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFromDate == null) {
        break missingId;
      }

      id = R.id.layout_to_date;
      LinearLayout layoutToDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToDate == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException; btnSpace and
      // llButtons are dropped at this point.
      return new DateRangeSheetBinding((LinearLayout) rootView, btnApply, btnCancel,
          ivClose, layoutFromDate, layoutToDate, tvFromDate, tvToDate);
    }
    // Example: if tv_from_date is absent and every earlier id was found, id still holds
    // tv_from_date's id and the message ends with id/tv_from_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
