/*
 * Shows a list of BelmeDex entries, each row with a name, a new flag, gender labels, a subtitle, a
 * price block, a description and an image. Rows are matched by id and rebound when no longer
 * equal. Each holder installs two click listeners once, when it is created: one on the whole row
 * and one on the facility layout. At click time they pass the row's current item to onSelect or
 * onDetails. The price block depends on accountType: "PUBLIC" reads the standard price fields,
 * "CORPORATE" reads the corporate ones, and any other value leaves the price views untouched.
 */
package packagelist;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import app.binding.BelmeDexItemBinding;

import kotlin.Unit;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import java.util.Objects;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;



import app.model.BelmeDex;

import base.BaseListAdapter;
import base.BaseViewHolder;

import app.ui2.ViewExtensionsKt;
import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.helper.NavHelper;

public final class PackageAdapter extends BaseListAdapter<BelmeDex, BaseViewHolder<BelmeDex>> {


    /**
     * Called with the row's item when the row itself is clicked.
     */
    public final Function1<BelmeDex, Unit> onSelect;
    /**
     * Called with the row's item when the facility layout inside the row is clicked.
     */
    public final Function1<BelmeDex, Unit> onDetails;

    /**
     * This starts empty, which matches neither price branch, so the amount and discount views keep
     * their layout defaults or a recycled row's values until it is set. Changing it does not
     * rebind rows that are already shown.
     */
    public String accountType;

    /**
     * Accepting functions over any supertype of BelmeDex lets callers pass broader handlers.
     */
    public PackageAdapter(Function1<? super BelmeDex, Unit> onSelect, Function1<? super BelmeDex, Unit> onDetails) {
        super(new DiffUtil.ItemCallback<BelmeDex>() {
            @Override
            public boolean areContentsTheSame(BelmeDex oldItem, BelmeDex newItem) {
                // Content equality decides whether DiffUtil rebinds a row whose id already
                // matched.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(BelmeDex oldItem, BelmeDex newItem) {
                // A row keeps its identity across list updates while its id matches, so DiffUtil
                // can treat it as moved or changed instead of removed and inserted.
                return oldItem.id == newItem.id;
            }
        });
        accountType = "";
        // This unchecked cast is sound: a function accepting any supertype of BelmeDex also
        // accepts BelmeDex.
        this.onSelect = (Function1<BelmeDex, Unit>) onSelect;
        this.onDetails = (Function1<BelmeDex, Unit>) onDetails;

    }


    /** The row's package, for the row listeners. */
    @Override
    public BelmeDex getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Object binding = BelmeDexItemBinding
                .inflate(ViewExtensionsKt.getLayoutInflater(parent), parent);
        return new PackageViewHolder((BelmeDexItemBinding) binding);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<BelmeDex> holder, int position) {
        // The holder's static type is the base class, so bind dispatches to PackageViewHolder's
        // row setup.
        BelmeDex item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "data");
        holder.bind(item);
    }

    /**
     * It is an inner class so that bind and the listeners can reach the owning adapter's
     * accountType and callbacks.
     */
    public final class PackageViewHolder extends BaseViewHolder<BelmeDex> {

        public final BelmeDexItemBinding binding;

        public PackageViewHolder(BelmeDexItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // These listeners are made once per holder, not per bind. They look up the item by the
            // holder's position at click time, so they stay correct after recycling or list
            // shifts.
            binding.root.setOnClickListener(new PackageClickListener(PackageAdapter.this, this, 0));
            binding.facilityLayout.setOnClickListener(new PackageClickListener(PackageAdapter.this, this, 1));
        }

        @Override
        public void bind(BelmeDex item) {
            Intrinsics.checkNotNullParameter(item, "item");
            BelmeDexItemBinding binding = this.binding;
            PackageAdapter adapter = PackageAdapter.this;
            ((TextView) binding.packageName).setText(item.name);
            // Only an isNew value of exactly 1 shows the flag; any other value hides it.
            if (item.isNew == 1) {
                TextView flag = (TextView) binding.flag;
                Intrinsics.checkNotNullExpressionValue(flag, "tvFlag");
                ViewExtensionsKt.show(flag);
            } else {
                TextView flag = (TextView) binding.flag;
                Intrinsics.checkNotNullExpressionValue(flag, "tvFlag");
                ViewExtensionsKt.hideGone(flag);
            }

            // hashCode is called on gender directly, so a null gender throws NullPointerException.
            String gender = item.gender;
            // Each case compares gender.hashCode() with its label and then confirms with equals,
            // so another string with the same hash lands in the else branch. The results: "BOTH"
            // shows both labels, "MALE" only the male label, "FEMALE" only the female label, and
            // any other value hides both.
            switch (gender.hashCode()) {
                case 2044801:
                    if (gender.equals("BOTH")) {
                        TextView male = (TextView) binding.male;
                        Intrinsics.checkNotNullExpressionValue(male, "tvMale");
                        ViewExtensionsKt.show(male);
                        TextView female = binding.female;
                        Intrinsics.checkNotNullExpressionValue(female, "tvFemale");
                        ViewExtensionsKt.show(female);
                    } else {
                        TextView male = (TextView) binding.male;
                        Intrinsics.checkNotNullExpressionValue(male, "tvMale");
                        ViewExtensionsKt.hideGone(male);
                        TextView female = binding.female;
                        Intrinsics.checkNotNullExpressionValue(female, "tvFemale");
                        ViewExtensionsKt.hideGone(female);
                    }
                    break;
                case 2358797:
                    if (gender.equals("MALE")) {
                        TextView male = (TextView) binding.male;
                        Intrinsics.checkNotNullExpressionValue(male, "tvMale");
                        ViewExtensionsKt.show(male);
                        ViewExtensionsKt.hideGone(binding.female);
                    } else {
                        TextView male = (TextView) binding.male;
                        Intrinsics.checkNotNullExpressionValue(male, "tvMale");
                        ViewExtensionsKt.hideGone(male);
                        TextView female = binding.female;
                        Intrinsics.checkNotNullExpressionValue(female, "tvFemale");
                        ViewExtensionsKt.hideGone(female);
                    }
                    break;
                case 2070122316:
                    if (gender.equals("FEMALE")) {
                        TextView female = binding.female;
                        Intrinsics.checkNotNullExpressionValue(female, "tvFemale");
                        ViewExtensionsKt.show(female);
                        ViewExtensionsKt.hideGone((TextView) binding.male);
                    } else {
                        TextView male = (TextView) binding.male;
                        Intrinsics.checkNotNullExpressionValue(male, "tvMale");
                        ViewExtensionsKt.hideGone(male);
                        TextView female = binding.female;
                        Intrinsics.checkNotNullExpressionValue(female, "tvFemale");
                        ViewExtensionsKt.hideGone(female);
                    }
                    break;
                default: {
                    TextView male = (TextView) binding.male;
                    Intrinsics.checkNotNullExpressionValue(male, "tvMale");
                    ViewExtensionsKt.hideGone(male);
                    TextView female = binding.female;
                    Intrinsics.checkNotNullExpressionValue(female, "tvFemale");
                    ViewExtensionsKt.hideGone(female);
                }
            }
            ((TextView) binding.subTitle).setText(item.subTitle);
            // Requires a first facility; no facility summary is displayed
            Objects.requireNonNull(CollectionsKt.firstOrNull(item.facilityList));
            if (item.facilityList.size() > 1) {
                item.facilityList.size();
            }

            // areEqual also accepts a null accountType, which then matches neither branch.
            if (Intrinsics.areEqual(adapter.accountType, "PUBLIC")) {
                // Example: a discountPercentage of 20 shows "20" through the percentage template,
                // the struck-through original price and the discountPrice as the amount. Zero or a
                // negative value shows only price and hides both discount views.
                if (item.discountPercentage > 0) {
                    binding.discountPercentage.setText(binding.root.getContext().getString(R.string.lbl_percentage_template, Integer.valueOf(item.discountPercentage)));
                    TextView discountPercentage = binding.discountPercentage;
                    Intrinsics.checkNotNullExpressionValue(discountPercentage, "tvDiscountPercentage");
                    ViewExtensionsKt.show(discountPercentage);
                    TextView discountAmount = binding.discountAmount;
                    Intrinsics.checkNotNullExpressionValue(discountAmount, "tvDiscountAmount");
                    ViewExtensionsKt.show(discountAmount);
                    // In this branch discountAmount shows the original price, not the amount
                    // saved.
                    binding.discountAmount.setText(binding.root.getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.price)));
                    // The strike-through crosses out the undiscounted price.
                    binding.discountAmount.setPaintFlags(binding.discountAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The strike-through flag is only ever added, never cleared; the no-discount
                    // branch hides the view instead, so a recycled row shows no stale
                    // strike-through.
                    binding.amount.setText(binding.root.getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.discountPrice)));
                } else {
                    binding.amount.setText(binding.root.getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.price)));
                    TextView discountPercentage = binding.discountPercentage;
                    Intrinsics.checkNotNullExpressionValue(discountPercentage, "tvDiscountPercentage");
                    ViewExtensionsKt.hideGone(discountPercentage);
                    TextView discountAmount = binding.discountAmount;
                    Intrinsics.checkNotNullExpressionValue(discountAmount, "tvDiscountAmount");
                    ViewExtensionsKt.hideGone(discountAmount);
                }
            } else if (Intrinsics.areEqual(adapter.accountType, "CORPORATE")) {
                // Mirrors the public branch with the corporate fields: corporatePrice is the
                // struck-through original and corporateDiscountPrice the amount shown when
                // corporateDiscountPercentage is above 0.
                if (item.corporateDiscountPercentage > 0) {
                    binding.discountPercentage.setText(binding.root.getContext().getString(R.string.lbl_percentage_template, Integer.valueOf(item.corporateDiscountPercentage)));
                    TextView discountPercentage = binding.discountPercentage;
                    Intrinsics.checkNotNullExpressionValue(discountPercentage, "tvDiscountPercentage");
                    ViewExtensionsKt.show(discountPercentage);
                    TextView discountAmount = binding.discountAmount;
                    Intrinsics.checkNotNullExpressionValue(discountAmount, "tvDiscountAmount");
                    ViewExtensionsKt.show(discountAmount);
                    binding.discountAmount.setText(binding.root.getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.corporatePrice)));
                    binding.discountAmount.setPaintFlags(binding.discountAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.amount.setText(binding.root.getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.corporateDiscountPrice)));
                } else {
                    binding.amount.setText(binding.root.getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.corporatePrice)));
                    TextView discountPercentage = binding.discountPercentage;
                    Intrinsics.checkNotNullExpressionValue(discountPercentage, "tvDiscountPercentage");
                    ViewExtensionsKt.hideGone(discountPercentage);
                    TextView discountAmount = binding.discountAmount;
                    Intrinsics.checkNotNullExpressionValue(discountAmount, "tvDiscountAmount");
                    ViewExtensionsKt.hideGone(discountAmount);
                }
            }

            // The description and image are set for every account type, unlike the price block.
            binding.description.setText(item.description);
            ShapeableImageView packageImage = binding.packageImage;
            Intrinsics.checkNotNullExpressionValue(packageImage, "ivPackage");
            ImageViewExtensionsKt.loadImage(packageImage, item.image);
        }
    }
}
