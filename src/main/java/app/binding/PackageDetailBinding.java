/*
 * Inflates the package detail screen layout and gathers its views into one holder, including a
 * nested binding for the top section. The factory looks up each required child by id in a fixed
 * order. It keeps most of them in fields, checks a few only for presence, and throws naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

public final class PackageDetailBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton giftButton;

  public final MaterialButton purchaseButton;

  public final MaterialCardView descriptionCard;

  public final ConstraintLayout detailLayout;

  public final ImageButton backButton;

  /**
   * A nested binding made from the layout_top view, through which the top section's views are
   * reached.
   */
  public final PackageItemBinding topLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView descriptionText;

  public final TextView tncText;

  public PackageDetailBinding(ConstraintLayout root, MaterialButton giftButton,
      MaterialButton purchaseButton, MaterialCardView descriptionCard, ConstraintLayout detailLayout,
      ImageButton backButton, PackageItemBinding topLayout, ProgressBar progressBar,
      RecyclerView recyclerView, TextView descriptionText, TextView tncText) {
    this.root = root;
    this.giftButton = giftButton;
    this.purchaseButton = purchaseButton;
    this.descriptionCard = descriptionCard;
    this.detailLayout = detailLayout;
    this.backButton = backButton;
    this.topLayout = topLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.descriptionText = descriptionText;
    this.tncText = tncText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static PackageDetailBinding inflatePackageDetail(LayoutInflater inflater) {
    // Inflated with no parent, so the top view stays detached until the caller places it.
    var root = inflater.inflate(R.layout.fragment_package_detail, null, false);
    // id is reassigned before each lookup, so the exception at the end names the first missing
    // view. For example, if btn_purchase is absent, the chain stops after btn_give_as_gift and the
    // message names btn_purchase.
    var id = R.id.btn_give_as_gift;
    var giftButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    if (giftButton != null) {
      id = R.id.btn_purchase;
      var purchaseButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (purchaseButton != null) {
        id = R.id.card_description;
        var descriptionCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (descriptionCard != null) {
          id = R.id.card_tnc;
          // card_tnc is required but not stored. tv_title and tv_tnc_title below get the same
          // presence-only check.
          if ((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.cl_detail;
            var detailLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (detailLayout != null) {
              id = R.id.ib_back;
              var backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
              if (backButton != null) {
                id = R.id.layout_top;
                var existingView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (existingView != null) {
                  // The nested binding is built only after layout_top is known to exist, so bind
                  // never receives null here.
                  var view = PackageItemBinding.bind(existingView);
                  id = R.id.pb_loading;
                  var progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                  if (progressBar != null) {
                    id = R.id.rv_package_info;
                    var recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (recyclerView != null) {
                      id = R.id.tv_description;
                      var descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                      if (descriptionText != null) {
                        id = R.id.tv_title;
                        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id) != null) {
                          id = R.id.tv_tnc;
                          var tncText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                          if (tncText != null) {
                            id = R.id.tv_tnc_title;
                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id) != null) {
                              // The root cast requires the layout's top view to be a
                              // ConstraintLayout.
                              return new PackageDetailBinding((ConstraintLayout) root, giftButton, purchaseButton, descriptionCard, detailLayout, backButton, view, progressBar, recyclerView, descriptionText, tncText);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the id's package:type/name text, which is appended to the message.
    var missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
