/*
 * Shows a list of packages in a RecyclerView, with each row inflated from item_my_package and
 * bound through a PackageViewHolder. onCreateViewHolder checks every required child view and
 * builds the binding, and onBindViewHolder gives the item at that position to the holder. The
 * holder uses the adapter's shared userType and the item's type, discount and gift flag to decide
 * which price fields to show, then shows either the expiry date or the purchase date. setUserType
 * must be called before any row is bound, and a click on a row passes its item to the callback
 * given at construction.
 */
package mypackage.adapter;

import android.graphics.Paint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;

import base.BaseListAdapter;
import base.BaseViewHolder;
import app.binding.ItemMyPackageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.BelmeDex;
import app.ui2.ViewExtensionsKt;
import app.views.ViewLookup;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import java.util.Objects;
import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.helper.NavHelper;

/**
 * PackageAdapter 是一個 RecyclerView 適配器，負責綁定數據並管理視圖的顯示邏輯
 *    - 支援根據不同類型的用戶顯示不同的價格和優惠信息。
 *    - 管理點擊事件，允許應用程式對列表項目進行交互。
 *    - 動態更新用戶類型，便於根據不同需求調整顯示內容。
 */

public final class PackageAdapter extends BaseListAdapter<BelmeDex, BaseViewHolder<BelmeDex>> {

    /**
     * Called from a row's click listener with that row's item. It is set once in the constructor
     * and shared by every holder.
     */
    public final Function1<BelmeDex, Unit> onItemClick;

    @SuppressWarnings("unchecked")
    public PackageAdapter(Function1<? super BelmeDex, Unit> onClick) {
        // Both callbacks use plain equality, so an item with any changed field does not match its
        // old version. DiffUtil then reports it as a removal plus an insertion rather than an
        // in-place change.
        super(new DiffUtil.ItemCallback<BelmeDex>() {
            @Override
            public boolean areItemsTheSame(BelmeDex oldItem, BelmeDex newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(BelmeDex oldItem, BelmeDex newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
        // Unchecked cast is acceptable only because this adapter ever passes BelmeDex instances
        // to the callback.
        onItemClick = (Function1<BelmeDex, Unit>) onClick;
    }

    /**
     * Shared by every holder and read on each bind. It stays null until setUserType is called, and
     * bind throws IllegalStateException while it is null.
     */
    public String userType;

    /**
     * 方法用於更新當前的用戶類型
     * @param type 新的用戶類型字串
     */
    public void setUserType(String type) {
        // Only rows bound after this call see the new value, since nothing here tells the adapter
        // to rebind existing rows.
        userType = type;
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the layout's own parameters are applied.
        View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_my_package, parent, false);
        int missingId;
        // Each lookup stores its ID in missingId before searching, so leaving the block early
        // reports the first view that was not found. For example, if tv_amount is absent,
        // missingId holds R.id.tv_amount and the exception names that resource.
        missing: {
            missingId = R.id.cl_price;
            LinearLayout clPrice = (LinearLayout) ViewLookup.findChildView(view, missingId);
            if (clPrice == null) {
                break missing;
            }
            missingId = R.id.iv_package;
            ShapeableImageView ivPackage = (ShapeableImageView) ViewLookup.findChildView(view, missingId);
            if (ivPackage == null) {
                break missing;
            }
            missingId = R.id.ll_gift_for_you;
            LinearLayout llGiftForYou = (LinearLayout) ViewLookup.findChildView(view, missingId);
            if (llGiftForYou == null) {
                break missing;
            }
            missingId = R.id.tv_amount;
            TextView tvAmount = (TextView) ViewLookup.findChildView(view, missingId);
            if (tvAmount == null) {
                break missing;
            }
            missingId = R.id.tv_available;
            TextView tvAvailable = (TextView) ViewLookup.findChildView(view, missingId);
            if (tvAvailable == null) {
                break missing;
            }
            missingId = R.id.tv_description;
            TextView tvDescription = (TextView) ViewLookup.findChildView(view, missingId);
            if (tvDescription == null) {
                break missing;
            }
            missingId = R.id.tv_discount_amount;
            TextView tvDiscountAmount = (TextView) ViewLookup.findChildView(view, missingId);
            if (tvDiscountAmount == null) {
                break missing;
            }
            missingId = R.id.tv_discount_percentage;
            TextView tvDiscountPercentage = (TextView) ViewLookup.findChildView(view, missingId);
            if (tvDiscountPercentage == null) {
                break missing;
            }
            missingId = R.id.tv_facilities;
            TextView tvFacilities = (TextView) ViewLookup.findChildView(view, missingId);
            if (tvFacilities == null) {
                break missing;
            }
            missingId = R.id.tv_female;
            // tv_female must exist in the layout but is not kept, since the binding constructor
            // takes no argument for it.
            if ((TextView) ViewLookup.findChildView(view, missingId) == null) {
                break missing;
            }
            missingId = R.id.tv_male;
            TextView tvMale = (TextView) ViewLookup.findChildView(view, missingId);
            if (tvMale == null) {
                break missing;
            }
            missingId = R.id.tv_package_id;
            TextView tvPackageId = (TextView) ViewLookup.findChildView(view, missingId);
            if (tvPackageId == null) {
                break missing;
            }
            missingId = R.id.tv_package_name;
            TextView tvPackageName = (TextView) ViewLookup.findChildView(view, missingId);
            if (tvPackageName == null) {
                break missing;
            }
            missingId = R.id.tv_purchase_date;
            TextView tvPurchaseDate = (TextView) ViewLookup.findChildView(view, missingId);
            if (tvPurchaseDate == null) {
                break missing;
            }
            missingId = R.id.tv_remaining_days;
            TextView tvRemainingDays = (TextView) ViewLookup.findChildView(view, missingId);
            if (tvRemainingDays == null) {
                break missing;
            }
            missingId = R.id.tv_sub_title;
            TextView tvSubTitle = (TextView) ViewLookup.findChildView(view, missingId);
            if (tvSubTitle == null) {
                break missing;
            }
            // The inflated root is cast to CardView, so the layout's top element must be a
            // CardView or this throws ClassCastException.
            ItemMyPackageBinding binding = new ItemMyPackageBinding((CardView) view, clPrice, ivPackage,
                    llGiftForYou, tvAmount, tvAvailable, tvDescription, tvDiscountAmount, tvDiscountPercentage,
                    tvFacilities, tvMale, tvPackageId, tvPackageName, tvPurchaseDate, tvRemainingDays, tvSubTitle);
            return new PackageViewHolder(binding);
        }
        // A required child view is missing from the inflated layout
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<BelmeDex> holder, int position) {
        BelmeDex data = getItem(position);
        // The cast holds because onCreateViewHolder only ever returns PackageViewHolder.
        PackageViewHolder viewHolder = (PackageViewHolder) holder;
        viewHolder.bind(data);
    }

    public final class PackageViewHolder extends BaseViewHolder<BelmeDex> {
        private final ItemMyPackageBinding binding;
        public static final int DEFAULT_VIEW_TYPE = 0;

        public PackageViewHolder(ItemMyPackageBinding binding) {
            // The binding's root is the row view that RecyclerView recycles. The binding is kept
            // so bind can reach the child views without further lookups.
            super(binding.getRoot());
            this.binding=binding;
        }

        @Override
        public void bind(BelmeDex item) {
            ItemMyPackageBinding binding =this.binding;
            PackageAdapter adapter = PackageAdapter.this;
            // The context is taken from the row view and used for the date labels below.
            Context context=binding.getRoot().getContext();
            binding.tvSubTitle.setText(item.subTitle);
            binding.tvPackageName.setText(item.name);
            binding.tvDescription.setText(item.description);
            ShapeableImageView ivPackage =binding.ivPackage;
            ImageViewExtensionsKt.loadImage(ivPackage, item.image);
            binding.tvPackageId.setText(item.packageCode);

            String userType = adapter.userType;
            // Guards against binding before setUserType; a null here means the list was filled
            // before the user type was set.
            if (userType == null) {
                throw new IllegalStateException("lateinit property userType has not been initialized");
            }

            // A PUBLIC user sees the regular discount fields, and any other user type, including
            // an unknown string, goes to the corporate branch below. Example: item type PUBLIC,
            // discountPercentage 10, price 100 and discountPrice 90 give a struck-through
            // formatted 100 in tvDiscountAmount and 90 in tvAmount. With discountPercentage 0,
            // only the price shows and tvDiscountAmount is gone.
            if (Objects.equals(userType, "PUBLIC")) {
                if (Objects.equals(item.type, "PUBLIC")) {
                    TextView tvDiscountAmount = binding.tvDiscountAmount;
                    ViewExtensionsKt.show(tvDiscountAmount);
                    TextView tvAmount = binding.tvAmount;
                    ViewExtensionsKt.show(tvAmount);
                    if (item.discountPercentage > 0) {
                        // The strike-through is added by OR-ing its flag into the existing paint
                        // flags, which keeps any other flags already set.
                        binding.tvDiscountAmount.setText(binding.getRoot().getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.price)));
                        binding.tvDiscountAmount.setPaintFlags(binding.tvDiscountAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        binding.tvAmount.setText(binding.getRoot().getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.discountPrice)));
                        TextView tvAmount1 = binding.tvAmount;
                        ViewExtensionsKt.show(tvAmount1);
                        TextView tvDiscountAmount1 = binding.tvDiscountAmount;
                        ViewExtensionsKt.show(tvDiscountAmount1);
                    } else {
                        binding.tvAmount.setText(binding.getRoot().getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.price)));
                        TextView tvAmount1 = binding.tvAmount;
                        ViewExtensionsKt.show(tvAmount1);
                        TextView tvDiscountAmount1 = binding.tvDiscountAmount;
                        ViewExtensionsKt.hideGone(tvDiscountAmount1);
                    }
                    // Runs after the price block so it overrides it: a gifted item hides both
                    // price views and shows llGiftForYou instead. Comparing with Boolean.TRUE
                    // through Objects.equals treats a null isGifted as not gifted.
                    if (Objects.equals(item.isGifted, Boolean.TRUE)) {
                        LinearLayout llGiftForYou = binding.llGiftForYou;
                        ViewExtensionsKt.show(llGiftForYou);
                        TextView tvAmount1 = binding.tvAmount;
                        ViewExtensionsKt.hideGone(tvAmount1);
                        TextView tvDiscountAmount1 = binding.tvDiscountAmount;
                        ViewExtensionsKt.hideGone(tvDiscountAmount1);
                    } else {
                        LinearLayout llGiftForYou1 = binding.llGiftForYou;
                        ViewExtensionsKt.hideGone(llGiftForYou1);
                    }

                } else {
                    // Items whose type is not PUBLIC show no price and no gift section, whatever
                    // their discounts are.
                    TextView tvAmount = binding.tvAmount;
                    ViewExtensionsKt.hideInvisible(tvAmount);
                    TextView tvDiscountAmount = binding.tvDiscountAmount;
                    ViewExtensionsKt.hideGone(tvDiscountAmount);
                    LinearLayout llGiftForYou = binding.llGiftForYou;
                    ViewExtensionsKt.hideGone(llGiftForYou);
                }
            } else {
                // Follows the same rules as the PUBLIC branch, but the strike-through and the
                // shown price come from corporateDiscountPercentage and corporatePrice. For
                // example, corporateDiscountPercentage 20 with price 100 and corporatePrice 80
                // shows 100 struck through and 80.
                if (Objects.equals(item.type, "PUBLIC")) {
                    TextView tvDiscountAmount = binding.tvDiscountAmount;
                    ViewExtensionsKt.show(tvDiscountAmount);
                    TextView tvAmount = binding.tvAmount;
                    ViewExtensionsKt.show(tvAmount);
                    if (item.corporateDiscountPercentage > 0) {
                        binding.tvDiscountAmount.setText(binding.getRoot().getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.price)));
                        binding.tvDiscountAmount.setPaintFlags(binding.tvDiscountAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        binding.tvAmount.setText(binding.getRoot().getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.corporatePrice)));
                        TextView tvAmount1 = binding.tvAmount;
                        ViewExtensionsKt.show(tvAmount1);
                        TextView tvDiscountAmount1 = binding.tvDiscountAmount;
                        ViewExtensionsKt.show(tvDiscountAmount1);
                    } else {
                        binding.tvAmount.setText(binding.getRoot().getContext().getString(R.string.lbl_amount_template, NavHelper.formatAmount(item.price)));
                        TextView tvAmount1 = binding.tvAmount;
                        ViewExtensionsKt.show(tvAmount1);
                        TextView tvDiscountAmount1 = binding.tvDiscountAmount;
                        ViewExtensionsKt.hideGone(tvDiscountAmount1);
                    }
                    // As above, the gift check must stay after the price block so that a gifted
                    // item ends with both price views gone.
                    if (Objects.equals(item.isGifted, Boolean.TRUE)) {
                        LinearLayout llGiftForYou = binding.llGiftForYou;
                        ViewExtensionsKt.show(llGiftForYou);
                        TextView tvAmount1 = binding.tvAmount;
                        ViewExtensionsKt.hideGone(tvAmount1);
                        TextView tvDiscountAmount1 = binding.tvDiscountAmount;
                        ViewExtensionsKt.hideGone(tvDiscountAmount1);
                    } else {
                        LinearLayout llGiftForYou1 = binding.llGiftForYou;
                        ViewExtensionsKt.hideGone(llGiftForYou1);
                    }

                } else {
                    TextView tvAmount = binding.tvAmount;
                    ViewExtensionsKt.hideInvisible(tvAmount);
                    TextView tvDiscountAmount = binding.tvDiscountAmount;
                    ViewExtensionsKt.hideGone(tvDiscountAmount);
                    LinearLayout llGiftForYou = binding.llGiftForYou;
                    ViewExtensionsKt.hideGone(llGiftForYou);
                }
            }


            // Only a hasActivated value of 1 counts as activated. Any other value, such as 0,
            // shows the purchase date instead of the expiry date.
            if (item.hasActivated == 1) {
                binding.tvAvailable.setText(context.getString(R.string.lbl_expire_date_semicolon));
                binding.tvPurchaseDate.setText(NavHelper.formatDate(item.expireDate));
                // The remaining-days line appears only for a positive packageExpireIn. For
                // example, 5 fills the template with 5, while 0 or less hides the line and clears
                // its text.
                if (item.packageExpireIn > 0) {
                    TextView tvRemainingDays = binding.tvRemainingDays;
                    ViewExtensionsKt.show(tvRemainingDays);
                    binding.tvRemainingDays.setText(binding.getRoot().getContext().getString(R.string.lbl_remaining_days_no_line_template, item.packageExpireIn));
                } else {
                    TextView tvRemainingDays = binding.tvRemainingDays;
                    ViewExtensionsKt.hideInvisible(tvRemainingDays);
                    binding.tvRemainingDays.setText("");
                }
            } else {
                // For a package that is not activated, the label and date switch to the purchase
                // date and the remaining-days line is hidden.
                binding.tvAvailable.setText(context.getString(R.string.lbl_purchase_date_semicolon));
                binding.tvPurchaseDate.setText(NavHelper.formatDate(item.purchaseDate));
                TextView tvRemainingDays = binding.tvRemainingDays;
                ViewExtensionsKt.hideInvisible(tvRemainingDays);
            }

            // Set on every bind so that a recycled holder replaces its previous listener and
            // reports the item it currently shows.
            binding.getRoot().setOnClickListener(v -> adapter.onItemClick.invoke(item));
        }

    }
}
