/*
 * Builds the rescheduled appointment screen's binding: inflate parses the layout with no parent,
 * looks up each child and passes all of them to a constructor that only stores them. The doctor,
 * facility and payment sections are included layouts, each wrapped by its own binding's bind, so
 * their inner views are reached through includeDoctorProfile, includeFacilityDetail and
 * includePaymentDetail rather than through fields here. The lookups use
 * ViewBindings.findChildViewById, which returns null for an absent id, and nothing here checks the
 * results.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/**
 * The rescheduled appointment screen (fragment_rescheduled_appointment): back button, the doctor,
 * facility and payment sections bound by their own classes, the date, the time and the attachments.
 */
public final class FragmentRescheduledAppointmentBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final ImageButton ivBackArrow;
  @NonNull public final DoctorDetailBinding includeDoctorProfile;
  @NonNull public final AppointmentFacilityBinding includeFacilityDetail;
  @NonNull public final PaymentDetailBinding includePaymentDetail;
  @NonNull public final TextView tvDate;
  @NonNull public final TextView tvTime;
  @NonNull public final RecyclerView rvScreenshots;

  /**
   * Public, so a caller holding the views can assemble a binding without inflating; arguments are
   * stored exactly as given.
   */
  public FragmentRescheduledAppointmentBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton ivBackArrow, @NonNull DoctorDetailBinding includeDoctorProfile,
      @NonNull AppointmentFacilityBinding includeFacilityDetail,
      @NonNull PaymentDetailBinding includePaymentDetail, @NonNull TextView tvDate,
      @NonNull TextView tvTime, @NonNull RecyclerView rvScreenshots) {
    this.root = root;
    this.ivBackArrow = ivBackArrow;
    this.includeDoctorProfile = includeDoctorProfile;
    this.includeFacilityDetail = includeFacilityDetail;
    this.includePaymentDetail = includePaymentDetail;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.rvScreenshots = rvScreenshots;
  }

  @NonNull
  public static FragmentRescheduledAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached to any container, so the caller must add getRoot() to its parent itself.
    View root = inflater.inflate(R.layout.fragment_rescheduled_appointment, null, false);
    // The cast runs before any lookup and throws ClassCastException if the layout's root is not a
    // ConstraintLayout.
    return new FragmentRescheduledAppointmentBinding((ConstraintLayout) root,
        ViewBindings.findChildViewById(root, R.id.iv_back_arrow),
        DoctorDetailBinding.bind(ViewBindings.findChildViewById(root, R.id.include_doctor_profile)),
        AppointmentFacilityBinding.bind(ViewBindings.findChildViewById(root, R.id.include_facility_detail)),
        PaymentDetailBinding.bind(ViewBindings.findChildViewById(root, R.id.include_payment_detail)),
        ViewBindings.findChildViewById(root, R.id.tv_date),
        ViewBindings.findChildViewById(root, R.id.tv_time),
        ViewBindings.findChildViewById(root, R.id.rv_screenshots));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
