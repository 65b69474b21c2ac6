/*
 * Binds one purchased package row. inflate builds the view and hands it to bind, which looks up
 * fifteen children in a fixed order and passes them to the constructor. bind uses a labeled block:
 * before each lookup it stores that view's id in id, and a null result breaks out of the block.
 * After a break, id therefore holds the first missing id, whose resource name goes into a
 * NullPointerException, so any binding bind returns has every field set. The public constructor
 * skips these checks and stores what it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

/** Binding for item_my_package: a bought package row of the my-package lists. */
public final class ItemMyPackageBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as CardView.
     */
    @NonNull private final CardView rootView;
    @NonNull public final LinearLayout clPrice;
    @NonNull public final ShapeableImageView ivPackage;
    @NonNull public final LinearLayout llGiftForYou;
    @NonNull public final TextView tvAmount;
    @NonNull public final TextView tvAvailable;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvDiscountAmount;
    @NonNull public final TextView tvDiscountPercentage;
    @NonNull public final TextView tvFacilities;
    @NonNull public final TextView tvMale;
    @NonNull public final TextView tvPackageId;
    @NonNull public final TextView tvPackageName;
    @NonNull public final TextView tvPurchaseDate;
    @NonNull public final TextView tvRemainingDays;
    @NonNull public final TextView tvSubTitle;

    /**
     * Stores arguments unchecked; bind is the path that verifies each view exists.
     */
    public ItemMyPackageBinding(@NonNull CardView rootView, @NonNull LinearLayout clPrice, @NonNull ShapeableImageView ivPackage, @NonNull LinearLayout llGiftForYou, @NonNull TextView tvAmount, @NonNull TextView tvAvailable, @NonNull TextView tvDescription, @NonNull TextView tvDiscountAmount, @NonNull TextView tvDiscountPercentage, @NonNull TextView tvFacilities, @NonNull TextView tvMale, @NonNull TextView tvPackageId, @NonNull TextView tvPackageName, @NonNull TextView tvPurchaseDate, @NonNull TextView tvRemainingDays, @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.clPrice = clPrice;
        this.ivPackage = ivPackage;
        this.llGiftForYou = llGiftForYou;
        this.tvAmount = tvAmount;
        this.tvAvailable = tvAvailable;
        this.tvDescription = tvDescription;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvDiscountPercentage = tvDiscountPercentage;
        this.tvFacilities = tvFacilities;
        this.tvMale = tvMale;
        this.tvPackageId = tvPackageId;
        this.tvPackageName = tvPackageName;
        this.tvPurchaseDate = tvPurchaseDate;
        this.tvRemainingDays = tvRemainingDays;
        this.tvSubTitle = tvSubTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view afterwards, so bind receives the
        // row's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_my_package, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyPackageBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it is still readable after a break; it is assigned
        // before every break, so it is definitely assigned when the throw reads it.
        int id;
        // A break jumps past the return at the end of the block straight to the throw below.
        missingId: {
            // For example, if cl_price and iv_package are found but ll_gift_for_you is not, id
            // equals R.id.ll_gift_for_you when the break happens, and that name is reported.
            id = R.id.cl_price;
            LinearLayout clPrice = ViewBindings.findChildViewById(rootView, id);
            if (clPrice == null) {
                // The first failing lookup ends the search; lookups after it never run.
                break missingId;
            }
            id = R.id.iv_package;
            ShapeableImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
            if (ivPackage == null) {
                break missingId;
            }
            id = R.id.ll_gift_for_you;
            LinearLayout llGiftForYou = ViewBindings.findChildViewById(rootView, id);
            if (llGiftForYou == null) {
                break missingId;
            }
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tv_available;
            TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailable == null) {
                break missingId;
            }
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tv_discount_amount;
            TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountAmount == null) {
                break missingId;
            }
            id = R.id.tv_discount_percentage;
            TextView tvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPercentage == null) {
                break missingId;
            }
            id = R.id.tv_facilities;
            TextView tvFacilities = ViewBindings.findChildViewById(rootView, id);
            if (tvFacilities == null) {
                break missingId;
            }
            id = R.id.tv_male;
            TextView tvMale = ViewBindings.findChildViewById(rootView, id);
            if (tvMale == null) {
                break missingId;
            }
            id = R.id.tv_package_id;
            TextView tvPackageId = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageId == null) {
                break missingId;
            }
            id = R.id.tv_package_name;
            TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageName == null) {
                break missingId;
            }
            id = R.id.tv_purchase_date;
            TextView tvPurchaseDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseDate == null) {
                break missingId;
            }
            id = R.id.tv_remaining_days;
            TextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainingDays == null) {
                break missingId;
            }
            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }
            // Reached only when all fifteen lookups succeed; the CardView cast comes last, so a
            // root of another class throws ClassCastException rather than the missing-view
            // exception.
            return new ItemMyPackageBinding((CardView) rootView, clPrice, ivPackage, llGiftForYou, tvAmount, tvAvailable, tvDescription, tvDiscountAmount, tvDiscountPercentage, tvFacilities, tvMale, tvPackageId, tvPackageName, tvPurchaseDate, tvRemainingDays, tvSubTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form.
        String missingName = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller catching that type sees a missing layout
        // view the same way as a null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
