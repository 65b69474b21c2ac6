/*
 * Inflates the more-info bottom sheet and checks that thirteen child views are present in a fixed
 * order, stopping at the first one that is missing. It keeps the ConstraintLayout root and six
 * views for callers: two buttons, the close icon and the price, date and title text views. inflate
 * either returns a binding with every field set or throws NullPointerException. The constructor
 * only stores references, so code that builds a binding directly must pass views of the right kind
 * in the right order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

import app.util.ViewLookup;

public final class MoreInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnRenewNow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStartEndDate;

  @NonNull
  public final TextView tvTitle;

  public MoreInfoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnRenewNow, @NonNull ImageView ivClose,
      @NonNull TextView tvPrice, @NonNull TextView tvStartEndDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRenewNow = btnRenewNow;
    this.ivClose = ivClose;
    this.tvPrice = tvPrice;
    this.tvStartEndDate = tvStartEndDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the inflated ConstraintLayout, which is the view a caller puts on screen.
    return rootView;
  }

  @NonNull
  public static MoreInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and without attaching, so the root's layout_ attributes produce no
    // LayoutParams until the view is added to a container.
    View view = inflater.inflate(R.layout.bottom_sheet_more_info, null, false);
    // id is set before each lookup so that the error branch reports the view that was actually
    // absent, not an earlier one.
    int id = R.id.barrier;
    // The barrier, guideline, logo, title row and the current-plan, more-info and unit text views
    // must exist for inflate to succeed, but none of them is passed to the constructor.
    View barrier = ViewLookup.findChildViewById(view, R.id.barrier);
    if (barrier == null) {
        // getResourceName returns the package:type/entry form, so a failure reads "Missing
        // required view with ID: <package>:id/barrier".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.btn_close;
    // Each cast assumes the layout's widget class; a view with this id but another class throws
    // ClassCastException instead of the NullPointerException below.
    Button btnClose = (Button) ViewLookup.findChildViewById(view, R.id.btn_close);
    if (btnClose == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.btn_renew_now;
    Button btnRenewNow = (Button) ViewLookup.findChildViewById(view, R.id.btn_renew_now);
    if (btnRenewNow == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.guideline3;
    Guideline guideline3 = (Guideline) ViewLookup.findChildViewById(view, R.id.guideline3);
    if (guideline3 == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.iv_close;
    ImageView ivClose = (ImageView) ViewLookup.findChildViewById(view, R.id.iv_close);
    if (ivClose == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.iv_heal_logo;
    ImageView ivHealLogo = (ImageView) ViewLookup.findChildViewById(view, R.id.iv_heal_logo);
    if (ivHealLogo == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.ll_title;
    LinearLayout llTitle = (LinearLayout) ViewLookup.findChildViewById(view, R.id.ll_title);
    if (llTitle == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.tv_current_plan;
    TextView tvCurrentPlan = (TextView) ViewLookup.findChildViewById(view, R.id.tv_current_plan);
    if (tvCurrentPlan == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.tv_more_info;
    TextView tvMoreInfo = (TextView) ViewLookup.findChildViewById(view, R.id.tv_more_info);
    if (tvMoreInfo == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.tv_price;
    TextView tvPrice = (TextView) ViewLookup.findChildViewById(view, R.id.tv_price);
    if (tvPrice == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.tv_start_end_date;
    TextView tvStartEndDate = (TextView) ViewLookup.findChildViewById(view, R.id.tv_start_end_date);
    if (tvStartEndDate == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.tv_title;
    TextView tvTitle = (TextView) ViewLookup.findChildViewById(view, R.id.tv_title);
    if (tvTitle == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.tv_unit;
    TextView tvUnit = (TextView) ViewLookup.findChildViewById(view, R.id.tv_unit);
    if (tvUnit == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root cast requires a ConstraintLayout at the top of the layout and runs only after all
    // thirteen lookups have passed.
    return new MoreInfoBottomSheetBinding((ConstraintLayout) view, btnClose, btnRenewNow,
            ivClose, tvPrice, tvStartEndDate, tvTitle);
  }
}
