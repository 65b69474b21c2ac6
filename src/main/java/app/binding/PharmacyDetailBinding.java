/*
 * Bundles the pharmacy order detail views into one object whose getRoot gives the top
 * ConstraintLayout. These are the back button, order number and date, prescriber, location, item
 * list, bill, delivery fee and total rows, loading bar and scroll container. Nothing here inflates
 * or searches; the constructor only stores what it receives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_pharmacy_detail. PharmacyDetailFragment looks the views up itself and
 * passes them in.
 */
public final class PharmacyDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout layoutDeliveryFee;

  @NonNull
  public final LinearLayout layoutPharmacyBill;

  @NonNull
  public final LinearLayout layoutTotalAmount;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * A NestedScrollView with its own field; getRoot returns rootView, not this container.
   */
  @NonNull
  public final NestedScrollView rootContainer;

  @NonNull
  public final RecyclerView rvPharmacy;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPharmacyBills;

  @NonNull
  public final TextView tvPrescribedBy;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View viewDividerBottom;

  /**
   * Seventeen arguments, stored in declaration order and never checked. Eight TextView parameters
   * run in a row from tvDeliveryFee to tvTotalAmount, so a swapped pair compiles and shows text in
   * the wrong place.
   */
  public PharmacyDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivBack,
      @NonNull LinearLayout layoutDeliveryFee, @NonNull LinearLayout layoutPharmacyBill,
      @NonNull LinearLayout layoutTotalAmount, @NonNull ProgressBar pbLoading,
      @NonNull NestedScrollView rootContainer, @NonNull RecyclerView rvPharmacy,
      @NonNull TextView tvDeliveryFee, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPharmacyBills,
      @NonNull TextView tvPrescribedBy, @NonNull TextView tvTotalAmount,
      @NonNull View viewDividerBottom) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutDeliveryFee = layoutDeliveryFee;
    this.layoutPharmacyBill = layoutPharmacyBill;
    this.layoutTotalAmount = layoutTotalAmount;
    this.pbLoading = pbLoading;
    this.rootContainer = rootContainer;
    this.rvPharmacy = rvPharmacy;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvLocation = tvLocation;
    this.tvLocationAddress = tvLocationAddress;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvPharmacyBills = tvPharmacyBills;
    this.tvPrescribedBy = tvPrescribedBy;
    this.tvTotalAmount = tvTotalAmount;
    this.viewDividerBottom = viewDividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than View, a covariant return the ViewBinding interface
    // allows, so callers skip a cast.
    return rootView;
  }
}
