/*
 * Holds the views of the appointment detail screen, handed in one by one through the public
 * constructor, plus child bindings for the doctor, facility, payment detail and payment method
 * sections. It does no inflating and only one lookup of its own, so whoever builds it must find
 * every other view first.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.punhlaing.healapp.R;

/**
 * The binding of fragment_appointment_detail.xml, built by AppointmentDetailFragment.createBinding
 * from the views it looks up, with its four included sections bound by their own classes.
 */
public final class AppointmentDetailBinding implements ViewBinding {
  /**
   * The screen's root: getRoot returns it, and the constructor searches it for tvAppointmentType.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final Button btnCancel;
  @NonNull public final Button btnJoin;
  @NonNull public final Button btnReschedule;
  @NonNull public final Button btnRescheduledHistory;
  @NonNull public final FloatingActionButton fabChat;
  /**
   * A ConstraintLayout Group: setting its visibility shows or hides all the views it references
   * together.
   */
  @NonNull public final Group groupPaymentDiscount;
  /**
   * Bindings of included layouts, each exposing its own section's views;
   * AppointmentFacilityBinding, for one, holds the facility name.
   */
  @NonNull public final DoctorDetailBinding includeDoctorProfile;
  @NonNull public final AppointmentFacilityBinding includeFacilityDetail;
  @NonNull public final PaymentDetailBinding includePaymentDetail;
  @NonNull public final AppointmentPaymentMethodBinding includePaymentMethod;
  @NonNull public final ImageButton ivBackArrow;
  @NonNull public final ImageView ivMedicine;
  @NonNull public final ImageView ivPayment;
  @NonNull public final LinearLayout llAttachment;
  @NonNull public final LinearLayout llCancelOrJoin;
  @NonNull public final LinearLayout llPaymentDiscount;
  /**
   * As a RecyclerView, it shows no rows until a layout manager and an adapter are set on it.
   */
  @NonNull public final RecyclerView rvScreenshots;
  @NonNull public final TextView tvDate;
  @NonNull public final TextView tvDiscount;
  @NonNull public final TextView tvNote;
  @NonNull public final TextView tvPayment;
  @NonNull public final TextView tvPaymentDiscountLbl;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvTitle;
  /** The appointment-type label; looked up from the root, since the fragment does not pass it. */
  @NonNull public final TextView tvAppointmentType;

  /**
   * Stores each argument unchanged. Many parameters share a type, so the argument order must match
   * this signature; swapping two TextView arguments compiles but binds the wrong label.
   */
  public AppointmentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnJoin, @NonNull Button btnReschedule, @NonNull Button btnRescheduledHistory,
      @NonNull FloatingActionButton fabChat, @NonNull Group groupPaymentDiscount,
      @NonNull DoctorDetailBinding includeDoctorProfile,
      @NonNull AppointmentFacilityBinding includeFacilityDetail,
      @NonNull PaymentDetailBinding includePaymentDetail,
      @NonNull AppointmentPaymentMethodBinding includePaymentMethod,
      @NonNull ImageButton ivBackArrow, @NonNull ImageView ivMedicine, @NonNull ImageView ivPayment,
      @NonNull LinearLayout llAttachment, @NonNull LinearLayout llCancelOrJoin,
      @NonNull LinearLayout llPaymentDiscount, @NonNull RecyclerView rvScreenshots,
      @NonNull TextView tvDate, @NonNull TextView tvDiscount, @NonNull TextView tvNote,
      @NonNull TextView tvPayment, @NonNull TextView tvPaymentDiscountLbl, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoin = btnJoin;
    this.btnReschedule = btnReschedule;
    this.btnRescheduledHistory = btnRescheduledHistory;
    this.fabChat = fabChat;
    this.groupPaymentDiscount = groupPaymentDiscount;
    this.includeDoctorProfile = includeDoctorProfile;
    this.includeFacilityDetail = includeFacilityDetail;
    this.includePaymentDetail = includePaymentDetail;
    this.includePaymentMethod = includePaymentMethod;
    this.ivBackArrow = ivBackArrow;
    this.ivMedicine = ivMedicine;
    this.ivPayment = ivPayment;
    this.llAttachment = llAttachment;
    this.llCancelOrJoin = llCancelOrJoin;
    this.llPaymentDiscount = llPaymentDiscount;
    this.rvScreenshots = rvScreenshots;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvNote = tvNote;
    this.tvPayment = tvPayment;
    this.tvPaymentDiscountLbl = tvPaymentDiscountLbl;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    // Runs after the other fields are set. findViewById searches the whole tree under rootView, so
    // any view with id tv_appointment_type matches, even one inside an included section.
    this.tvAppointmentType = rootView.findViewById(R.id.tv_appointment_type);
  }

  /**
   * Returns the same root passed to the constructor, as ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
