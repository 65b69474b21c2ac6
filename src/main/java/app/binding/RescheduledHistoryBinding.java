/*
 * Inflates the rescheduled-history layout once and resolves every child view by id in the private
 * constructor, so callers reach the views through final fields. The two nested holder classes wrap
 * included sub-layouts. The constructor finds each include's root, and the holder then finds its
 * own children beneath that root. DoctorProfile is used once and Block twice, for the payment and
 * facility includes, so both Block instances look up the same child id under different roots. All
 * lookups run during construction, so the fields are never refreshed afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/**
 * A past booking of a rescheduled appointment (fragment_rescheduled_history): its date and time,
 * the doctor's profile, the facility, the payment block and the attachments.
 */
public final class RescheduledHistoryBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RecyclerView rvScreenshots;

  @NonNull
  public final DoctorProfile includeDoctorProfile;

  @NonNull
  public final Block includePaymentDetail;

  @NonNull
  public final Block includeFacilityDetail;

  /**
   * Private, so inflate is the only way in. The include lookups run on the same root as the plain
   * views, and each holder then searches only inside the include it is given.
   */
  private RescheduledHistoryBinding(@NonNull View root) {
    this.root = root;
    this.ivBackArrow = ViewBindings.findChildViewById(root, R.id.iv_back_arrow);
    this.tvDate = ViewBindings.findChildViewById(root, R.id.tv_date);
    this.tvTime = ViewBindings.findChildViewById(root, R.id.tv_time);
    this.rvScreenshots = ViewBindings.findChildViewById(root, R.id.rv_screenshots);
    this.includeDoctorProfile = new DoctorProfile(ViewBindings.findChildViewById(root, R.id.include_doctor_profile));
    // Payment and facility both reuse Block. The include id passed here decides which copy of
    // tv_second each field reaches.
    this.includePaymentDetail = new Block(ViewBindings.findChildViewById(root, R.id.include_payment_detail));
    this.includeFacilityDetail = new Block(ViewBindings.findChildViewById(root, R.id.include_facility_detail));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RescheduledHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached
    // anywhere. The caller must add getRoot() to a container itself.
    return new RescheduledHistoryBinding(inflater.inflate(R.layout.fragment_rescheduled_history, null, false));
  }

  /** The doctor's card: avatar, name, speciality, experience, language and the online fee. */
  public static final class DoctorProfile {
    @NonNull
    public final View root;
    @NonNull
    public final View groupOnlineFee;
    @NonNull
    public final ImageView ivDoctorAvatar;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView speciality;
    @NonNull
    public final TextView feeAmount;
    @NonNull
    public final TextView experience;
    @NonNull
    public final TextView language;

    /**
     * Package-private, so only the outer binding builds it, from the include found under
     * include_doctor_profile. The ids below are resolved inside this include, not across the whole
     * screen.
     */
    DoctorProfile(@NonNull View root) {
      this.root = root;
      this.groupOnlineFee = ViewBindings.findChildViewById(root, R.id.group_online_fee);
      this.ivDoctorAvatar = ViewBindings.findChildViewById(root, R.id.iv_doctor_avatar);
      this.name = ViewBindings.findChildViewById(root, R.id.tv_name);
      this.speciality = ViewBindings.findChildViewById(root, R.id.tv_speciality);
      this.feeAmount = ViewBindings.findChildViewById(root, R.id.tv_fee_amount);
      this.experience = ViewBindings.findChildViewById(root, R.id.tv_experience);
      this.language = ViewBindings.findChildViewById(root, R.id.tv_language);
    }
  }

  /** An included block with a text line (the facility's name and address). */
  public static final class Block {
    @NonNull
    public final View root;
    public final TextView secondView;

    Block(@NonNull View root) {
      this.root = root;
      this.secondView = ViewBindings.findChildViewById(root, R.id.tv_second);
    }
  }
}
