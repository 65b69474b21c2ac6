/*
 * Holds, in one class, the views of five layouts: an activation dialog (code 0), an incoming-call
 * dialog (1), a pharmacy list dialog (2), a package row (3) and a loading/retry block (4). Each
 * variant fills the same six generic view fields, typed as View or TextView so each layout can put
 * its own widgets there, and layoutType records which layout was bound. getRoot() and the typed
 * getters cast those fields back according to the layout, so a getter meant for one code throws
 * ClassCastException on a binding of another. Factories look up children in a fixed order and
 * throw a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

public final class MultiDialogBinding implements androidx.viewbinding.ViewBinding {
  // Identifies the layout this binding was created for; selects the root view's type
  public final int layoutType;

  /**
   * A ViewGroup so it can hold a ConstraintLayout, a RelativeLayout or a CardView.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View actionView;

  @NonNull
  public final View secondaryView;

  @NonNull
  public final View extraView;

  @NonNull
  public final View imageView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * The caller chooses layoutType, and getRoot() casts the root by it, so the value must match the
   * actual root class.
   */
  public MultiDialogBinding(@NonNull ViewGroup rootView, @NonNull View actionView,
      @NonNull View secondaryView, @NonNull View extraView, @NonNull View imageView,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.actionView = actionView;
    this.secondaryView = secondaryView;
    this.extraView = extraView;
    this.imageView = imageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static MultiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the returned root is detached.
    View rootView = inflater.inflate(R.layout.dialog_activate_now_package, null, false);
    int id;
    missingId: {
      id = R.id.btn_activate;
      Button activateButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.btn_later;
      Button laterButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView image = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView bodyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The guideline ends up in extraView and the title in secondaryText; code 0 routes getRoot()
      // through getRootLayout().
      return new MultiDialogBinding((ConstraintLayout) rootView, activateButton, laterButton,
          guideline, image, bodyText, titleText, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultiDialogBinding inflatePharmacyList(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_pharmacy_list, null, false);
    int id;
    missingId: {
      id = R.id.ib_close;
      // ib_close is read as an ImageView, so an ImageButton in the layout also fits.
      ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layout_total_amount;
      LinearLayout layoutTotalAmount = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalAmount == null) {
        break missingId;
      }

      id = R.id.rv_pharmacy;
      RecyclerView pharmacyList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pharmacyList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Seven arguments without a code select the layoutType 2 constructor, putting the list in
      // extraView, the title in primaryText and the total in secondaryText.
      return new MultiDialogBinding((ConstraintLayout) rootView, closeButton, layoutTotalAmount,
          pharmacyList, tvTitle, tvTotalAmount, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Codes 1 and 3 cast to their own root classes; 0, 2, 4 and any other value go through
    // getRootLayout(), which requires a ConstraintLayout root.
    switch (layoutType) {
      case 0:
        return getRootLayout();
      case 1:
        return (RelativeLayout) rootView;
      case 2:
        return getRootLayout();
      case 3:
        return (CardView) rootView;
      default:
        return getRootLayout();
    }
  }

  /** The loading overlay's root (layoutType 4). */
  @NonNull
  public ConstraintLayout getClLre() {
    return (ConstraintLayout) rootView;
  }

  /** The loading overlay's progress bar (layoutType 4). */
  @NonNull
  public ProgressBar getProgressBar() {
    return (ProgressBar) imageView;
  }

  /** The loading overlay's message (layoutType 4). */
  @NonNull
  public TextView getTvMessage() {
    return primaryText;
  }

  /** The loading overlay's retry group (layoutType 4). */
  @NonNull
  public Group getGroupRetry() {
    return (Group) extraView;
  }

  /**
   * All branches cast to ConstraintLayout, so a layoutType 3 binding, whose root is a CardView,
   * must use getRoot() instead.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Case 0, case 2 and default perform the same cast, so the result is rootView whatever the
    // code, provided it is a ConstraintLayout; a layoutType 1 binding, with its RelativeLayout
    // root, also throws here.
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /** The package row's views (layoutType 3), under the names the package list adapter uses. */
  public ShapeableImageView ivPackage;

  /**
   * These six fields are assigned only in the CardView constructor; every other constructor leaves
   * them null.
   */
  public TextView tvAmount;

  public TextView tvDiscount;

  public TextView tvDiscountAmount;

  public TextView tvFlag;

  public TextView tvPackageName;

  /**
   * Fixes layoutType at 3 and stores each view twice, once in a generic field and once in a
   * package-row field, so both names reach the same widget; e.g. tvAmount and primaryText are the
   * same TextView.
   */
  public MultiDialogBinding(@NonNull CardView rootView, @NonNull ShapeableImageView imageView,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull TextView actionView, @NonNull TextView secondaryView,
      @NonNull TextView extraView) {
    this.layoutType = 3;
    this.rootView = rootView;
    this.imageView = imageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.actionView = actionView;
    this.secondaryView = secondaryView;
    this.extraView = extraView;
    this.ivPackage = imageView;
    this.tvAmount = primaryText;
    this.tvDiscount = secondaryText;
    this.tvDiscountAmount = actionView;
    this.tvFlag = secondaryView;
    this.tvPackageName = extraView;
  }

  /**
   * The incoming-call dialog (dialog_call_confirmation), layoutType 1. actionView is the accept
   * button, secondaryView the reject button, extraView the caller block, imageView the caller's
   * photo, primaryText the caller's name and secondaryText the status.
   */
  public MultiDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton actionView,
      @NonNull ImageButton secondaryView, @NonNull LinearLayout extraView,
      @NonNull ShapeableImageView imageView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    // Delegates to the general constructor with code 1, so getRoot() casts the root back to
    // RelativeLayout.
    this(rootView, actionView, secondaryView, extraView, imageView, primaryText, secondaryText, 1);
  }

  /** The call dialog's reject button (layoutType 1). */
  @NonNull
  public ImageButton getBtnRejectCall() {
    return (ImageButton) secondaryView;
  }

  /** The call dialog's caller photo (layoutType 1). */
  @NonNull
  public ShapeableImageView getSivProfile() {
    return (ShapeableImageView) imageView;
  }

  /** The call dialog's status line (layoutType 1). */
  @NonNull
  public TextView getTitleText() {
    return secondaryText;
  }

  /**
   * Sets layoutType 2 itself rather than taking a code; imageView here receives an arbitrary View,
   * which inflatePharmacyList fills with the divider.
   */
  public MultiDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionView,
      @NonNull LinearLayout secondaryView, @NonNull RecyclerView extraView,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull View imageView) {
    this.layoutType = 2;
    this.rootView = rootView;
    this.actionView = actionView;
    this.secondaryView = secondaryView;
    this.extraView = extraView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.imageView = imageView;
  }

  @NonNull
  public static MultiDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_retry;
      ImageView retryButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing btn_retry is reported even when the
      // root is not a ConstraintLayout, while any other root type fails here with
      // ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.group_retry;
      Group retryGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (retryGroup == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView textMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.tv_retry_message;
      TextView retryMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (retryMessage == null) {
        break missingId;
      }

      // The root itself is passed as secondaryView, so getSecondaryAction() on this binding
      // returns the whole layout; code 4 makes getRoot() take the default branch.
      return new MultiDialogBinding(layout, retryButton, layout, retryGroup, progressBar,
          textMessage, retryMessage, 4);
    }
    // Reached only by a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /*
   * The names the screens give these views. For bind() (the included loading/retry block):
   * actionView is the retry button, extraView the retry group, imageView the progress bar and
   * primaryText the message. For inflate() (the activate dialog): actionView is the activate
   * button, secondaryView the later button and primaryText the body.
   */
  @NonNull
  public View getPrimaryAction() {
    // Returns whatever the constructor stored, with no check of layoutType; its meaning depends on
    // which factory built the binding.
    return actionView;
  }

  @NonNull
  public View getSecondaryAction() {
    return secondaryView;
  }

  /**
   * For each variant this is primaryText: the body, the caller's name, the pharmacy title, the
   * package amount or the loading message.
   */
  @NonNull
  public TextView getMessageText() {
    return primaryText;
  }

}
