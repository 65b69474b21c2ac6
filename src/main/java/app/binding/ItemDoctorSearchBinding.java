/*
 * Holds the views of a doctor search row, or of card layouts that reuse the same field set, under
 * two sets of names. The static inflate inflates item_doctor_search under a parent without
 * attaching, checks every required child view in turn and fails on the first one that is missing.
 * It then calls the ConstraintLayout constructor, which fixes kind at 3; the MaterialCardView
 * constructor takes kind from its caller. Both constructors fill every field and point each alias
 * at the same object as its original, and getRoot uses kind to choose which cast of rootView to
 * return.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

/**
 * Binding shared by several layouts; {@link #kind} tells which one it holds.
 * Kind 3 is item_doctor_search with a ConstraintLayout root, kinds 0 to 2 have a
 * MaterialCardView root.
 */
public final class ItemDoctorSearchBinding implements ViewBinding {
  public final int kind;

  /**
   * Typed as ViewGroup because its class depends on the constructor: ConstraintLayout from the
   * first and MaterialCardView from the second. getRoot and getCardRoot cast it back.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View cvMain;

  @NonNull
  public final View clAppointment;

  @NonNull
  public final View foreground;

  @NonNull
  public final ImageView ivAppointment;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final View ivDoctorAvatar;

  @NonNull
  public final View ivDoctorFlag;

  @NonNull
  public final View ivStar;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvFeeName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeciality;

  @NonNull
  public final TextView tvStar;

  // The same views under the names the adapters read them by.
  public final TextView name;
  public final TextView feeAmount;
  public final TextView feeName;
  public final TextView speciality;
  public final TextView degree;
  public final TextView starText;
  public final View card;
  public final View avatar;
  public final ImageView detailIcon;
  public final ImageView appointmentIcon;
  public final View starIcon;

  /**
   * inflate uses this constructor for kind 3. Every view here comes from item_doctor_search, and
   * the alias fields receive the same references as their tv and iv originals.
   */
  public ItemDoctorSearchBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvMain,
      @NonNull ConstraintLayout clAppointment, @NonNull ConstraintLayout foreground,
      @NonNull ImageView ivAppointment, @NonNull ImageView ivDetail,
      @NonNull ShapeableImageView ivDoctorAvatar, @NonNull ImageView ivDoctorFlag,
      @NonNull ImageView ivStar, @NonNull TextView tvDegree, @NonNull TextView tvFeeAmount,
      @NonNull TextView tvFeeName, @NonNull TextView tvName, @NonNull TextView tvSpeciality,
      @NonNull TextView tvStar) {
    this.kind = 3;
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.clAppointment = clAppointment;
    this.foreground = foreground;
    this.ivAppointment = ivAppointment;
    this.ivDetail = ivDetail;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ivDoctorFlag = ivDoctorFlag;
    this.ivStar = ivStar;
    this.tvDegree = tvDegree;
    this.tvFeeAmount = tvFeeAmount;
    this.tvFeeName = tvFeeName;
    this.tvName = tvName;
    this.tvSpeciality = tvSpeciality;
    this.tvStar = tvStar;
    // The aliases share the objects assigned above, so setting text through name or tvName changes
    // the same view.
    this.name = tvName;
    this.feeAmount = tvFeeAmount;
    this.feeName = tvFeeName;
    this.speciality = tvSpeciality;
    this.degree = tvDegree;
    this.starText = tvStar;
    this.card = cvMain;
    this.avatar = ivDoctorAvatar;
    this.detailIcon = ivDetail;
    this.appointmentIcon = ivAppointment;
    this.starIcon = ivStar;
  }

  /**
   * Card-root form: the caller supplies kind, and getRoot returns the card root only for 0, 1 or
   * 2. Any other kind sends getRoot to the ConstraintLayout cast, which throws ClassCastException
   * for this root.
   */
  public ItemDoctorSearchBinding(MaterialCardView rootView, ImageView ivAppointment,
      ImageView ivDetail, TextView tvDegree, TextView tvFeeAmount, TextView tvFeeName,
      TextView tvName, TextView tvSpeciality, TextView tvStar, TextView cvMain,
      TextView clAppointment, TextView foreground, TextView ivDoctorAvatar, View ivDoctorFlag,
      View ivStar, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.ivAppointment = ivAppointment;
    this.ivDetail = ivDetail;
    this.tvDegree = tvDegree;
    this.tvFeeAmount = tvFeeAmount;
    this.tvFeeName = tvFeeName;
    this.tvName = tvName;
    this.tvSpeciality = tvSpeciality;
    this.tvStar = tvStar;
    this.cvMain = cvMain;
    this.clAppointment = clAppointment;
    this.foreground = foreground;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ivDoctorFlag = ivDoctorFlag;
    this.ivStar = ivStar;
    this.name = tvName;
    this.feeAmount = tvFeeAmount;
    this.feeName = tvFeeName;
    this.speciality = tvSpeciality;
    this.degree = tvDegree;
    this.starText = tvStar;
    this.card = cvMain;
    this.avatar = ivDoctorAvatar;
    this.detailIcon = ivDetail;
    this.appointmentIcon = ivAppointment;
    this.starIcon = ivStar;
  }

  /**
   * Casts without checking kind, so it succeeds only for objects built by the MaterialCardView
   * constructor; a kind 3 row from inflate throws ClassCastException.
   */
  @NonNull
  public MaterialCardView getCardRoot() {
    return (MaterialCardView) rootView;
  }

  /** The card root under the name the pharmacy cards read it by. */
  @NonNull
  public MaterialCardView getMaterialRoot() {
    return getCardRoot();
  }

  /**
   * Chooses the cast by kind: 0, 1 and 2 go through getCardRoot, and every other value, including
   * the 3 set by the first constructor, is returned as ConstraintLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    switch (kind) {
      case 0:
      case 1:
      case 2:
        return getCardRoot();
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /** The row as the doctor search list inflates it; the list attaches it itself. */
  @NonNull
  public static ItemDoctorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent);
  }

  /**
   * Fails fast: any required child absent from the inflated row throws before a binding is built,
   * so callers never get a binding with a null view.
   */
  @NonNull
  public static ItemDoctorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent only supplies layout parameters for the root; false leaves the row unattached.
    View rootView = inflater.inflate(R.layout.item_doctor_search, parent, false);
    int id;
    // Each lookup stores its ID in id before searching, so a break carries the missing ID out of
    // the block; if tv_degree is absent, the message names that ID's resource.
    missingId: {
      id = R.id.background;
      // background must be present but is not passed to the constructor; iv_forward,
      // ll_appointment and ll_profile below are handled the same way.
      CardView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.card;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.cl_appointment;
      ConstraintLayout clAppointment = ViewBindings.findChildViewById(rootView, id);
      if (clAppointment == null) {
        break missingId;
      }

      // The root is cast here, only once the first three views are found, so a layout whose root
      // is not a ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.foreground;
      ConstraintLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.iv_appointment;
      ImageView ivAppointment = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointment == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_doctor_avatar;
      ShapeableImageView ivDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_doctor_flag;
      ImageView ivDoctorFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorFlag == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_appointment;
      LinearLayout llAppointment = ViewBindings.findChildViewById(rootView, id);
      if (llAppointment == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_fee_amount;
      TextView tvFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee_name;
      TextView tvFeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_speciality;
      TextView tvSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciality == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. Fourteen of the found views are passed on
      // along with the root, and kind becomes 3.
      return new ItemDoctorSearchBinding(rootLayout, cvMain, clAppointment, foreground,
          ivAppointment, ivDetail, ivDoctorAvatar, ivDoctorFlag, ivStar, tvDegree, tvFeeAmount,
          tvFeeName, tvName, tvSpeciality, tvStar);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception text
    // gives the missing view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
