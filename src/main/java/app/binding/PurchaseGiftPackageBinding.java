/*
 * Inflates the gift-package purchase screen and exposes its purchase button, back button, loading
 * bar, and the facility and terms text views. inflate checks nine IDs in order and throws on the
 * first one it cannot find. tv_facilities_lbl, tv_title, tv_tnc_lbl and view_divider must be
 * present but are not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

public final class PurchaseGiftPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Facility text view; its label is required by inflate but kept out of the binding.
   */
  @NonNull
  public final TextView tvFacility;

  @NonNull
  public final TextView tvTnc;

  public PurchaseGiftPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPurchase, @NonNull ImageButton ibBack, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvFacility, @NonNull TextView tvTnc) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.ibBack = ibBack;
    this.pbLoading = pbLoading;
    this.tvFacility = tvFacility;
    this.tvTnc = tvTnc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseGiftPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the tree is left detached, and the caller attaches getRoot() wherever
    // the screen is shown.
    View rootView = inflater.inflate(R.layout.fragment_purchase_gift_package, null, false);
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The label is looked up ahead of tv_facility, so if both are absent the message names
      // tv_facilities_lbl.
      id = R.id.tv_facilities_lbl;
      TextView tvFacilitiesLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitiesLbl == null) {
        break missingId;
      }

      id = R.id.tv_facility;
      TextView tvFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvFacility == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_tnc is checked between two views the binding discards, tv_title and tv_tnc_lbl, and all
      // three must be present.
      id = R.id.tv_tnc;
      TextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.tv_tnc_lbl;
      TextView tvTncLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTncLbl == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Only five child views reach the constructor; the four views that are only checked stay
      // reachable solely through the root's tree.
      return new PurchaseGiftPackageBinding((ConstraintLayout) rootView, btnPurchase, ibBack,
          pbLoading, tvFacility, tvTnc);
    }
    // Example: a layout with every ID except view_divider passes eight checks and then throws
    // naming view_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
