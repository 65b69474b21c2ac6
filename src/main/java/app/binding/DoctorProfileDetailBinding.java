/*
 * Inflates the doctor profile detail screen and exposes its booking button, back and flag images,
 * loading bar, and two nested bindings for the included header and body layouts. inflate checks
 * nine IDs in order and wraps each included root in its own binding type as soon as it is found.
 * It stops at the first absent ID and throws with that resource's name. Three of the checked
 * views, nv_main, tv_title and view, must exist but get no field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

public final class DoctorProfileDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnBookNow;

  @NonNull
  public final ImageButton ivBackArrow;

  @NonNull
  public final ImageView ivDoctorFlag;

  /**
   * Binding over the included body layout, built from the view found under R.id.layout_body.
   */
  @NonNull
  public final DoctorDetailsBinding layoutBody;

  /**
   * Binding over the included header layout, built from the view found under R.id.layout_header.
   */
  @NonNull
  public final DoctorCardBinding layoutHeader;

  @NonNull
  public final ProgressBar pbLoading;

  public DoctorProfileDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBookNow,
      @NonNull ImageButton ivBackArrow, @NonNull ImageView ivDoctorFlag,
      @NonNull DoctorDetailsBinding layoutBody, @NonNull DoctorCardBinding layoutHeader,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.btnBookNow = btnBookNow;
    this.ivBackArrow = ivBackArrow;
    this.ivDoctorFlag = ivDoctorFlag;
    this.layoutBody = layoutBody;
    this.layoutHeader = layoutHeader;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_doctor_profile_detail, null, false);
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_book_now;
      Button btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageButton ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_doctor_flag;
      ImageView ivDoctorFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorFlag == null) {
        break missingId;
      }

      id = R.id.layout_body;
      View layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }
      // The body is wrapped before layout_header is searched, so anything this bind call throws
      // surfaces ahead of the later missing-ID checks.
      DoctorDetailsBinding binding_layoutBody = DoctorDetailsBinding.bind(layoutBody);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      DoctorCardBinding binding_layoutHeader = DoctorCardBinding.bind(layoutHeader);

      // Checked for presence only: the constructor takes no scroll view, but if this view is
      // absent, inflation still stops here.
      id = R.id.nv_main;
      NestedScrollView nvMain = ViewBindings.findChildViewById(rootView, id);
      if (nvMain == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DoctorProfileDetailBinding((ConstraintLayout) rootView, btnBookNow, ivBackArrow,
          ivDoctorFlag, binding_layoutBody, binding_layoutHeader, pbLoading);
    }
    // Example: if btn_book_now and iv_back_arrow are found but iv_doctor_flag is not, id still
    // holds R.id.iv_doctor_flag at the break, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
