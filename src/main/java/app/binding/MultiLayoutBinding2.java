/*
 * Lets one binding type stand for several unrelated layouts. Each static factory either inflates a
 * layout or binds an existing view, requires four child views, and stores them as firstView to
 * fourthView with an integer layoutType that records which layout it was. getRoot switches on
 * layoutType and casts root through asLinearLayout, asConstraintLayout or asCardView, so each code
 * must agree with the real root class. The slot a view lands in depends on which constructor
 * overload Java picks, so callers must know each factory's mapping and downcast the View fields
 * themselves. A factory throws NullPointerException on the first missing id and never returns a
 * partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import androidx.viewbinding.ViewBindings;

public final class MultiLayoutBinding2 implements ViewBinding {

  /**
   * Codes set by the shown factories and constructors: 0 package facility sheet, 1 buy-chat
   * dialog, 3 warning dialog, 4 profile image sheet, 6 gift receiver, 7 reviewer, 11 payment
   * method and 14 the LinearLayout constructor. getRoot also maps 2, 5, 8, 9, 10 and 12.
   */
  public final int layoutType;

  // Root layout; its concrete type depends on the layout type
  public final ViewGroup root;
  /**
   * Typed as plain View, so callers cast each slot back to its widget class. The class differs by
   * layoutType: firstView is a Button for type 1 but a ConstraintLayout for type 0.
   */
  public final View firstView;
  public final View secondView;
  public final View thirdView;
  public final View fourthView;

  // LinearLayout constructor (layout type 14)
  public MultiLayoutBinding2(
      @NonNull LinearLayout root,
      @NonNull ImageView ivPay,
      @NonNull RecyclerView llPaymentMethod,
      @NonNull TextView tvPay, @NonNull TextView view) {

    // Fixed at 14, which getRoot sends to its default branch, so the root comes back through
    // asLinearLayout.
    this.layoutType = 14;
    this.root = root;
    // Here the text view takes the first slot and the image the second, and the RecyclerView
    // becomes thirdView.
    this.firstView = tvPay;
    this.secondView = ivPay;
    this.thirdView = llPaymentMethod;
    this.fourthView = view;
  }

  // LinearLayout binding
  @NonNull
  public LinearLayout asLinearLayout() {
    // Every branch makes the same cast, so the result depends only on root's real class; a root
    // that is not a LinearLayout throws ClassCastException whatever layoutType holds.
    switch (layoutType) {
        case 4:
            return (LinearLayout) root;
        case 10:
            return (LinearLayout) root;
        case 13:
            return (LinearLayout) root;
        default:
            return (LinearLayout) root;
    }
  }

  // CardView binding
  @NonNull
  public CardView asCardView() {
    // A MaterialCardView root passes because it extends CardView; a ConstraintLayout or
    // LinearLayout root throws ClassCastException.
    switch (layoutType) {
        case 6:
            return (CardView) root;
        default:
            return (CardView) root;
    }
  }

  // ConstraintLayout binding
  @NonNull
  public ConstraintLayout asConstraintLayout() {
    // Succeeds only when root really is a ConstraintLayout, as for codes 0, 1, 3 and 11 from the
    // shown factories.
    switch (layoutType) {
        case 0:
            return (ConstraintLayout) root;
        case 1:
            return (ConstraintLayout) root;
        case 2:
            return (ConstraintLayout) root;
        case 3:
            return (ConstraintLayout) root;
        case 8:
            return (ConstraintLayout) root;
        case 9:
            return (ConstraintLayout) root;
        case 11:
            return (ConstraintLayout) root;
        default:
            return (ConstraintLayout) root;
    }
  }

  /**
   * General overload that stores views in argument order. Java picks it only when the second
   * argument's static type is not ImageView, as in the buy-chat and warning dialogs and in
   * bindReviewer.
   */
  public MultiLayoutBinding2(
      @NonNull ViewGroup root,
      @NonNull View firstView,
      @NonNull View secondView,
      @NonNull View thirdView,
      @NonNull View view,
      int layoutType) {

    this.layoutType = layoutType;
    this.root = root;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = view;
  }

  // An ImageView given first is kept as the second view, the view after it as the first
  public MultiLayoutBinding2(
      @NonNull ViewGroup root,
      @NonNull ImageView imageView,
      @NonNull View firstView,
      @NonNull View thirdView,
      @NonNull View view,
      int layoutType) {

    // Java prefers this overload whenever the second argument's static type is ImageView or a
    // subclass, because it is more specific. The payment method, package facility, profile image
    // and gift receiver factories all land here, which swaps their first two views.
    this.layoutType = layoutType;
    this.root = root;
    this.firstView = firstView;
    this.secondView = imageView;
    this.thirdView = thirdView;
    this.fourthView = view;
  }

  /**
   * Binds a view that already exists instead of inflating one, so the caller owns rootView and
   * decides where it is placed.
   */
  public static MultiLayoutBinding2 bindPaymentMethod(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that was not found.
    MissingId: {
      id = R.id.iv_pay;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no child matches.
      ImageView ivPay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break MissingId;
      }

      id = R.id.ll_payment_method;
      LinearLayout llPaymentMethod = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethod == null) {
        break MissingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break MissingId;
      }

      id = R.id.tv_payment_method_lbl;
      TextView tvPaymentMethodLbl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodLbl == null) {
        break MissingId;
      }

      // ivPay is an ImageView, so the reordering overload is chosen: llPaymentMethod becomes
      // firstView, ivPay secondView, tvPay thirdView and the label fourthView. rootView must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new MultiLayoutBinding2(
              (ConstraintLayout) rootView,
              ivPay,
              llPaymentMethod,
              tvPay,
              tvPaymentMethodLbl,
              11  // layoutType for PaymentMethod
      );
    }
    // Reached only through a break from the block above, so id names the first required view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  @Override
  @NonNull
  public View getRoot() {
    // Cases 6 and 7 use asCardView, 5 casts straight to MaterialCardView, 4 and 10 use
    // asLinearLayout, and 0 to 3, 8, 9, 11 and 12 use asConstraintLayout. Any other code,
    // including 14, falls to asLinearLayout. If the code does not match root's class, the call
    // throws ClassCastException here.
    switch (layoutType) {
        case 4:
            return asLinearLayout();
        case 3:
            return asConstraintLayout();
        case 1:
            return asConstraintLayout();
        case 6:
            return asCardView();
        case 5:
            return (MaterialCardView) root;
        case 0:
            return asConstraintLayout();
        case 7:
            return asCardView();
        case 8:
            return asConstraintLayout();
        case 9:
            return asConstraintLayout();
        case 10:
            return asLinearLayout();
        case 11:
            return asConstraintLayout();
        case 12:
            return asConstraintLayout();
        case 2:
            return asConstraintLayout();
        default:
            return asLinearLayout();
    }
  }

  @NonNull
  public static MultiLayoutBinding2 inflateBuyChatDialog(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes give no LayoutParams until it is
    // added to a container.
    View view = inflater.inflate(R.layout.dialog_buy_chat_with_practitioner, null, false);
    int id = R.id.btn_buy_package;
    Button btnBuyPackage = (Button) ViewBindings.findChildViewById(view, R.id.btn_buy_package);
    if (btnBuyPackage == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(view, id);
      if (btnCancel == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvMessage == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // No argument is an ImageView, so the general overload keeps them in order: buy-package
      // button first, cancel button second, message third and title fourth.
      return new MultiLayoutBinding2(
              (ConstraintLayout) view,  // root view
              btnBuyPackage,
              btnCancel,
              tvMessage,
              tvTitle,
              1
      );
  }

  @NonNull
  public static MultiLayoutBinding2 inflateWarningDialog(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_warning, null, false);
    int id = R.id.btn_ok;
    Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
    if (btnOk == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

      // The guideline goes into secondView, so for type 3 that slot holds a Guideline rather than
      // a widget.
      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
      if (guideline2 == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_body;
      TextView tvBody = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvBody == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // General overload: OK button first, guideline second, body third and title fourth. The root
      // must be a ConstraintLayout to match code 3.
      return new MultiLayoutBinding2(
              (ConstraintLayout) view,
              btnOk,
              guideline2,
              tvBody,
              tvTitle,
              3  // WarningDialog case
      );
  }

  @NonNull
  public static MultiLayoutBinding2 bindReviewer(@NonNull View rootView) {
    int id;
    MissingId: {
      id = R.id.iv_reviewer;
      ShapeableImageView ivReviewer = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReviewer == null) {
        break MissingId;
      }

      id = R.id.rb_rating;
      RatingBar rbRating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break MissingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break MissingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break MissingId;
      }

      // Because of the (View) cast the ImageView overload cannot apply, so the reviewer image
      // stays in firstView, followed by the rating bar, comment and name. rootView must be a
      // CardView for type 7.
      return new MultiLayoutBinding2(
              (CardView) rootView,
              (View) ivReviewer,
              rbRating,
              tvComment,
              tvName,
              7  // Reviewer case
      );
    }
    // Builds the error message from whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultiLayoutBinding2 inflatePackageFacilitySheet(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.bottom_sheet_package_facility, null, false);
    int id = R.id.iv_close;
    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
    if (ivClose == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (layoutTitle == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.rv_item;
      RecyclerView rvItem = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvItem == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.view_divider;
      // Fetched as a plain View without a cast, so a view of any class with this id passes.
      View viewDivider = ViewBindings.findChildViewById(view, id);
      if (viewDivider == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // ivClose is an ImageView, so the reordering overload applies: layoutTitle becomes
      // firstView, ivClose secondView, rvItem thirdView and the divider fourthView.
      return new MultiLayoutBinding2(
              (ConstraintLayout) view,  // root view
              ivClose,
              layoutTitle,
              rvItem,
              viewDivider,
              0   // PackageFacility case
      );
  }

  @NonNull
  public static MultiLayoutBinding2 inflateProfileImageSheet(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragment_update_profile_image_bottom_sheet, null, false);
    int id = R.id.iv_camera;
    ImageView ivCamera = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_camera);
    if (ivCamera == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

      id = R.id.iv_gallery;
      ImageView ivGallery = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivGallery == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_camera;
      TextView tvCamera = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvCamera == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_gallery;
      TextView tvGallery = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvGallery == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // Both images are ImageViews, so the reordering overload puts ivGallery in firstView and
      // ivCamera in secondView, then tvCamera and tvGallery. The root must be a LinearLayout for
      // type 4.
      return new MultiLayoutBinding2(
              (LinearLayout) view,
              ivCamera,
              ivGallery,
              tvCamera,
              tvGallery,
              4  // ProfileImageSheet case
      );
  }

  @NonNull
  public static MultiLayoutBinding2 inflateGiftReceiver(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Unlike the other inflating factories, this one passes parent, so LayoutParams come from it;
    // attachToRoot false leaves adding the view to the caller, and parent may be null.
    View view = inflater.inflate(R.layout.item_package_gift_receiver, parent, false);
    int id = R.id.iv_arrow;
    ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow);
    if (ivArrow == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

      id = R.id.iv_receiver;
      ShapeableImageView ivReceiver = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
      if (ivReceiver == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvPhoneNumber == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // ShapeableImageView and ImageView both count as ImageView, so the reordering overload puts
      // ivReceiver first and ivArrow second, then name and phone number. The root must be a
      // CardView for type 6.
      return new MultiLayoutBinding2(
              (CardView) view,
              ivArrow,
              ivReceiver,
              tvName,
              tvPhoneNumber,
              6  // GiftReceiver case
      );
  }
}
