/*
 * Shows a list of Medicine items as rows with name, sell price and quantity, using BaseListAdapter
 * with a DiffUtil callback. onCreateViewHolder inflates the row layout, looks up its four child
 * views and wraps them in a MultiLayoutBinding2. That binding goes into a
 * SelectedPharmacyViewHolder, whose bind later writes one Medicine into the holder's text views.
 */
package app.pharmacy.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import base.BaseViewHolder;

import app.binding.MultiLayoutBinding2;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.pharmacy.model.Medicine;

import app.di2.BuilderHelpers;

import java.util.Objects;

import app.ui2.ViewExtensionsKt;

import androidx.viewbinding.ViewBindings;

public final class SelectedPharmacyAdapter
        extends BaseListAdapter<Medicine, BaseViewHolder<Medicine>> {

    public SelectedPharmacyAdapter() {
        super(
                new DiffUtil.ItemCallback<Medicine>() {
                    @Override
                    public boolean areContentsTheSame(Medicine oldItem, Medicine newItem) {
                        return Objects.equals(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(Medicine oldItem, Medicine newItem) {
                        return Objects.equals(oldItem, newItem);
                    }
                }
        );
    }

    @Override
    public BaseViewHolder<Medicine> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root take its layout params from it.
        View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(
                R.layout.item_selected_pharmacy,
                parent,
                false
        );
        // missingId is set to each ID just before that view is looked up, so it names the first
        // view that came back null. For example, if cb_pharmacy and tv_name are found but tv_price
        // is not, missingId holds R.id.tv_price when control falls through to the throw.
        int missingId = R.id.cb_pharmacy;
        final CheckBox cb_check = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_pharmacy);
        if (cb_check != null) {
            missingId = R.id.tv_name;
            final TextView tv_name = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
            if (tv_name != null) {
                missingId = R.id.tv_price;
                final TextView tv_price = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                if (tv_price != null) {
                    missingId = R.id.tv_qty;
                    final TextView tv_qty = (TextView) ViewBindings.findChildViewById(view, R.id.tv_qty);
                    if (tv_qty != null) {
                        // The root is cast to ConstraintLayout, so the layout's top-level view
                        // must be one; the four found views are passed in lookup order.
                        MultiLayoutBinding2 binding = new MultiLayoutBinding2(
                                (ConstraintLayout) view,
                                cb_check,
                                tv_name,
                                tv_price,
                                tv_qty,
                                8
                        );
                        return new SelectedPharmacyViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the recorded ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final class SelectedPharmacyViewHolder
            extends BaseViewHolder<Medicine> {

        public final MultiLayoutBinding2 binding;

        /**
         * bind reads the binding's second, third and fourth views as TextViews. These are the
         * positions where onCreateViewHolder placed tv_name, tv_price and tv_qty.
         */
        @Override
        public void bind(Medicine item) {
            MultiLayoutBinding2 binding = this.binding;
            TextView tv_name = (TextView) binding.secondView;
            tv_name.setText(item.drugName);
            TextView tv_price = (TextView) binding.thirdView;
            // The price goes to BuilderHelpers.appendTranslatedText together with sellPrice, a
            // fresh StringBuilder, the " MMK" suffix and the target view.
            BuilderHelpers.appendTranslatedText(item.sellPrice, new StringBuilder(), " MMK", tv_price);
            TextView tv_qty = (TextView) binding.fourthView;
            // This is plain concatenation: a qty of 3 shows "3 Qty".
            tv_qty.setText(item.qty + " Qty");
        }

        /**
         * The binding's ConstraintLayout root becomes the holder's itemView through the base
         * constructor.
         */
        public SelectedPharmacyViewHolder(MultiLayoutBinding2 binding) {
            super(binding.asConstraintLayout());
            this.binding = binding;
        }
    }
}
