/*
 * Inflates the ambulance sheet layout and wraps its root and six child views, found by ID, in one
 * object. The public constructor also lets a caller pass in views it found itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** The ambulance sheet (layout ralva_vio_bottom_sheet): the ambulances, the chosen one's name and address, call and close. */
public final class RalvaVioBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final RecyclerView rvItem;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvLocationAddress;
  @NonNull
  public final Button btnCall;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final Button btnClose;

  public RalvaVioBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItem, @NonNull TextView tvName,
      @NonNull TextView tvLocationAddress, @NonNull Button btnCall, @NonNull ImageView ivClose, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvName = tvName;
    this.tvLocationAddress = tvLocationAddress;
    this.btnCall = btnCall;
    this.ivClose = ivClose;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RalvaVioBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the view comes back detached for the caller to place.
    View root = inflater.inflate(R.layout.ralva_vio_bottom_sheet, null, false);
    // findChildViewById is generic, so each result takes the type of the constructor parameter it
    // fills. A view of another class throws ClassCastException here, and the root cast requires a
    // LinearLayout root.
    return new RalvaVioBottomSheetBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.rv_item),
        ViewBindings.findChildViewById(root, R.id.tv_name), ViewBindings.findChildViewById(root, R.id.tv_location_address),
        ViewBindings.findChildViewById(root, R.id.btn_call), ViewBindings.findChildViewById(root, R.id.iv_close),
        ViewBindings.findChildViewById(root, R.id.btn_close));
  }
}
