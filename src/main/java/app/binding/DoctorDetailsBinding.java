/*
 * Holds the views of a doctor details screen in one of two shapes, told apart by variant. bind
 * finds eight required views under a ConstraintLayout root and always builds variant 1, while the
 * second constructor takes a card root with image views, a LinearLayout and a Guideline placed in
 * the same fields. The fields are typed as ViewGroup or View so both shapes fit, so callers
 * wanting a RecyclerView or TextView must cast. getRoot casts the single root field according to
 * variant.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DoctorDetailsBinding implements ViewBinding {
  // 1: bound to the doctor details layout, 0: bound to the card layout
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  /**
   * A RecyclerView in variant 1; variant 0 stores a LinearLayout here.
   */
  @NonNull
  public final ViewGroup recReview;

  /**
   * A RecyclerView in variant 1 and a Guideline in variant 0, hence the plain View type.
   */
  @NonNull
  public final View rvHospital;

  @NonNull
  public final TextView tvAboutDoctor;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvFacilities;

  /**
   * tvReview and tvSeeAll are TextViews only in variant 1; variant 0 puts a ShapeableImageView and
   * an ImageView in these two fields.
   */
  @NonNull
  public final View tvReview;

  @NonNull
  public final View tvSeeAll;

  public DoctorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recReview, @NonNull RecyclerView rvHospital,
      @NonNull TextView tvAboutDoctor, @NonNull TextView tvBio, @NonNull TextView tvDegree,
      @NonNull TextView tvFacilities, @NonNull TextView tvReview, @NonNull TextView tvSeeAll) {
    this.variant = 1;
    this.rootView = rootView;
    this.recReview = recReview;
    this.rvHospital = rvHospital;
    this.tvAboutDoctor = tvAboutDoctor;
    this.tvBio = tvBio;
    this.tvDegree = tvDegree;
    this.tvFacilities = tvFacilities;
    this.tvReview = tvReview;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The cast matches the root type each constructor accepted: variant 0 was given a
    // MaterialCardView and variant 1 a ConstraintLayout, so the cast succeeds for any object built
    // through these constructors.
    switch (variant) {
      case 0:
        return (MaterialCardView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Parameter order differs from the other constructor: the two image views come before the four
   * text views.
   */
  public DoctorDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout recReview, @NonNull Guideline rvHospital,
      @NonNull ShapeableImageView tvReview, @NonNull ImageView tvSeeAll,
      @NonNull TextView tvAboutDoctor, @NonNull TextView tvBio, @NonNull TextView tvDegree,
      @NonNull TextView tvFacilities) {
    this.variant = 0;
    this.rootView = rootView;
    this.recReview = recReview;
    this.rvHospital = rvHospital;
    this.tvReview = tvReview;
    this.tvSeeAll = tvSeeAll;
    this.tvAboutDoctor = tvAboutDoctor;
    this.tvBio = tvBio;
    this.tvDegree = tvDegree;
    this.tvFacilities = tvFacilities;
  }

  @NonNull
  public static DoctorDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the view that was not
    // found; lookups run in this fixed order and only the first absent view is reported.
    missingId: {
      id = R.id.rec_review;
      RecyclerView recReview = ViewBindings.findChildViewById(rootView, R.id.rec_review);
      if (recReview == null) {
        break missingId;
      }

      id = R.id.rv_hospital;
      RecyclerView rvHospital = ViewBindings.findChildViewById(rootView, R.id.rv_hospital);
      if (rvHospital == null) {
        break missingId;
      }

      id = R.id.tv_about_doctor;
      TextView tvAboutDoctor = ViewBindings.findChildViewById(rootView, R.id.tv_about_doctor);
      if (tvAboutDoctor == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, R.id.tv_bio);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, R.id.tv_degree);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_facilities;
      TextView tvFacilities = ViewBindings.findChildViewById(rootView, R.id.tv_facilities);
      if (tvFacilities == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, R.id.tv_review);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, R.id.tv_see_all);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DoctorDetailsBinding((ConstraintLayout) rootView, recReview, rvHospital,
          tvAboutDoctor, tvBio, tvDegree, tvFacilities, tvReview, tvSeeAll);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
