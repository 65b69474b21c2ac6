/*
 * Inflates the appointment booking layout and resolves every view in the private constructor,
 * which inflate calls once with the inflated LinearLayout root. Most views are plain fields, while
 * the doctor card and the terms box are grouped into the nested DoctorProfile and Tnc holders.
 * Both holders are built from the page root itself, not from an included sub-view, so their
 * lookups search the whole page by ID. All lookups use findViewById at construction time, so each
 * field stays bound to the view present then.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/**
 * The online/in-person booking page (fragment_online_appointment): doctor card, type, facility,
 * date strip, time slot, patient, reason, attachments, terms and continue.
 */
public final class FragmentOnlineAppointmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ImageView ivBackArrow;
  @NonNull
  public final DoctorProfile layoutDoctorProfile;
  @NonNull
  public final LinearLayout llAppointmentType;
  @NonNull
  public final TextView tvAppointmentType;
  @NonNull
  public final TextView tvFacilitiesLbl;
  @NonNull
  public final LinearLayout llFacilities;
  @NonNull
  public final TextView tvFacilitiesName;
  @NonNull
  public final RecyclerView rvAppointmentDate;

  public final TextView tvAppointmentDateLbl;

  public final TextView tvTimeLabel;
  @NonNull
  public final LinearLayout llTimeSlot;
  @NonNull
  public final TextView tvTimeSlot;
  @NonNull
  public final LinearLayout llPatient;
  @NonNull
  public final TextView tvPatientName;
  @NonNull
  public final TextView tvPatientHrn;
  @NonNull
  public final EditText tvReason;
  @NonNull
  public final LinearLayout llAttachment;
  @NonNull
  public final RecyclerView rvAttachment;
  @NonNull
  public final Tnc layoutTnc;
  @NonNull
  public final Button btnContinue;

  /**
   * Private so that inflate is the only entry point; no lookup here depends on another, so their
   * order can change freely.
   */
  private FragmentOnlineAppointmentBinding(@NonNull LinearLayout root) {
    this.root = root;
    this.ivBackArrow = root.findViewById(R.id.iv_back_arrow);
    // DoctorProfile receives the page root, so IDs such as tv_name are resolved against the whole
    // page, and findViewById binds the first match it meets in the view tree.
    this.layoutDoctorProfile = new DoctorProfile(root);
    this.llAppointmentType = root.findViewById(R.id.ll_appointment_type);
    this.tvAppointmentType = root.findViewById(R.id.tv_appointment_type);
    this.tvFacilitiesLbl = root.findViewById(R.id.tv_facilities_lbl);
    this.llFacilities = root.findViewById(R.id.ll_facilities);
    this.tvFacilitiesName = root.findViewById(R.id.tv_facilities_name);
    this.rvAppointmentDate = root.findViewById(R.id.rv_appointment_date);
    this.tvAppointmentDateLbl = root.findViewById(R.id.tv_appointment_date_lbl);
    this.tvTimeLabel = root.findViewById(R.id.tv_time_label);
    this.llTimeSlot = root.findViewById(R.id.ll_time_slot);
    this.tvTimeSlot = root.findViewById(R.id.tv_time_slot);
    this.llPatient = root.findViewById(R.id.ll_patient);
    this.tvPatientName = root.findViewById(R.id.tv_patient_name);
    this.tvPatientHrn = root.findViewById(R.id.tv_patient_hrn);
    this.tvReason = root.findViewById(R.id.tv_reason);
    this.llAttachment = root.findViewById(R.id.ll_attachment);
    this.rvAttachment = root.findViewById(R.id.rv_attachment);
    // As with the doctor card, Tnc searches from the page root, so the terms views are found
    // wherever they sit on the page.
    this.layoutTnc = new Tnc(root);
    this.btnContinue = root.findViewById(R.id.btn_continue);
  }

  @NonNull
  public static FragmentOnlineAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container; the cast throws
    // ClassCastException if the layout's top element is not a LinearLayout.
    return new FragmentOnlineAppointmentBinding(
        (LinearLayout) inflater.inflate(R.layout.fragment_online_appointment, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** The doctor card at the top of the page. */
  public static final class DoctorProfile {
    public final ImageView ivDoctorAvatar;
    public final TextView name;
    public final TextView speciality;
    public final TextView experience;
    public final TextView language;
    public final ImageView ivFee;
    public final TextView tvFeeLbl;
    public final TextView tvFeeAmount;

    /**
     * Package-private so only the enclosing binding creates it; each field keeps whatever
     * findViewById returns for its ID at this moment.
     */
    DoctorProfile(View root) {
      this.ivDoctorAvatar = root.findViewById(R.id.iv_doctor_avatar);
      this.name = root.findViewById(R.id.tv_name);
      this.speciality = root.findViewById(R.id.tv_speciality);
      this.experience = root.findViewById(R.id.tv_experience);
      this.language = root.findViewById(R.id.tv_language);
      this.ivFee = root.findViewById(R.id.iv_fee);
      this.tvFeeLbl = root.findViewById(R.id.tv_fee_lbl);
      this.tvFeeAmount = root.findViewById(R.id.tv_fee_amount);
    }
  }

  /** The terms box: accept check and the two terms links. */
  public static final class Tnc {
    public final CheckBox rbAcceptTerms;
    public final TextView tvTermsAndCondition;
    public final TextView tertiaryTvTermsAndCondition;

    /**
     * Like DoctorProfile, built once from the page root and never resolved again, so the fields
     * keep pointing at the views found here.
     */
    Tnc(View root) {
      this.rbAcceptTerms = root.findViewById(R.id.rb_accept_terms);
      this.tvTermsAndCondition = root.findViewById(R.id.tv_terms_and_condition);
      this.tertiaryTvTermsAndCondition = root.findViewById(R.id.tertiary_tv_terms_and_condition);
    }
  }
}
