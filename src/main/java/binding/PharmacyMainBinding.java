/*
 * Stores the pharmacy order screen's views as they are passed in, with no lookups and no checks.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of fragment_pharmacy_main that the order screen uses; the screen looks them up itself.
 * The root is the SwipeRefreshLayout, also held as swipeRefresh.
 */
public final class PharmacyMainBinding implements ViewBinding {
  /**
   * The class comment says the root and swipeRefresh are the same layout, but the constructor
   * takes them separately. The caller must therefore pass that one SwipeRefreshLayout twice to
   * keep the two fields in step.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnDelivery;

  @NonNull
  public final Button btnPickUp;

  @NonNull
  public final ImageButton ibBackArrow;

  /**
   * ibInfo is typed ImageView, not ImageButton like ibBackArrow, so only ImageView members are
   * available on it.
   */
  @NonNull
  public final ImageView ibInfo;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvPharmacy;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Several parameters share a type: two Buttons and two SwipeRefreshLayouts. Their order
   * therefore matters, because a swap still compiles but wires the wrong view to a field.
   */
  public PharmacyMainBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnDelivery,
      @NonNull Button btnPickUp, @NonNull ImageButton ibBackArrow, @NonNull ImageView ibInfo,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvPharmacy,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnDelivery = btnDelivery;
    this.btnPickUp = btnPickUp;
    this.ibBackArrow = ibBackArrow;
    this.ibInfo = ibInfo;
    this.pbLoading = pbLoading;
    this.rvPharmacy = rvPharmacy;
    this.swipeRefresh = swipeRefresh;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
