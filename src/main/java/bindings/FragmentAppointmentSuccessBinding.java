/*
 * Holds the views of the booking success screen as one object, with the doctor and payment
 * sections carried as their own nested bindings. The constructor only stores what it is given, and
 * getRoot returns the root ConstraintLayout. Unlike most bindings here, the root field is named
 * root, not rootView.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.DoctorDetailBinding;
import app.binding.PaymentDetailBinding;

/**
 * The booking success screen (fragment_appointment_success), as AppointmentSuccessFragment's
 * inflateBinding looks it up: title, date and time, the doctor and payment sections bound by their
 * own classes, the payment method and discount rows, the attachments and the done button.
 */
public final class FragmentAppointmentSuccessBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final Button btnDone;
  /**
   * The payment discount and payment method rows are Groups, so setting either Group's visibility
   * shows or hides all the views it references at once.
   */
  @NonNull public final Group groupPaymentDiscount;
  @NonNull public final Group groupPaymentMethod;
  @NonNull public final ImageView ivPay;
  @NonNull public final ImageView ivPayment;
  /**
   * The doctor profile and the payment summary are nested bindings, so their views are reached
   * through these two fields.
   */
  @NonNull public final DoctorDetailBinding layoutDoctorProfile;
  @NonNull public final PaymentDetailBinding paymentDetail;
  /**
   * The list of the booking's attachments. Its adapter is set by whoever uses this binding.
   */
  @NonNull public final RecyclerView rvAttachment;
  @NonNull public final TextView tvAmount;
  @NonNull public final TextView tvDate;
  @NonNull public final TextView tvDiscount;
  @NonNull public final TextView tvPay;
  @NonNull public final TextView tvPayment;
  @NonNull public final TextView tvPaymentDiscountLbl;
  @NonNull public final TextView tvSubTitle;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvTitle;

  /**
   * Eighteen parameters, nine of them TextViews in a row. A swapped argument still compiles but
   * shows a value in the wrong view, so callers must follow this order exactly.
   */
  public FragmentAppointmentSuccessBinding(@NonNull ConstraintLayout root, @NonNull Button btnDone,
      @NonNull Group groupPaymentDiscount, @NonNull Group groupPaymentMethod, @NonNull ImageView ivPay,
      @NonNull ImageView ivPayment, @NonNull DoctorDetailBinding layoutDoctorProfile,
      @NonNull PaymentDetailBinding paymentDetail, @NonNull RecyclerView rvAttachment,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvDiscount,
      @NonNull TextView tvPay, @NonNull TextView tvPayment, @NonNull TextView tvPaymentDiscountLbl,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnDone = btnDone;
    this.groupPaymentDiscount = groupPaymentDiscount;
    this.groupPaymentMethod = groupPaymentMethod;
    this.ivPay = ivPay;
    this.ivPayment = ivPayment;
    this.layoutDoctorProfile = layoutDoctorProfile;
    this.paymentDetail = paymentDetail;
    this.rvAttachment = rvAttachment;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvPay = tvPay;
    this.tvPayment = tvPayment;
    this.tvPaymentDiscountLbl = tvPaymentDiscountLbl;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
