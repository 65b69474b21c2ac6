/*
 * Serves as one binding class for several layouts whose root types differ. A variant number, fixed
 * by the chosen constructor or passed in by the caller, tells getRoot which cast to apply to the
 * shared root field. Each constructor maps its layout's views onto generic left, top, right,
 * bottom and center slots, and two constructors also fill the named slots read by the getters at
 * the end. bind, inflateActivateDialog and inflateFamilyMemberSheet look up required IDs in order
 * and throw a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

public final class MultiLayoutBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Constructors here use 0 to 10; getRoot sends 0, 10 and any unlisted value to the LinearLayout
   * cast.
   */
  public final int variant;

  /**
   * Typed as ViewGroup so any root fits; getRoot and the typed getters narrow it with a cast that
   * must match the variant, or they throw ClassCastException.
   */
  public final ViewGroup root;

  /**
   * What a slot holds depends on the layout: in the family-member sheet leftView is the cancel
   * button, and in the iv_reviewer row it is the date text.
   */
  public final View leftView;

  public final View topView;

  public final View rightView;

  public final View bottomView;

  public final TextView centerView;

  /**
   * Variant 0, used by inflateFamilyMemberSheet: the cancel button, add image, member layout, item
   * list and name text fill left, top, right, bottom and center.
   */
  public MultiLayoutBinding(@NonNull LinearLayout root, @NonNull Button leftView,
      @NonNull ImageView topView, @NonNull LinearLayout rightView,
      @NonNull RecyclerView bottomView, @NonNull TextView centerView) {
    this.variant = 0;
    this.root = root;
    this.leftView = leftView;
    this.topView = topView;
    this.rightView = rightView;
    this.bottomView = bottomView;
    this.centerView = centerView;
  }

  /**
   * Variant 10. getRoot() sends 10 to its default branch, which casts to LinearLayout and so matches
   * this root type.
   */
  public MultiLayoutBinding(@NonNull LinearLayout root, @NonNull ShapeableImageView rightView,
      @NonNull RecyclerView bottomView, @NonNull TextView centerView, @NonNull TextView leftView,
      @NonNull TextView topView) {
    this.variant = 10;
    this.root = root;
    this.rightView = rightView;
    this.bottomView = bottomView;
    this.centerView = centerView;
    this.leftView = leftView;
    this.topView = topView;
  }

  /**
   * The caller picks the variant. getRoot() casts variant 7 to CardView but sends 5 and 6 to a
   * MaterialCardView cast, so a plain CardView root needs 7.
   */
  public MultiLayoutBinding(@NonNull CardView root, @NonNull ShapeableImageView rightView,
      @NonNull TextView centerView, @NonNull TextView leftView, @NonNull TextView topView,
      @NonNull TextView bottomView, int variant) {
    this.variant = variant;
    this.root = root;
    this.rightView = rightView;
    this.centerView = centerView;
    this.leftView = leftView;
    this.topView = topView;
    this.bottomView = bottomView;
  }

  /**
   * The caller picks the variant. Only 1 to 4, 8 and 9 reach the ConstraintLayout cast in getRoot();
   * inflateActivateDialog passes 1.
   */
  public MultiLayoutBinding(@NonNull ConstraintLayout root, @NonNull Button leftView,
      @NonNull Button rightView, @NonNull View topView, @NonNull TextView centerView,
      @NonNull View bottomView, int variant) {
    // Example: with variant 7, getRoot casts this ConstraintLayout to CardView and throws
    // ClassCastException; with 1 it returns the root through getConstraintRoot.
    this.variant = variant;
    this.root = root;
    this.leftView = leftView;
    this.rightView = rightView;
    this.topView = topView;
    this.centerView = centerView;
    this.bottomView = bottomView;
    // The activate/confirm dialog (variant 1) under the names its callers give it: confirm, cancel, message, title.
    this.imageView = rightView;
    this.primaryView = leftView;
    this.primaryText = centerView;
    this.tertiaryView = bottomView;
  }

  /**
   * Variant 8, built by bind: the reviewer image, rating bar, comment, date and name fill top,
   * right, center, left and bottom.
   */
  public MultiLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView topView,
      @NonNull RatingBar rightView, @NonNull TextView centerView, @NonNull TextView leftView,
      @NonNull TextView bottomView) {
    this.variant = 8;
    this.root = root;
    this.topView = topView;
    this.rightView = rightView;
    this.centerView = centerView;
    this.leftView = leftView;
    this.bottomView = bottomView;
  }

  /**
   * Variant 9: rightView holds a nested ConstraintLayout and leftView a Group, so callers must
   * cast these slots before using them.
   */
  public MultiLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView topView,
      @NonNull ConstraintLayout rightView, @NonNull Group leftView,
      @NonNull ProgressBar bottomView, @NonNull TextView centerView) {
    this.variant = 9;
    this.root = root;
    this.topView = topView;
    this.rightView = rightView;
    this.leftView = leftView;
    this.bottomView = bottomView;
    this.centerView = centerView;
  }

  /**
   * Variant 4, with a ConstraintLayout root and the ShapeableImageView in rightView.
   */
  public MultiLayoutBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView rightView,
      @NonNull ImageView topView, @NonNull ImageView leftView, @NonNull TextView centerView,
      @NonNull TextView bottomView) {
    this.variant = 4;
    this.root = root;
    this.rightView = rightView;
    this.topView = topView;
    this.leftView = leftView;
    this.centerView = centerView;
    this.bottomView = bottomView;
  }

  /**
   * Variant 5, a MaterialCardView root that getRoot returns through getCardRoot.
   */
  public MultiLayoutBinding(@NonNull MaterialCardView root, @NonNull ShapeableImageView rightView,
      @NonNull ImageView topView, @NonNull TextView centerView, @NonNull TextView leftView,
      @NonNull TextView bottomView) {
    this.variant = 5;
    this.root = root;
    this.rightView = rightView;
    this.topView = topView;
    this.centerView = centerView;
    this.leftView = leftView;
    this.bottomView = bottomView;
  }

  /** The notification row (item_notification_child) as NotificationPagingAdapter reads it. */
  public View imageView;

  /**
   * Set only by the two constructors that take a variant with a ConstraintLayout or
   * MaterialCardView root, and null otherwise. getPrimaryText reads centerView instead, which both
   * of those constructors set to the same view.
   */
  public TextView primaryText;

  public View primaryView;

  /**
   * Set only by the notification constructor, and no getter here reads it.
   */
  public View secondaryView;

  /**
   * Set by the ConstraintLayout constructor that takes a variant and by the notification
   * constructor; getTertiaryView falls back to bottomView when it is null.
   */
  public View tertiaryView;

  /**
   * Variant 6: item_notification_child. imageView is iv_noti, primaryText tv_body, primaryView
   * tv_date_time, secondaryView tv_description and tertiaryView tv_name.
   */
  public MultiLayoutBinding(@NonNull MaterialCardView root, @NonNull ShapeableImageView ivNoti,
      @NonNull TextView tvBody, @NonNull TextView tvDateTime, @NonNull TextView tvDescription,
      @NonNull TextView tvName, int variant) {
    // The variant comes from the caller. Only 5, 6 and 7 give a working getRoot for this root,
    // since MaterialCardView is a CardView; any other value fails its cast.
    this.variant = variant;
    this.root = root;
    // leftView, topView and bottomView stay null for this row, so getPrimaryView and
    // getTertiaryView rely on the named slots set below.
    this.leftView = null;
    this.topView = null;
    this.rightView = ivNoti;
    this.bottomView = null;
    this.centerView = tvBody;
    this.imageView = ivNoti;
    this.primaryText = tvBody;
    this.primaryView = tvDateTime;
    this.secondaryView = tvDescription;
    this.tertiaryView = tvName;
  }

  /**
   * Goes through getCardRoot, so it throws ClassCastException unless the root is a
   * MaterialCardView, whatever the variant.
   */
  @NonNull
  public MaterialCardView asMaterialCardView() {
    return getCardRoot();
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each variant comes from a layout with a different root type.
    switch (variant) {
      case 0:
        return getLinearRoot();
      case 1:
        return getConstraintRoot();
      case 2:
        return getConstraintRoot();
      case 3:
        return getConstraintRoot();
      case 4:
        return getConstraintRoot();
      case 5:
        return getCardRoot();
      case 6:
        return getCardRoot();
      // Variant 7 casts directly rather than through a getter; a MaterialCardView root also
      // passes, because it extends CardView.
      case 7:
        return (CardView) root;
      case 8:
        return getConstraintRoot();
      case 9:
        return getConstraintRoot();
      // Variant 10 and any unknown value land here and need a LinearLayout root.
      default:
        return getLinearRoot();
    }
  }

  /**
   * Both branches cast the same way, so the variant does not change the result, and a root that is
   * not a LinearLayout throws ClassCastException.
   */
  @NonNull
  public LinearLayout getLinearRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) root;
      default:
        return (LinearLayout) root;
    }
  }

  /**
   * Every branch, including default, casts to ConstraintLayout, so calling this with a
   * LinearLayout or card root throws whatever the variant.
   */
  @NonNull
  public ConstraintLayout getConstraintRoot() {
    switch (variant) {
      case 1:
        return (ConstraintLayout) root;
      case 2:
        return (ConstraintLayout) root;
      case 3:
        return (ConstraintLayout) root;
      case 4:
        return (ConstraintLayout) root;
      case 8:
        return (ConstraintLayout) root;
      default:
        return (ConstraintLayout) root;
    }
  }

  @NonNull
  public MaterialCardView getCardRoot() {
    switch (variant) {
      case 5:
        return (MaterialCardView) root;
      default:
        return (MaterialCardView) root;
    }
  }

  /**
   * Binds an already inflated iv_reviewer row and returns variant 8; it inflates nothing itself.
   */
  @NonNull
  public static MultiLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_reviewer;
      ImageView topView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      RatingBar rightView = (RatingBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView centerView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView leftView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView bottomView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Argument order follows the variant 8 constructor: top, right, center, left, bottom.
      return new MultiLayoutBinding((ConstraintLayout) rootView, topView, rightView, centerView, leftView, bottomView);
    }
    // Reached only by a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates dialog_activate_package with no parent and without attaching, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static MultiLayoutBinding inflateActivateDialog(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_activate_package, null, false);
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // guideline2 is required and stored as topView, so it is reachable only as a plain View.
      id = R.id.guideline2;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cancel goes to leftView and yes to rightView, so the constructor's named slots make
      // imageView the yes button and primaryView the cancel button; tvTitle lands in both
      // bottomView and tertiaryView.
      return new MultiLayoutBinding((ConstraintLayout) rootView, btnCancel, btnYes, guideline, tvBody, tvTitle, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates bottom_sheet_family_member with no parent and returns variant 0; the LinearLayout
   * root cast runs only after all five IDs are found.
   */
  @NonNull
  public static MultiLayoutBinding inflateFamilyMemberSheet(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottom_sheet_family_member, null, false);
    int i;
    missingId: {
      i = R.id.btn_cancel;
      Button btnCancel = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (btnCancel == null) {
        break missingId;
      }

      i = R.id.iv_add;
      ImageView ivAdd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (ivAdd == null) {
        break missingId;
      }

      i = R.id.layout_family_member;
      LinearLayout layoutFamilyMember = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (layoutFamilyMember == null) {
        break missingId;
      }

      i = R.id.rv_item;
      RecyclerView rvItem = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (rvItem == null) {
        break missingId;
      }

      i = R.id.tv_name;
      TextView tvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (tvName == null) {
        break missingId;
      }

      return new MultiLayoutBinding((LinearLayout) rootView, btnCancel, ivAdd, layoutFamilyMember, rvItem, tvName);
    }
    throw new NullPointerException(""
        .concat("Missing required view with ID: ")
        .concat(rootView.getResources().getResourceName(i)));
  }

  /*
   * The names the purchase screens give the repeat-purchase dialog's views (inflateActivateDialog):
   * the title, the message, the confirm (yes) button and the cancel button.
   */
  @NonNull
  public View getTertiaryView() {
    // Example: for the family-member sheet (variant 0), tertiaryView is null, so this returns the
    // RecyclerView held in bottomView.
    return tertiaryView != null ? tertiaryView : bottomView;
  }

  @NonNull
  public TextView getPrimaryText() {
    // Returns centerView, not the primaryText field; the two constructors that set primaryText
    // give both the same view, so the results agree there.
    return centerView;
  }

  @NonNull
  public View getImageView() {
    // Returns rightView, not the imageView field; they match in the two constructors that set
    // imageView, for example the yes button in variant 1.
    return rightView;
  }

  @NonNull
  public View getPrimaryView() {
    // Example: for the iv_reviewer row (variant 8), primaryView is null, so this returns the date
    // text in leftView.
    return primaryView != null ? primaryView : leftView;
  }
}
