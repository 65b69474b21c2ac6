/*
 * Wraps an already-inflated package item. bind() resolves each required child id under the given
 * root in a fixed order, throws on the first absent one, and otherwise hands the found views to
 * the constructor. The views then live in final fields. The getters return those same objects
 * under names mostly built from layout ids, so a field and its getter always reach one view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

public final class PackageItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * bind() casts the given root to ConstraintLayout, so an item layout with another top element
     * throws ClassCastException there.
     */
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ShapeableImageView packageImage;

    @NonNull public final TextView packageNameText;

    @NonNull public final TextView availableDateText;

    /**
     * Filled from the layout_facility view; getLlFacility() returns it.
     */
    @NonNull public final LinearLayout facilityLayout;

    @NonNull public final TextView subTitleText;

    @NonNull public final TextView amountText;

    @NonNull public final TextView discountAmountText;

    /**
     * Filled from the tv_discount_percentage view.
     */
    @NonNull public final TextView discountPercentText;

    @NonNull public final TextView availableText;

    @NonNull public final TextView flagText;

    @NonNull public final TextView maleText;

    @NonNull public final TextView femaleText;

    /**
     * Filled from the ll_gift_for_you view.
     */
    @NonNull public final LinearLayout giftLayout;

    @NonNull public final TextView remainingDaysText;

    /**
     * Filled from the tv_package_id view.
     */
    @NonNull public final TextView packageIdText;

    /**
     * Parameter order differs from field order. After the two LinearLayouts come twelve TextViews
     * in a row, so swapping two of them compiles and only shows up as text in the wrong place;
     * bind() passes them in this order.
     */
    public PackageItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ShapeableImageView packageImage, @NonNull LinearLayout facilityLayout,
        @NonNull LinearLayout giftLayout, @NonNull TextView amountText,
        @NonNull TextView availableText, @NonNull TextView availableDateText,
        @NonNull TextView discountAmountText, @NonNull TextView discountPercentText,
        @NonNull TextView femaleText, @NonNull TextView flagText, @NonNull TextView maleText,
        @NonNull TextView packageIdText, @NonNull TextView packageNameText,
        @NonNull TextView remainingDaysText, @NonNull TextView subTitleText) {
        this.rootView = rootView;
        this.packageImage = packageImage;
        this.facilityLayout = facilityLayout;
        this.giftLayout = giftLayout;
        this.amountText = amountText;
        this.availableText = availableText;
        this.availableDateText = availableDateText;
        this.discountAmountText = discountAmountText;
        this.discountPercentText = discountPercentText;
        this.femaleText = femaleText;
        this.flagText = flagText;
        this.maleText = maleText;
        this.packageIdText = packageIdText;
        this.packageNameText = packageNameText;
        this.remainingDaysText = remainingDaysText;
        this.subTitleText = subTitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Does not inflate: rootView must already be the item's top view with its children in place.
     * Throws NullPointerException naming the first absent required id, and ClassCastException when
     * an id is found on a view of another type.
     */
    @NonNull
    public static PackageItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // If several required views are absent, only the earliest in this chain is reported, so
        // the message can change as the absent views are restored one by one.
        missingId: {
            id = R.id.cl_price;
            // The cast runs on the lookup result before the null check. Casting null is legal in
            // Java, so an absent view reaches the break, while a present view of another type
            // throws ClassCastException.
            LinearLayout clPrice = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clPrice == null) {
                break missingId;
            }

            id = R.id.iv_package;
            // A ShapeableImageView is required here, so a plain ImageView under iv_package throws
            // ClassCastException.
            ShapeableImageView ivPackage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivPackage == null) {
                break missingId;
            }

            id = R.id.layout_facility;
            LinearLayout layoutFacility = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutFacility == null) {
                break missingId;
            }

            id = R.id.ll_gift_for_you;
            LinearLayout llGiftForYou = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llGiftForYou == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_available;
            TextView tvAvailable = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAvailable == null) {
                break missingId;
            }

            id = R.id.tv_available_date;
            TextView tvAvailableDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableDate == null) {
                break missingId;
            }

            id = R.id.tv_discount_amount;
            TextView tvDiscountAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountAmount == null) {
                break missingId;
            }

            id = R.id.tv_discount_percentage;
            TextView tvDiscountPercentage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPercentage == null) {
                break missingId;
            }

            id = R.id.tv_facilities;
            TextView tvFacilities = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvFacilities == null) {
                break missingId;
            }

            id = R.id.tv_facilities_count;
            TextView tvFacilitiesCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvFacilitiesCount == null) {
                break missingId;
            }

            id = R.id.tv_female;
            TextView tvFemale = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvFemale == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            TextView tvFlag = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }

            id = R.id.tv_male;
            TextView tvMale = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMale == null) {
                break missingId;
            }

            id = R.id.tv_package_id;
            TextView tvPackageId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPackageId == null) {
                break missingId;
            }

            id = R.id.tv_package_name;
            TextView tvPackageName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPackageName == null) {
                break missingId;
            }

            id = R.id.tv_remaining_days;
            TextView tvRemainingDays = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvRemainingDays == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // Reached only after every lookup in the block succeeded. Arguments follow the
            // constructor's order; for example layoutFacility goes to facilityLayout and
            // tvDiscountPercentage to discountPercentText.
            return new PackageItemBinding((ConstraintLayout) rootView, ivPackage, layoutFacility,
                llGiftForYou, tvAmount, tvAvailable, tvAvailableDate, tvDiscountAmount,
                tvDiscountPercentage, tvFemale, tvFlag, tvMale, tvPackageId, tvPackageName,
                tvRemainingDays, tvSubTitle);
        }
        // getResourceName expands the int id to package:id/entry form, so a missing tv_flag gives
        // "Missing required view with ID: <package>:id/tv_flag", reported as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout's view names (tv_package_name, ...), as the my-package detail screen reads them.
    @NonNull
    public ShapeableImageView getIvPackage() {
        return packageImage;
    }

    @NonNull
    public TextView getTvPackageName() {
        return packageNameText;
    }

    @NonNull
    public TextView getTvAvailableDate() {
        return availableDateText;
    }

    /**
     * Named like an ll_ id, but returns the view found under layout_facility.
     */
    @NonNull
    public LinearLayout getLlFacility() {
        return facilityLayout;
    }

    @NonNull
    public TextView getTvSubTitle() {
        return subTitleText;
    }

    @NonNull
    public TextView getTvAmount() {
        return amountText;
    }

    @NonNull
    public TextView getTvDiscountAmount() {
        return discountAmountText;
    }

    /**
     * Returns discountPercentText, found under tv_discount_percentage.
     */
    @NonNull
    public TextView getTvDiscountPercentage() {
        return discountPercentText;
    }

    @NonNull
    public TextView getTvAvailable() {
        return availableText;
    }

    @NonNull
    public TextView getTvFlag() {
        return flagText;
    }

    @NonNull
    public TextView getTvMale() {
        return maleText;
    }

    @NonNull
    public TextView getTvFemale() {
        return femaleText;
    }

    /**
     * Returns the view found under ll_gift_for_you.
     */
    @NonNull
    public LinearLayout getLlGiftForYou() {
        return giftLayout;
    }

    @NonNull
    public TextView getTvRemainingDays() {
        return remainingDaysText;
    }

    /**
     * Same object as the packageIdText field, so text set through either changes one view.
     */
    @NonNull
    public TextView getTvPackageId() {
        return packageIdText;
    }
}
