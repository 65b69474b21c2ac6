/*
 * List adapter that shows pharmacy medicines as numbered rows, followed by a footer row.
 * getItemViewType picks one of two layouts for each item, and onCreateViewHolder inflates that
 * layout and builds its binding by hand from the required child views. onBindViewHolder then casts
 * the holder back to its kind before binding. The footer is an ordinary list item with an empty
 * drugName, and its sellPrice is displayed in the total view. Diffing uses full equality both for
 * item identity and for contents.
 */
package app.pharmacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;

import app.binding.HeaderItemBinding;
import app.binding.OrderItemBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.pharmacy.model.PharmacyMedicine;

import java.util.Objects;

import base.BaseListAdapter;
import base.BaseViewHolder;

import app.ui2.ViewExtensionsKt;

public final class PharmacyDetailAdapter extends BaseListAdapter<PharmacyMedicine,BaseViewHolder<PharmacyMedicine>> {

    // A medicine without a drug name is shown as the footer (view type 3).
    @Override
    public int getItemViewType(int position) {
        return getItem(position).drugName.isEmpty() ? 3 : 1;
    }

    @NonNull
    @Override
    public BaseViewHolder<PharmacyMedicine> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the footer layout; getItemViewType only ever produces 3
        // for that case.
        if(viewType == 1) {
            View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_pharmacy_detail, parent, false);
            // missingId always names the view about to be looked up. When a lookup returns null,
            // the exception below therefore names exactly that ID, and the search stops at the
            // first missing view.
            int missingId = R.id.tv_name;
            TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_name);
            if (nameText != null) {
                missingId = R.id.tv_no;
                TextView numberText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_no);
                if (numberText != null) {
                    missingId = R.id.tv_price;
                    TextView priceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_price);
                    if (priceText != null) {
                        missingId = R.id.tv_qty;
                        TextView qtyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_qty);
                        if (qtyText != null) {
                            // The order of the constructor arguments decides which of the four
                            // TextViews each holder field refers to. The cast requires the
                            // inflated root to be a ConstraintLayout.
                            var binding = new OrderItemBinding((ConstraintLayout) view, nameText, numberText, priceText, qtyText, 1);
                            return new MedicineViewHolder(binding);
                        }
                    }
                }
            }
            // Reached only when a lookup failed; getResourceName turns the int ID into its full
            // resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_footer, parent, false);
            TextView totalText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_total_amount);
            if (totalText == null) {
                String resourceName = view.getResources().getResourceName(R.id.tv_total_amount);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The footer layout's root must be a LinearLayout, or this cast throws
            // ClassCastException.
            var binding = new HeaderItemBinding((LinearLayout) view, totalText, 0);
            return new FooterViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<PharmacyMedicine> holder, int position) {
        final PharmacyMedicine medicine = getItem(position);
        // The view type is recomputed from the same item, so each cast matches the holder that
        // onCreateViewHolder built for that type.
        if(getItemViewType(position) == 1) {
            ((MedicineViewHolder) holder).bind(medicine);
        } else {
            ((FooterViewHolder) holder).bind(medicine);
        }
    }

    public PharmacyDetailAdapter() {
        // Whole-item equality drives both callbacks. An item with any edited field, such as a
        // changed quantity, is treated as a different row and replaced rather than updated.
        super(new DiffUtil.ItemCallback<PharmacyMedicine>() {
            @Override
            public final boolean areContentsTheSame(@NonNull PharmacyMedicine oldItem, @NonNull PharmacyMedicine newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public final boolean areItemsTheSame(@NonNull PharmacyMedicine oldItem, @NonNull PharmacyMedicine newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class MedicineViewHolder extends BaseViewHolder<PharmacyMedicine> {

        public final OrderItemBinding binding;

        public MedicineViewHolder(@NonNull OrderItemBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }

        @Override
        public final void bind(@NonNull PharmacyMedicine item) {
            final var v = this.binding;
            v.doctorName.setText(item.drugName);
            // Price and quantity are each the field's string form, then a space and a fixed unit
            // suffix.
            v.specialityText.setText(item.sellPrice + " MMK");
            v.timeText.setText(item.qty + " Qty");
            // The label is getBindingAdapterPosition() plus one, followed by a dot; getBindingAdapterPosition() returning 0 gives "1.".
            v.orderName.setText((getBindingAdapterPosition() +1) + ".");
        }
    }

    public final class FooterViewHolder extends BaseViewHolder<PharmacyMedicine> {

        public final HeaderItemBinding binding;

        public FooterViewHolder(@NonNull HeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void bind(@NonNull PharmacyMedicine item) {
            // Only sellPrice is read, so the footer item's sellPrice must already hold the amount
            // shown as the total.
            binding.tvText.setText(item.sellPrice + " MMK");
        }
    }
}
