/*
 * Inflates the package facility screen and collects its interactive views and texts into one
 * holder. The factory checks every required child by id, keeping some and only verifying others,
 * then throws naming the first missing one. inflate is just a second name for that factory. The
 * progress bar and the facility text are each stored under two field names that refer to the same
 * view objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.punhlaing.healapp.R;

public final class PackageFacilityBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final Button purchaseButton;

  public final ImageButton backButton;

  public final ProgressBar progressBar;

  /** The progress bar under the name the facility screen's callbacks use. */
  public final ProgressBar pbLoading;

  public final TextView facilityText;

  /** The facility text under the name the facility-picked callback uses. */
  public final TextView tvFacilityName;

  public final TextView tncText;

  public PackageFacilityBinding(ConstraintLayout root, Button purchaseButton,
      ImageButton backButton, ProgressBar progressBar, TextView facilityText, TextView tncText) {
    this.root = root;
    this.purchaseButton = purchaseButton;
    this.backButton = backButton;
    this.progressBar = progressBar;
    // pbLoading and progressBar are set from the same argument, so both refer to one ProgressBar.
    // A change made through either field is seen through the other.
    this.pbLoading = progressBar;
    this.facilityText = facilityText;
    // Likewise, tvFacilityName is the same TextView as facilityText.
    this.tvFacilityName = facilityText;
    this.tncText = tncText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static PackageFacilityBinding inflatePackageFacility(LayoutInflater inflater) {
    var root = inflater.inflate(R.layout.fragment_package_facility, null, false);
    var id = R.id.btn_purchase;
    var purchaseButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    if (purchaseButton != null) {
      id = R.id.ib_back;
      var backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (backButton != null) {
        id = R.id.pb_loading;
        var progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (progressBar != null) {
          // tv_facilities_lbl, tv_title, tv_tnc_lbl and view_divider must exist but are not kept
          // in fields. A missing one still fails the whole bind.
          id = R.id.tv_facilities_lbl;
          if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.tv_facility;
            var facilityText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (facilityText != null) {
              id = R.id.tv_title;
              if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id) != null) {
                id = R.id.tv_tnc;
                var tncText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (tncText != null) {
                  id = R.id.tv_tnc_lbl;
                  if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id) != null) {
                    id = R.id.view_divider;
                    // view_divider is checked without a cast, so a view of any class satisfies it.
                    if (androidx.viewbinding.ViewBindings.findChildViewById(root, id) != null) {
                      return new PackageFacilityBinding((ConstraintLayout) root, purchaseButton, backButton, progressBar, facilityText, tncText);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still holds the last id tried, which is the first one missing. getResourceName gives its
    // full resource name for the message.
    var missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /*
   * The names the facility and gift purchase screens give these views.
   */
  public ProgressBar getPbLoading() {
    // Returns the same object as the pbLoading field.
    return progressBar;
  }

  public static PackageFacilityBinding inflate(LayoutInflater inflater) {
    return inflatePackageFacility(inflater);
  }
}
