/*
 * Holds the views of the payment-method bottom sheet: buy and cancel buttons, a coupon card, a
 * payment-method list, an alert text and a coupon text. inflate() inflates the layout detached,
 * checks nine children in a fixed order and passes six of them to the constructor; the pay icon,
 * the terms block and the title only have to exist. A second set of getters returns the same
 * stored views under other names, and getTvTitle() looks the title up again on each call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.punhlaing.healapp.R;

public final class BottomSheetPaymentMethodBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buyNowButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CardView couponCodeCard;

  @NonNull
  public final RecyclerView paymentMethodList;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView couponCodeText;

  public BottomSheetPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buyNowButton, @NonNull Button cancelButton,
      @NonNull CardView couponCodeCard, @NonNull RecyclerView paymentMethodList,
      @NonNull TextView alertText, @NonNull TextView couponCodeText) {
    this.rootView = rootView;
    this.buyNowButton = buyNowButton;
    this.cancelButton = cancelButton;
    this.couponCodeCard = couponCodeCard;
    this.paymentMethodList = paymentMethodList;
    this.alertText = alertText;
    this.couponCodeText = couponCodeText;
  }

  @NonNull
  public static BottomSheetPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached.
    View rootView = inflater.inflate(R.layout.bottom_sheet_payment_method, null, false);
    int id;
    // The labeled block turns a failed lookup into a jump past the return; id then still holds the
    // missing view's id for the message.
    missingId: {
      id = R.id.btn_buy_now;
      Button buyNowButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button cancelButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card_apply_coupon_code;
      CardView couponCodeCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (couponCodeCard == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.layout_tnc;
      View layoutTnc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutTnc == null) {
        break missingId;
      }
      // Only the presence of layout_tnc matters here; the binding returned for the included block
      // is not stored.
      binding.LayoutTncBinding.bind(layoutTnc);

      id = R.id.rv_payment_method;
      RecyclerView paymentMethodList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodList == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView alertText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code;
      TextView couponCodeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (couponCodeText == null) {
        break missingId;
      }

      // The title must exist for inflate() to succeed even though it is not passed to the
      // constructor.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetPaymentMethodBinding((ConstraintLayout) rootView, buyNowButton, cancelButton,
          couponCodeCard, paymentMethodList, alertText, couponCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored root directly; this binding keeps no layout code.
    return rootView;
  }

  /*
   * The names the facility and gift purchase screens give these views.
   */
  public RecyclerView getRvPaymentMethod() {
    return paymentMethodList;
  }

  public Button getBtnClose() {
    return cancelButton;
  }

  public Button getBtnConfirm() {
    return buyNowButton;
  }

  public TextView getTvAlert() {
    return alertText;
  }

  /**
   * The title is not stored in a field, so each call searches rootView's children again for
   * tv_title; inflate() has already required that view to exist.
   */
  public TextView getTvTitle() {
    return (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
  }

  /**
   * Returns couponCodeCard, the CardView found as card_apply_coupon_code.
   */
  public CardView getTvApplyCoupon() {
    return couponCodeCard;
  }
}
