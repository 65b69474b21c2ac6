/*
 * Binds several small layouts that each need a root plus two child views, and records which layout
 * it came from in a variant number. Each static bind method looks up its layout's IDs, casts the
 * root to the type that layout uses and passes a fixed variant. getRoot later uses that variant to
 * choose the cast back. The typed getters cast root or one of the two child slots, and they throw
 * ClassCastException when the variant's views are of other types.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

public final class MultiRootBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The bind methods set 2 to 5; 0, 1 and values above 5 come only from direct constructor calls,
   * and getRoot sends anything above 5 to a MaterialToolbar cast.
   */
  public final int variant;

  public final ViewGroup root;

  public final View firstView;

  public final View secondView;

  /**
   * No checks are made: the variant must match the root's real type, or getRoot throws
   * ClassCastException.
   */
  public MultiRootBinding(@NonNull ViewGroup root, @NonNull View firstView,
      @NonNull View secondView, int variant) {
    this.variant = variant;
    this.root = root;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each variant comes from a layout with a different root type.
    switch (variant) {
      case 0:
        return getLinearRoot();
      case 1:
        return getLinearRoot();
      case 2:
        return (ConstraintLayout) root;
      case 3:
        // A MaterialCardView root also passes this cast, because it extends CardView.
        return (CardView) root;
      case 4:
        return getLinearRoot();
      case 5:
        return (MaterialCardView) root;
      // Variant 6 and any higher value need a MaterialToolbar root.
      default:
        return (MaterialToolbar) root;
    }
  }

  /**
   * All branches cast alike, so the call succeeds only when the root is a LinearLayout, as
   * bindFacilities produces with variant 4.
   */
  @NonNull
  public LinearLayout getLinearRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) root;
      case 1:
        return (LinearLayout) root;
      default:
        return (LinearLayout) root;
    }
  }

  /** The attachment row's picture (variant 2, item_attachment). */
  @NonNull
  public ImageView getIvImage() {
    // With variant 3, firstView is a ShapeableImageView, which also passes; with variant 4, it is
    // the LinearLayout root and the cast throws.
    return (ImageView) firstView;
  }

  /** The attachment row's remove button (variant 2, item_attachment). */
  @NonNull
  public ImageView getIvRemove() {
    // Variants 3, 4 and 5 store a TextView in secondView, so this cast throws for them.
    return (ImageView) secondView;
  }

  /**
   * Both images must be present; the root is then cast to ConstraintLayout and variant 2 is
   * stored.
   */
  @NonNull
  public static MultiRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView firstView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView secondView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new MultiRootBinding((ConstraintLayout) rootView, firstView, secondView, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultiRootBinding bindFacilities(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the ID check.
    LinearLayout root = (LinearLayout) rootView;
    // The row has no separate first child: the root itself fills firstView, so firstView and root
    // are the same view.
    LinearLayout firstView = (LinearLayout) rootView;

    int id = R.id.tv_facilities_name;
    TextView secondView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    // With only one required ID, no labeled block is needed and the message is built here
    // directly.
    if (secondView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MultiRootBinding(root, firstView, secondView, 4);
  }

  /**
   * Binds a CardView row with an image and a text and stores variant 3, whose getRoot branch casts
   * to CardView.
   */
  @NonNull
  public static MultiRootBinding bindFacility(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_facility;
      ShapeableImageView firstView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView secondView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new MultiRootBinding((CardView) rootView, firstView, secondView, 3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultiRootBinding bindText(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // line is kept as a plain View, so no type cast can fail for it.
      View firstView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView secondView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // Variant 5; getRoot casts the root back to MaterialCardView.
      return new MultiRootBinding((MaterialCardView) rootView, firstView, secondView, 5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
