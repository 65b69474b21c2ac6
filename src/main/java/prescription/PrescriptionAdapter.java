/*
 * List adapter that shows Prescription items. onCreateViewHolder inflates item_prescription and
 * wraps its root in a PrescriptionViewHolder. The holder binds the root again and fills three text
 * views from each item. The DiffUtil callback uses full equality both for item identity and for
 * contents. As a result, a changed prescription is treated as a different item rather than an
 * updated one.
 */
package prescription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import base.BaseListAdapter;
import base.BaseViewHolder;

import app.binding.ItemViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

import app.medical.Prescription;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewExtensionsKt;

public final class PrescriptionAdapter extends BaseListAdapter {
    public static final class PrescriptionViewHolder extends BaseViewHolder {
        public final ItemViewBinding binding;

        public PrescriptionViewHolder(View view) {
            super(view);
            // A second binding is made from the root view that onCreateViewHolder already bound.
            this.binding = ItemViewBinding.bindArticle(view);
        }

        @Override
        public final void bind(Object o) {
            // A non-Prescription item throws ClassCastException here, before the null check runs.
            Prescription prescription = (Prescription) o;
            Intrinsics.checkNotNullParameter(prescription, "item");
            ((TextView) this.binding.indicator).setText(prescription.itemName);
            this.binding.label.setText(prescription.prescriptionDetails);
            ((TextView) this.binding.control).setText(prescription.indentBy);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = ViewExtensionsKt.getLayoutInflater(viewGroup);
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the root's layout params are resolved.
        View viewInflate = layoutInflater.inflate(R.layout.item_prescription, viewGroup, false);
        ItemViewBinding itemViewBinding = ItemViewBinding.bindArticle(viewInflate);
        MaterialCardView root = itemViewBinding.getMaterialCardRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, parent, false).root");
        // Only the root view is passed on, so the holder rebuilds its own binding from it.
        return new PrescriptionViewHolder(root);
    }

    public PrescriptionAdapter() {
        super(new DiffUtil.ItemCallback() {
            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                Prescription prescription2 = (Prescription) newItem;
                return Intrinsics.areEqual((Prescription) oldItem, prescription2);
            }

            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                Prescription prescription2 = (Prescription) newItem;
                return Intrinsics.areEqual((Prescription) oldItem, prescription2);
            }
        });
    }
}
