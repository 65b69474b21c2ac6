/*
 * Shows Medicine items as rows inflated from item_pharmacy. The constructor gives the base adapter
 * a DiffUtil callback and keeps the click function passed in. For each row, onCreateViewHolder
 * inflates the layout, finds seven required child views and wraps them in a DialogBinding for
 * MedicineViewHolder. bind then writes the medicine's name, price and quantity into that binding
 * and attaches a ClickDispatcher built from this adapter, the medicine and the value 7.
 */
package app.pharmacy2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.DialogBinding;

import app.nav.mypackage.ClickDispatcher;

import app.ui2.ViewExtensionsKt;

import base.BaseListAdapter;
import base.BaseViewHolder;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.pharmacy.model.Medicine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MedicineListAdapter extends BaseListAdapter {

    public MedicineListAdapter(Function1<? super Medicine, Unit> onClick) {
        // Both checks use Medicine.equals, so a medicine whose fields change is not seen as the
        // same item. DiffUtil then handles it as a removal plus an insertion, not as an in-place
        // change.
        super(new DiffUtil.ItemCallback<Object>() {
            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                // Class.cast throws ClassCastException when newItem is not a Medicine.
                Medicine medicine = Medicine.class.cast(newItem);
                return ((Medicine) oldItem).equals(medicine) ? true : false;
            }

            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                Medicine medicine = Medicine.class.cast(newItem);
                return ((Medicine) oldItem).equals(medicine) ? true : false;
            }
        });
        // Unchecked narrowing of the callback's parameter type; the function object itself is
        // unchanged.
        this.onItemClick = (Function1<Medicine, Unit>) onClick;
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_pharmacy, parent, false);

        // id always holds the view being looked up. If a lookup returns null, the nesting falls
        // through and the exception names that view. For example, with tv_name absent, the nesting
        // stops at the tv_name check and the message ends with the resource name of tv_name.
        int id = R.id.cb_pharmacy;
        CheckBox itemCheckbox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (itemCheckbox != null) {
            id = R.id.iv_minus;
            ImageView ivMinus = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivMinus != null) {
                id = R.id.iv_plus;
                ImageView ivPlus = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivPlus != null) {
                    id = R.id.layout_qty;
                    LinearLayout layoutQty = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (layoutQty != null) {
                        id = R.id.tv_name;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvName != null) {
                            id = R.id.tv_price;
                            TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvPrice != null) {
                                id = R.id.tv_qty;
                                TextView tvQty = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvQty != null) {
                                    // The layout's root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    DialogBinding binding = new DialogBinding(
                                            (ConstraintLayout) view, itemCheckbox, ivMinus, ivPlus, layoutQty,
                                            tvName, tvPrice, tvQty
                                    );
                                    return new MedicineViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the seven lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class MedicineViewHolder extends BaseViewHolder {
        public static final int viewType = 0;
        public final DialogBinding binding;

        public MedicineViewHolder(DialogBinding binding) {
            super(binding.asConstraintLayout());
            this.binding = binding;
        }

        @Override
        public final void bind(Object item) {
            Medicine medicine = (Medicine) item;
            DialogBinding itemBinding = this.binding;
            // The price and quantity get fixed suffixes: a sellPrice that prints as 1500 shows
            // "1500 MMK", and a qty of 3 shows "3 Qty".
            itemBinding.textView1.setText(medicine.drugName);
            TextView priceView = itemBinding.textView2;
            StringBuilder priceText = new StringBuilder();
            priceText.append(medicine.sellPrice);
            priceText.append(" MMK");
            priceView.setText(priceText.toString());

            ((TextView) itemBinding.quinaryView).setText(medicine.qty + " Qty");
            View root = itemBinding.asConstraintLayout();
            MedicineListAdapter adapter = MedicineListAdapter.this;
            // The listener is replaced on every bind, so a recycled row dispatches the medicine it
            // currently shows rather than an earlier one.
            root.setOnClickListener(new ClickDispatcher(adapter, medicine, 7));
        }
    }

    /**
     * Click callback taken from the constructor and typed to Medicine.
     */
    public final Function1<Medicine, Unit> onItemClick;
}
