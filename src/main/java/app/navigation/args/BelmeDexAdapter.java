/*
 * Shows available packages as cards with name, new flag, gender labels, subtitle, price,
 * description and image, and passes taps back to the caller through two callbacks. The base list
 * adapter diffs submitted lists with the item callback built in the constructor.
 * onCreateViewHolder inflates a card and wraps it in a view holder that attaches its click
 * listeners once, and onBindViewHolder hands the item at each position to bind. Which prices
 * appear depends on packageType, which every holder shares and reads during bind, so callers set
 * it before submitting or rebinding the list.
 */
package app.navigation.args;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import base.BaseViewHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import app.binding.BelmeDexItemBinding;


import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.coupon.model.AvailablePackage;

import timber.log.Timber;


import app.ui2.ViewExtensionsKt;
import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.helper.NavHelper;

/**
 * Entries are stored as Object by the base adapter and cast to AvailablePackage in the diff
 * callback, in bind and in the click listener, so a list holding any other type throws
 * ClassCastException.
 */
public final class BelmeDexAdapter extends BaseListAdapter {
    /**
     * Called with the package whose card root was tapped.
     */
    public final Function1<AvailablePackage, Unit> onPackageClick;

    /**
     * Called with the package whose facilities view was tapped.
     */
    public final Function1<AvailablePackage, Unit> onPackageSelect;

    // "PUBLIC" or "CORPORATE" selects which prices are shown
    public String packageType;

    /**
     * The wildcard callbacks are narrowed by unchecked casts when stored; they are only invoked
     * with an AvailablePackage, which any function accepted here can take.
     */
    public BelmeDexAdapter(Function1<? super AvailablePackage, Unit> onPackageClick, Function1<? super AvailablePackage, Unit> onPackageSelect) {
        super(
                new DiffUtil.ItemCallback() {
                    // same item when the package ids match
                    @Override
                    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                        Intrinsics.checkNotNullParameter(newItem, "newItem");

                        AvailablePackage model1 = (AvailablePackage) oldItem;
                        AvailablePackage model2 = (AvailablePackage) newItem;

                        // Ids are compared as objects by value, so equal ids held in different
                        // package objects still count as the same row, letting DiffUtil update or
                        // move that row instead of removing and reinserting it.
                        return Intrinsics.areEqual((Object) model1.id, (Object) model2.id);
                    }
                    // same contents when the packages are equal
                    @Override
                    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                        Intrinsics.checkNotNullParameter(newItem, "newItem");
                        AvailablePackage model1 = (AvailablePackage) oldItem;
                        AvailablePackage model2 = (AvailablePackage) newItem;
                        // DiffUtil asks this only for rows whose ids already match; when
                        // AvailablePackage.equals returns false, it reports a change and that row
                        // is rebound.
                        return  model1.equals(model2);
                    }
                });
        this.onPackageClick = (Function1<AvailablePackage, Unit>) onPackageClick;
        this.onPackageSelect = (Function1<AvailablePackage, Unit>) onPackageSelect;
        // Empty until a caller sets it, and no price branch in bind matches an empty value, so the
        // amount and discount views keep whatever state they had before.
        this.packageType = "";
    }

    /**
     * One instance per recycled card view, and it may show many packages over its life, so the
     * listeners created in its constructor look the item up by position at click time instead of
     * capturing one.
     */
    public final class BelmeDexViewHolder extends BaseViewHolder {
        public final BelmeDexItemBinding binding;
        public BelmeDexViewHolder(BelmeDexItemBinding binding) {
            super(binding.cardRoot);
            Intrinsics.checkNotNullExpressionValue(binding.cardRoot, "binding.root");

            this.binding = binding;
            // Mode 0 on the whole card reaches onPackageClick; mode 1 on the facilities view
            // reaches onPackageSelect. A tap on the facilities view is handled by that view and
            // does not also reach the card's listener.
            binding.cardRoot.setOnClickListener(new BelmeDexClickListener(BelmeDexAdapter.this,this,0));
            binding.facilities.setOnClickListener(new BelmeDexClickListener(BelmeDexAdapter.this,this,1));
        }

        @Override
        public final void bind(Object item2) {
            // A recycled holder still shows its previous package, so each view that one branch
            // shows is hidden in the opposite branch. The cast runs before the null check, so a
            // null item passes the cast and fails at the check.
            AvailablePackage item = (AvailablePackage) item2;
            Intrinsics.checkNotNullParameter(item, "item");
            BelmeDexItemBinding binding = this.binding;
            binding.tvPackageName.setText(item.name);
            // Only the value 1 shows the flag; 0 or any other value hides it.
            boolean isTrue = item.isNew == 1;
            if (isTrue) {
                TextView tvFlag = binding.tvFlag;
                Intrinsics.checkNotNullExpressionValue(tvFlag, "tvFlag");
                ViewExtensionsKt.show(tvFlag);
            } else {
                TextView tvFlag2 = binding.tvFlag;
                Intrinsics.checkNotNullExpressionValue(tvFlag2, "tvFlag");
                ViewExtensionsKt.hideGone(tvFlag2);
            }
            String gender = item.gender;
            // The hash value only narrows which literal to test, and the equals call confirms the
            // match, so only the exact strings select a branch. A null gender throws here.
            int hashCode = gender.hashCode();
            // Each matched branch ends with break genderBlock, which skips the statements at the
            // end of the block that hide both labels.
            genderBlock:
            {
                if (hashCode != 2044801) {
                    if (hashCode != 2358797) {
                        // Example: FEMALE shows only tvFemale, MALE below shows only tvMale, and
                        // BOTH shows both labels.
                        if (hashCode == 2070122316 && gender.equals("FEMALE")) {
                            TextView tvFemale = binding.tvFemale;
                            Intrinsics.checkNotNullExpressionValue(tvFemale, "tvFemale");
                            ViewExtensionsKt.show(tvFemale);
                            TextView tvMale4 = binding.tvMale;
                            Intrinsics.checkNotNullExpressionValue(tvMale4, "tvMale");
                            ViewExtensionsKt.hideGone(tvMale4);
                            break genderBlock;
                        }
                    } else if (gender.equals("MALE")) {
                        TextView tvMale = binding.tvMale;
                        Intrinsics.checkNotNullExpressionValue(tvMale, "tvMale");
                        ViewExtensionsKt.show(tvMale);
                        TextView tvFemale3 = binding.tvFemale;
                        Intrinsics.checkNotNullExpressionValue(tvFemale3, "tvFemale");
                        ViewExtensionsKt.hideGone(tvFemale3);
                        break genderBlock;
                    }
                } else if (gender.equals("BOTH")) {
                    TextView tvMale2 = binding.tvMale;
                    Intrinsics.checkNotNullExpressionValue(tvMale2, "tvMale");
                    ViewExtensionsKt.show(tvMale2);

                    TextView tvFemale2 = binding.tvFemale;
                    Intrinsics.checkNotNullExpressionValue(tvFemale2, "tvFemale");
                    ViewExtensionsKt.show(tvFemale2);
                    break genderBlock;
                }
                // Any other gender, including a different letter case, hides both views. Matched
                // values show their views and hide the other view.
                TextView tvMale3 = binding.tvMale;
                Intrinsics.checkNotNullExpressionValue(tvMale3, "tvMale");
                ViewExtensionsKt.hideGone(tvMale3);

                TextView tvFemale4 = binding.tvFemale;
                Intrinsics.checkNotNullExpressionValue(tvFemale4, "tvFemale");
                ViewExtensionsKt.hideGone(tvFemale4);
            }
            binding.tvSubTitle.setText(item.subTitle);
            // Name of the first facility, or null for an empty list; it only feeds the debug log
            // below.
            String facility = item.facilities.isEmpty() ? null : CollectionsKt.first(item.facilities).getName();
            item.facilities.size();
            item.facilities.size();
            TextView tvFacilitiesCount = binding.tvFacilitiesCount;
            Intrinsics.checkNotNullExpressionValue(tvFacilitiesCount, "tvFacilitiesCount");
            // The count view is hidden on every bind, whatever the number of facilities.
            ViewExtensionsKt.hideGone(tvFacilitiesCount);

            Timber.Forest companion = Timber.Forest;
            // Timber keeps this tag for the next log call only, so it must come right before d.
            companion.tag("available-package");
            companion.d("facility = " + facility + " " + item.facilities.size());
            // Read from the adapter on each bind, so a change to packageType reaches only rows
            // bound after the change until the list is rebound.
            final String packageType = BelmeDexAdapter.this.packageType;
            if (Intrinsics.areEqual(packageType, "PUBLIC")) {
                // Strictly above zero; a percentage of zero or below takes the plain-price branch.
                // Example: price 50000, discountPercentage 10 and discountPrice 45000 put 10 into
                // the percentage template, the formatted 50000 struck through in tvDiscountAmount,
                // and the formatted 45000 into the amount template.
                boolean hasDiscount = item.discountPercentage > 0;
                if (hasDiscount) {
                    TextView textView = binding.tvDiscountPercentage;
                    String string = binding.cardRoot.getContext().getString(R.string.lbl_percentage_template, Integer.valueOf(item.discountPercentage));
                    textView.setText(string);
                    TextView tvDiscountPercentage = binding.tvDiscountPercentage;
                    Intrinsics.checkNotNullExpressionValue(tvDiscountPercentage, "tvDiscountPercentage");
                    ViewExtensionsKt.show(tvDiscountPercentage);
                    TextView tvDiscountAmount = binding.tvDiscountAmount;
                    Intrinsics.checkNotNullExpressionValue(tvDiscountAmount, "tvDiscountAmount");
                    ViewExtensionsKt.show(tvDiscountAmount);
                    binding.tvDiscountAmount.setText(NavHelper.formatAmount(item.price));
                    // setPaintFlags replaces the view's existing flags, so the strike-through
                    // flag is added to them.
                    binding.tvDiscountAmount.setPaintFlags(binding.tvDiscountAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.tvAmount.setText(binding.cardRoot.getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.discountPrice)));
                } else {
                    // With no discount, the regular price fills tvAmount and both discount views
                    // are hidden.
                    binding.tvAmount.setText(binding.cardRoot.getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.price)));
                    TextView tvDiscountPercentage2 = binding.tvDiscountPercentage;
                    Intrinsics.checkNotNullExpressionValue(tvDiscountPercentage2, "tvDiscountPercentage");
                    ViewExtensionsKt.hideGone(tvDiscountPercentage2);
                    TextView tvDiscountAmount2 = binding.tvDiscountAmount;
                    Intrinsics.checkNotNullExpressionValue(tvDiscountAmount2, "tvDiscountAmount");
                    ViewExtensionsKt.hideGone(tvDiscountAmount2);
                }
            } else if (Intrinsics.areEqual(packageType, "CORPORATE")) {
                // Mirrors the public branch with corporate fields: the corporate percentage,
                // corporatePrice as the struck-through price and corporateDiscountPrice as the
                // amount.
                boolean hasCorporateDiscount = item.corporateDiscountPercentage > 0;
                if (hasCorporateDiscount) {
                    TextView textView2 = binding.tvDiscountPercentage;
                    String string2 = binding.cardRoot.getContext().getString(R.string.lbl_percentage_template, Integer.valueOf(item.corporateDiscountPercentage));
                    textView2.setText(string2);
                    TextView tvDiscountPercentage3 = binding.tvDiscountPercentage;
                    Intrinsics.checkNotNullExpressionValue(tvDiscountPercentage3, "tvDiscountPercentage");
                    ViewExtensionsKt.show(tvDiscountPercentage3);

                    TextView tvDiscountAmount3 = binding.tvDiscountAmount;
                    Intrinsics.checkNotNullExpressionValue(tvDiscountAmount3, "tvDiscountAmount");
                    ViewExtensionsKt.show(tvDiscountAmount3);

                    binding.tvDiscountAmount.setText(NavHelper.formatAmount(item.corporatePrice));
                    binding.tvDiscountAmount.setPaintFlags(binding.tvDiscountAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.tvAmount.setText(binding.cardRoot.getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.corporateDiscountPrice)));
                } else {
                    // With no corporate discount, tvAmount shows the corporate price, not the
                    // public one.
                    binding.tvAmount.setText(binding.cardRoot.getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.corporatePrice)));
                    TextView tvDiscountPercentage4 = binding.tvDiscountPercentage;
                    Intrinsics.checkNotNullExpressionValue(tvDiscountPercentage4, "tvDiscountPercentage");
                    ViewExtensionsKt.hideGone(tvDiscountPercentage4);

                    TextView tvDiscountAmount4 = binding.tvDiscountAmount;
                    Intrinsics.checkNotNullExpressionValue(tvDiscountAmount4, "tvDiscountAmount");
                    ViewExtensionsKt.hideGone(tvDiscountAmount4);
                }
            }
            binding.tvDescription.setText(item.description);
            ShapeableImageView ivPackage = binding.ivPackage;
            Intrinsics.checkNotNullExpressionValue(ivPackage, "ivPackage");
            ImageViewExtensionsKt.loadImage(ivPackage, item.image);
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Looks up the entry for this position in the current list; the null check stops a null
        // entry before it reaches bind.
        AvailablePackage item = (AvailablePackage) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "data");
        // bind is dispatched on the holder's runtime type, which onCreateViewHolder always makes a
        // BelmeDexViewHolder.
        holder.bind(item);
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BelmeDexItemBinding inflate;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, so every row uses the same card layout and holder.
        inflate=BelmeDexItemBinding.inflate(ViewExtensionsKt.getLayoutInflater(parent), parent);
        return new BelmeDexViewHolder(inflate);
    }

    /** The row's item, for the click handlers outside the adapter. */
    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }
}
