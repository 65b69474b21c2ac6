/*
 * Binds the package list's rows to their views in two card layouts, and the variant field records
 * which one. The static inflate builds variant 0 from item_sale_package: it inflates the card,
 * finds each required child by id in a fixed order, and then either calls the first constructor
 * with all of them or throws with the first id it could not find. The first constructor also fills
 * the tv-prefixed aliases, so both sets of names point at the same views. The second constructor,
 * for a MaterialCardView root, fills only the shared fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BelmeDexItemBinding implements ViewBinding {
  // 0 for the sale package card, 1 for the other card layout bound through the second constructor
  public final int variant;

  /**
   * Always the same object as root. The field is typed CardView, which MaterialCardView extends,
   * so the variant 1 card fits here too.
   */
  @NonNull
  public final CardView rootView;

  /** The row's card, as the package list's rows read it. */
  public final View root;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ShapeableImageView packageImage;

  @NonNull
  public final LinearLayout facilityLayout;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final TextView facilities;

  @NonNull
  public final TextView facilitiesCount;

  @NonNull
  public final TextView female;

  /**
   * Holds a TextView under variant 0 and a MaterialCardView under variant 1, so its type is the
   * plain View; under variant 0, tvFlag gives the same view already typed.
   */
  @NonNull
  public final View flag;

  /**
   * A TextView under variant 0 and an ImageView under variant 1; tvMale is the typed alias for
   * variant 0.
   */
  @NonNull
  public final View male;

  /**
   * A TextView under variant 0 and an ImageView under variant 1; read tvPackageName when a
   * TextView is needed.
   */
  @NonNull
  public final View packageName;

  /**
   * A TextView under variant 0; under variant 1 it is whatever View the caller passes.
   */
  @NonNull
  public final View subTitle;

  /**
   * The item_sale_package views under the names the coupon detail's package adapter
   * (app.navigation.args.BelmeDexAdapter) reads; set by the variant 0 constructor only.
   */
  public CardView cardRoot;
  public TextView tvPackageName;
  public TextView tvFlag;
  public TextView tvFemale;
  public TextView tvMale;
  public TextView tvSubTitle;
  public TextView tvFacilitiesCount;
  public TextView tvDiscountPercentage;
  public TextView tvDiscountAmount;
  public TextView tvAmount;
  public TextView tvDescription;
  public ShapeableImageView ivPackage;

  /**
   * Fills every final field and every alias. Each alias gets the same object as its counterpart
   * (cardRoot is rootView, ivPackage is packageImage), so setting text through either name changes
   * one view.
   */
  public BelmeDexItemBinding(@NonNull CardView rootView, @NonNull ImageView infoIcon,
      @NonNull ShapeableImageView packageImage,
      @NonNull LinearLayout facilityLayout, @NonNull TextView amount,
      @NonNull TextView description, @NonNull TextView discountAmount,
      @NonNull TextView discountPercentage, @NonNull TextView facilities,
      @NonNull TextView facilitiesCount, @NonNull TextView female, @NonNull TextView flag,
      @NonNull TextView male, @NonNull TextView packageName, @NonNull TextView subTitle) {
    this.variant = 0;
    this.rootView = rootView;
    this.root = rootView;
    this.infoIcon = infoIcon;
    this.packageImage = packageImage;
    this.facilityLayout = facilityLayout;
    this.amount = amount;
    this.description = description;
    this.discountAmount = discountAmount;
    this.discountPercentage = discountPercentage;
    this.facilities = facilities;
    this.facilitiesCount = facilitiesCount;
    this.female = female;
    this.flag = flag;
    this.male = male;
    this.packageName = packageName;
    this.subTitle = subTitle;
    this.cardRoot = rootView;
    this.tvPackageName = packageName;
    this.tvFlag = flag;
    this.tvFemale = female;
    this.tvMale = male;
    this.tvSubTitle = subTitle;
    this.tvFacilitiesCount = facilitiesCount;
    this.tvDiscountPercentage = discountPercentage;
    this.tvDiscountAmount = discountAmount;
    this.tvAmount = amount;
    this.tvDescription = description;
    this.ivPackage = packageImage;
  }

  /**
   * Takes its views in a different order from the first constructor, with root and flag first.
   * cardRoot and the tv/iv aliases are not assigned, so they stay null on variant 1 rows.
   */
  public BelmeDexItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView flag, @NonNull ImageView infoIcon, @NonNull ImageView male,
      @NonNull ImageView packageName, @NonNull ShapeableImageView packageImage,
      @NonNull LinearLayout facilityLayout, @NonNull View subTitle, @NonNull TextView amount,
      @NonNull TextView description, @NonNull TextView discountAmount,
      @NonNull TextView discountPercentage, @NonNull TextView facilities,
      @NonNull TextView facilitiesCount, @NonNull TextView female) {
    this.variant = 1;
    this.rootView = rootView;
    this.root = rootView;
    this.flag = flag;
    this.infoIcon = infoIcon;
    this.male = male;
    this.packageName = packageName;
    this.packageImage = packageImage;
    this.facilityLayout = facilityLayout;
    this.subTitle = subTitle;
    this.amount = amount;
    this.description = description;
    this.discountAmount = discountAmount;
    this.discountPercentage = discountPercentage;
    this.facilities = facilities;
    this.facilitiesCount = facilitiesCount;
    this.female = female;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both branches return the same rootView object; the variant only changes the static type it
    // is cast to.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return (MaterialCardView) rootView;
    }
  }

  @NonNull
  public static BelmeDexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent, which may be null, supplies layout params for the card. Because attachToRoot is
    // false, the row is not added to it, and whoever receives the binding attaches it.
    View rootView = inflater.inflate(R.layout.item_sale_package, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the
      // earliest one in the list, starting with iv_info.
      id = R.id.iv_info;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.iv_package;
      ShapeableImageView packageImage =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (packageImage == null) {
        break missingId;
      }

      id = R.id.layout_facility;
      LinearLayout facilityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (facilityLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView discountAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_percentage;
      TextView discountPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }

      id = R.id.tv_facilities;
      TextView facilities = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (facilities == null) {
        break missingId;
      }

      id = R.id.tv_facilities_count;
      TextView facilitiesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (facilitiesCount == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView female = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView flag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView male = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView packageName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new BelmeDexItemBinding((CardView) rootView, infoIcon, packageImage,
          facilityLayout, amount, description, discountAmount, discountPercentage, facilities,
          facilitiesCount, female, flag, male, packageName, subTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/tv_amount when the amount text is absent, and the NullPointerException message
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
