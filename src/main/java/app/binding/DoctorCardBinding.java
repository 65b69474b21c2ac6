/*
 * Binds a doctor card that is already inflated. bind checks fifteen required children by id, in
 * order, and throws with the name of the first one absent. It keeps eight of them with the
 * ConstraintLayout root. bind neither checks nor keeps the gender text; getTvGender searches for
 * it on each call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;
import androidx.viewbinding.ViewBindings;

public final class DoctorCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView doctorAvatar;

  @NonNull
  public final ImageView feeIcon;

  @NonNull
  public final TextView experience;

  @NonNull
  public final TextView feeAmount;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView speciality;

  /**
   * Receives only the kept views, so building one by hand needs none of the online fee group,
   * seal, label or avatar-frame views.
   */
  public DoctorCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView doctorAvatar, @NonNull ImageView feeIcon,
      @NonNull TextView experience, @NonNull TextView feeAmount, @NonNull TextView feeLabel,
      @NonNull TextView language, @NonNull TextView name, @NonNull TextView speciality) {
    this.rootView = rootView;
    this.doctorAvatar = doctorAvatar;
    this.feeIcon = feeIcon;
    this.experience = experience;
    this.feeAmount = feeAmount;
    this.feeLabel = feeLabel;
    this.language = language;
    this.name = name;
    this.speciality = speciality;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The doctor's gender (tv_gender; the profile's header shows it). */
  @NonNull
  public TextView getTvGender() {
    // Runs findViewById on each call, searching the card from its root. It returns null when the
    // card holds no tv_gender view, since bind never checks that id.
    return rootView.findViewById(R.id.tv_gender);
  }

  /**
   * The passed view must itself be the ConstraintLayout root. A found child of another type makes
   * a ClassCastException escape instead of the missing-view error.
   */
  @NonNull
  public static DoctorCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // group_online_fee is a ConstraintLayout Group, which only references other views by id. It
      // is required here, though the binding keeps no field for it.
      id = R.id.group_online_fee;
      Group groupOnlineFee = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupOnlineFee == null) {
        break missingId;
      }

      id = R.id.iv_doctor_avatar;
      ShapeableImageView doctorAvatar =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (doctorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_experience;
      ImageView ivExperience = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExperience == null) {
        break missingId;
      }

      id = R.id.iv_fee;
      ImageView feeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (feeIcon == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView experience = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.tv_experience_lbl;
      TextView tvExperienceLbl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceLbl == null) {
        break missingId;
      }

      id = R.id.tv_fee_amount;
      TextView feeAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee_lbl;
      TextView feeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeLabel == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView language = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.tv_language_lbl;
      TextView tvLanguageLbl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLbl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // tv_seal, like the label views, the icons and rl_avatar, is required but not stored.
      id = R.id.tv_seal;
      TextView tvSeal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeal == null) {
        break missingId;
      }

      id = R.id.tv_speciality;
      TextView speciality = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speciality == null) {
        break missingId;
      }

      return new DoctorCardBinding((ConstraintLayout) rootView, doctorAvatar, feeIcon, experience,
          feeAmount, feeLabel, language, name, speciality);
    }
    // For a card lacking both iv_fee and tv_name, only iv_fee's name appears, because checking
    // stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
