/*
 * Holds the views of a doctor summary block: avatar, name, speciality, experience, language and
 * fee details with their icons. Two constructors accept different root and child types, a CardView
 * root setting layoutType 0 and a ConstraintLayout root setting 1, and keep them in fields typed
 * broadly enough to take either. getRoot() casts the root by layoutType, so the code has to agree
 * with the constructor used. bind() looks up sixteen children in a fixed order, throws a
 * NullPointerException naming the first missing one, and builds the ConstraintLayout variant.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

public final class DoctorDetailBinding implements androidx.viewbinding.ViewBinding {
  // 0 when built around a CardView root, 1 when built around a ConstraintLayout root
  public final int layoutType;

  /**
   * Declared as ViewGroup so it can hold either a CardView or a ConstraintLayout; layoutType
   * records which.
   */
  @NonNull
  public final ViewGroup rootView;

  /**
   * A LinearLayout in the CardView variant and a constraint Group in the ConstraintLayout variant,
   * hence the plain View type.
   */
  @NonNull
  public final View feeGroup;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * The dividers are a LinearLayout and a TextView in the CardView variant but Guidelines in the
   * ConstraintLayout variant.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView experience;

  @NonNull
  public final TextView experienceLabel;

  @NonNull
  public final TextView feeAmount;

  @NonNull
  public final TextView feeDuration;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView speciality;

  @NonNull
  public final View verticalDivider;

  /**
   * The three icons are TextViews in the CardView variant and ImageViews after bind().
   */
  @NonNull
  public final View experienceIcon;

  @NonNull
  public final View feeIcon;

  @NonNull
  public final View languageIcon;

  /**
   * CardView variant. It sets layoutType 0, which getRoot() relies on to cast the root back to CardView.
   */
  public DoctorDetailBinding(@NonNull CardView rootView, @NonNull LinearLayout feeGroup,
      @NonNull ShapeableImageView avatar, @NonNull LinearLayout horizontalDivider,
      @NonNull TextView experience, @NonNull TextView experienceLabel, @NonNull TextView feeAmount,
      @NonNull TextView feeDuration, @NonNull TextView feeLabel, @NonNull TextView language,
      @NonNull TextView name, @NonNull TextView speciality, @NonNull TextView verticalDivider,
      @NonNull TextView experienceIcon, @NonNull TextView feeIcon, @NonNull TextView languageIcon) {
    // Fixed rather than passed in, so getRoot()'s CardView cast matches the root this constructor
    // stores.
    this.layoutType = 0;
    this.rootView = rootView;
    this.feeGroup = feeGroup;
    this.avatar = avatar;
    this.horizontalDivider = horizontalDivider;
    this.experience = experience;
    this.experienceLabel = experienceLabel;
    this.feeAmount = feeAmount;
    this.feeDuration = feeDuration;
    this.feeLabel = feeLabel;
    this.language = language;
    this.name = name;
    this.speciality = speciality;
    this.verticalDivider = verticalDivider;
    this.experienceIcon = experienceIcon;
    this.feeIcon = feeIcon;
    this.languageIcon = languageIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Any code other than 0 casts to ConstraintLayout; the two constructors only produce 0 or 1,
    // so the cast matches the root each one stores.
    switch (layoutType) {
      case 0:
        return (CardView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * The parameter order differs from the CardView constructor: dividers come right after the
   * group, then the avatar and icons, then the texts.
   */
  public DoctorDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group feeGroup,
      @NonNull Guideline horizontalDivider, @NonNull Guideline verticalDivider,
      @NonNull ShapeableImageView avatar, @NonNull ImageView experienceIcon,
      @NonNull ImageView feeIcon, @NonNull ImageView languageIcon, @NonNull TextView experience,
      @NonNull TextView experienceLabel, @NonNull TextView feeAmount,
      @NonNull TextView feeDuration, @NonNull TextView feeLabel, @NonNull TextView language,
      @NonNull TextView name, @NonNull TextView speciality) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.feeGroup = feeGroup;
    this.horizontalDivider = horizontalDivider;
    this.verticalDivider = verticalDivider;
    this.avatar = avatar;
    this.experienceIcon = experienceIcon;
    this.feeIcon = feeIcon;
    this.languageIcon = languageIcon;
    this.experience = experience;
    this.experienceLabel = experienceLabel;
    this.feeAmount = feeAmount;
    this.feeDuration = feeDuration;
    this.feeLabel = feeLabel;
    this.language = language;
    this.name = name;
    this.speciality = speciality;
  }

  // The views as the booking success screen reads them, under their layout ids.
  public TextView getTvName() { return name; }
  public TextView getTvSubTitle() { return speciality; }
  public TextView getTvFeeAmount() { return feeAmount; }
  public TextView getTvLanguage() { return language; }
  public TextView getTvExperience() { return experience; }
  public ShapeableImageView getIvDoctorAvatar() { return avatar; }

  /**
   * rootView must be a ConstraintLayout, or the cast at the return throws ClassCastException after
   * all lookups have succeeded.
   */
  @NonNull
  public static DoctorDetailBinding bind(@NonNull View rootView) {
    // Each step stores the id before looking it up, so a break leaves id naming the first missing
    // view; e.g. a root lacking iv_fee reports iv_fee even if later views are also absent.
    int id;
    missingId: {
      id = R.id.group_online_fee;
      Group feeGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feeGroup == null) {
        break missingId;
      }

      id = R.id.guideline_image_horizontal_divider;
      Guideline horizontalDivider = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.guideline_image_vertical_divider;
      Guideline verticalDivider = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.iv_doctor_avatar;
      ShapeableImageView avatar = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_experience;
      ImageView experienceIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (experienceIcon == null) {
        break missingId;
      }

      id = R.id.iv_fee;
      ImageView feeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feeIcon == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView languageIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView experience = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.tv_experience_lbl;
      TextView experienceLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (experienceLabel == null) {
        break missingId;
      }

      id = R.id.tv_fee_amount;
      TextView feeAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feeAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee_duration;
      TextView feeDuration = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feeDuration == null) {
        break missingId;
      }

      id = R.id.tv_fee_lbl;
      TextView feeLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feeLabel == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView language = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // The language label is required here but is not kept in any field.
      id = R.id.tv_language_lbl;
      TextView languageLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_speciality;
      TextView speciality = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (speciality == null) {
        break missingId;
      }

      // The matched constructor fixes layoutType at 1, so getRoot() on the result takes the
      // ConstraintLayout branch.
      return new DoctorDetailBinding((ConstraintLayout) rootView, feeGroup, horizontalDivider,
          verticalDivider, avatar, experienceIcon, feeIcon, languageIcon, experience,
          experienceLabel, feeAmount, feeDuration, feeLabel, language, name, speciality);
    }
    // getResourceName converts the failed numeric id to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The fee duration, under its layout id as the appointment detail screen reads it. */
  @NonNull
  public TextView getTvFeeDuration() {
    return feeDuration;
  }
}
