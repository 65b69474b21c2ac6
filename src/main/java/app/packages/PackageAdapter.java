/*
 * RecyclerView list adapter that shows package rows built from BelmeDex items, pricing each row
 * from either public or corporate fields. DiffUtil treats two items as the same row when their ids
 * match and as unchanged when equals holds, so only changed rows are rebound. onCreateViewHolder
 * inflates item_package, finds each child view by id and wraps them in a binding for a
 * PackageViewHolder. The holder's bind then fills the flag, image, name and price views, taking
 * its pricing branch from userType at the time each row is bound.
 */
package app.packages;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;

import base.BaseListAdapter;
import base.BaseViewHolder;
import app.binding.MultiDialogBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import app.core.UnitValue;
import app.di2.ClickDispatcher;
import app.model.BelmeDex;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;
import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.helper.NavHelper;

/**
 * Adapter for displaying a list of {@link BelmeDex} items in a RecyclerView.
 * Each item shows package name, amount, discount percentage, discount amount, and a flag.
 */
public final class PackageAdapter extends BaseListAdapter<BelmeDex, BaseViewHolder<BelmeDex>> {

    /**
     * Set when the signed-in user arrives; rows bound before that (null) show corporate pricing
     * until they are bound again. "PUBLIC" selects public pricing and any other value selects corporate
     * pricing.
     */
    public String userType;
    public final Function1<BelmeDex, kotlin.Unit> onItemClick;

    public PackageAdapter(Function1<? super BelmeDex, kotlin.Unit> onItemClick) {
        // Each newly submitted list is compared against the current one with this callback. An
        // item that keeps its id but changes a field is rebound in place rather than removed and
        // inserted.
        super(new DiffUtil.ItemCallback<BelmeDex>() {
            @Override
            public boolean areContentsTheSame(@NonNull BelmeDex oldItem, @NonNull BelmeDex newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(@NonNull BelmeDex oldItem, @NonNull BelmeDex newItem) {
                return oldItem.getId() == newItem.getId();
            }
        });
        // The parameter type accepts a handler for any supertype of BelmeDex. The unchecked
        // cast only narrows that type for storage.
        this.onItemClick = (Function1<BelmeDex, kotlin.Unit>) onItemClick;
    }

    @NonNull
    @Override
    public final BaseViewHolder<BelmeDex> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout params are built for it.
        View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_package, parent, false);
        // Tracks the id being looked up so a missing view can be reported by name
        int missingId = R.id.iv_package;
        // Each lookup is nested under the previous one, so the first missing view stops the chain
        // with missingId still naming it. For example, a missing tv_discount leaves missingId at
        // R.id.tv_discount, and the error names that resource.
        ShapeableImageView ivPackage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_package);
        if (ivPackage != null) {
            missingId = R.id.tv_amount;
            TextView tvAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_amount);
            if (tvAmount != null) {
                missingId = R.id.tv_discount;
                TextView tvDiscount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_discount);
                if (tvDiscount != null) {
                    missingId = R.id.tv_discount_amount;
                    TextView tvDiscountAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_discount_amount);
                    if (tvDiscountAmount != null) {
                        missingId = R.id.tv_flag;
                        TextView tvFlag = (TextView) ViewBindings.findChildViewById(view, R.id.tv_flag);
                        if (tvFlag != null) {
                            missingId = R.id.tv_package_name;
                            TextView tvPackageName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_package_name);
                            if (tvPackageName != null) {
                                // The row root is cast to CardView, so item_package must have a
                                // CardView at its root or this line throws ClassCastException.
                                MultiDialogBinding binding = new MultiDialogBinding((CardView) view, ivPackage, tvAmount,
                                        tvDiscount, tvDiscountAmount, tvFlag, tvPackageName);
                                return new PackageViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<BelmeDex> holder, int position) {
        // getItem reads from the list last submitted to the adapter, so position must fall within
        // that list.
        BelmeDex data = getItem(position);
        holder.bind(data);
    }

    public final class PackageViewHolder extends BaseViewHolder<BelmeDex> {

        public final MultiDialogBinding binding;

        public PackageViewHolder(MultiDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder rather than on each bind, so it survives
            // recycling. It receives both the adapter and this holder.
            binding.getRoot().setOnClickListener(new ClickDispatcher(PackageAdapter.this, this, 26));
        }

        @Override
        public final void bind(BelmeDex data) {
            // isNew equal to 1 shows the flag, and any other value hides it with gone. Both
            // branches set visibility because a recycled holder keeps the state of the last row it
            // showed.
            if (data.getIsNew() == 1) {
                TextView tvFlag = binding.tvFlag;
                ViewExtensionsKt.show(tvFlag);
            } else {
                TextView tvFlag = binding.tvFlag;
                ViewExtensionsKt.hideGone(tvFlag);
            }

            ShapeableImageView ivPackage = binding.ivPackage;
            ImageViewExtensionsKt.loadImage(ivPackage, data.getImage());

            TextView name = binding.tvPackageName;
            name.setText(data.getName());


            // The constant is on the left, so a null userType does not throw and falls through to
            // the corporate branch.
            if ("PUBLIC".equals(userType)) {
                // Only a positive percentage counts as a discount; zero or a negative value takes
                // the no-discount branch. For example, percentage 20, price 50000 and
                // discountPrice 40000 show the label for 20, 50000 formatted and struck through,
                // and 40000 formatted as the main amount.
                if (data.getDiscountPercentage() > 0) {
                    TextView tvDiscount = binding.tvDiscount;
                    TextView tvDiscountAmount = binding.tvDiscountAmount;

                    tvDiscount.setText(binding.getRoot().getContext().getString(R.string.lbl_percentage_template, data.getDiscountPercentage()));
                    ViewExtensionsKt.show(tvDiscount);

                    ViewExtensionsKt.show(tvDiscountAmount);
                    tvDiscountAmount.setText(binding.getRoot().getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(data.getPrice())));
                    // setPaintFlags replaces all of the view's paint flags, so strike-through is
                    // combined with the current ones.
                    tvDiscountAmount.setPaintFlags(tvDiscountAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    TextView messageText = binding.tvAmount;
                    messageText.setText(binding.getRoot().getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(data.getDiscountPrice())));
                } else {
                    // No discount case
                    TextView amount = binding.tvAmount;
                    // Without a discount, the plain price becomes the main amount and both
                    // discount views are removed from the layout.
                    amount.setText(binding.getRoot().getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(data.getPrice())));

                    TextView tvDiscount = binding.tvDiscount;
                    ViewExtensionsKt.hideGone(tvDiscount);

                    TextView tvDiscountAmount = binding.tvDiscountAmount;
                    ViewExtensionsKt.hideGone(tvDiscountAmount);
                }
            } else {
                // Mirrors the public branch, using the corporate percentage, price and discount
                // price fields instead.
                if (data.getCorporateDiscountPercentage() > 0) {
                    TextView tvDiscount = binding.tvDiscount;
                    TextView tvDiscountAmount = binding.tvDiscountAmount;

                    tvDiscount.setText(binding.getRoot().getContext().getString(R.string.lbl_percentage_template, data.getCorporateDiscountPercentage()));
                    ViewExtensionsKt.show(tvDiscount);

                    ViewExtensionsKt.show(tvDiscountAmount);
                    tvDiscountAmount.setText(binding.getRoot().getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(data.getCorporatePrice())));
                    tvDiscountAmount.setPaintFlags(tvDiscountAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    TextView messageText = binding.tvAmount;
                    messageText.setText(binding.getRoot().getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(data.getCorporateDiscountPrice())));
                } else {
                    TextView amount = binding.tvAmount;
                    // With no corporate discount the main amount is corporatePrice, so a null or
                    // unrecognised userType still shows corporate figures.
                    amount.setText(binding.getRoot().getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(data.getCorporatePrice())));


                    TextView tvDiscount = binding.tvDiscount;
                    ViewExtensionsKt.hideGone(tvDiscount);

                    TextView tvDiscountAmount = binding.tvDiscountAmount;
                    ViewExtensionsKt.hideGone(tvDiscountAmount);
                }
            }
        }
    }
}
