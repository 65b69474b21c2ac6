/*
 * Shows doctor specialities as selectable cards in a list whose diffing matches items by id and
 * compares contents by equality. A SelectionTracker assigned to the public field after
 * construction sets each card's stroke color at bind time, and clearSelection and selectItem
 * forward to it. Every method that touches the tracker throws if it was never set, so it must be
 * assigned before the first bind. Selection keys are adapter positions, written into each holder's
 * ItemKeyDetails while binding.
 */
package app.doctor.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import app.model.doctor.DoctorSpeciality2;

import app.state.ItemKeyDetails;

import app.ui2.ViewExtensionsKt;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;

import androidx.recyclerview.selection.SelectionTracker;

import kotlin.jvm.internal.Intrinsics;

import base.BaseListAdapter;
import base.BaseViewHolder;

import androidx.core.content.ContextCompat;

public final class DoctorFilterAdapter extends BaseListAdapter {
    /**
     * Uses Long keys, and this adapter fills them with positions, so a selected key names a
     * position rather than a speciality id.
     */
    public SelectionTracker<Long> selectionTracker;

    public DoctorFilterAdapter() {
        super(new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object obj, Object obj2) {
                Intrinsics.checkNotNullParameter(obj, "oldItem");
                Intrinsics.checkNotNullParameter(obj2, "newItem");
                // Rebinding follows whatever DoctorSpeciality2.equals compares.
                return Intrinsics.areEqual((DoctorSpeciality2) obj, (DoctorSpeciality2) obj2);
            }

            @Override
            public final boolean areItemsTheSame(Object obj, Object obj2) {
                Intrinsics.checkNotNullParameter(obj, "oldItem");
                Intrinsics.checkNotNullParameter(obj2, "newItem");
                // Identity rests on the id alone: a renamed speciality with the same id counts as
                // the same item and gets a content check, not a remove and insert.
                return ((DoctorSpeciality2) obj).id == ((DoctorSpeciality2) obj2).id;
            }
        });
    }

    /** The speciality at a position, for the filter screens' selection listeners. */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Throws the Kotlin uninitialized-property exception when selectionTracker was never assigned,
     * and that call always throws, so the throw null after it is never reached.
     */
    public final void clearSelection() {
        SelectionTracker<Long> selectionTracker = this.selectionTracker;
        if (selectionTracker != null) {
            selectionTracker.clearSelection();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectionTracker");
            throw null;
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Narrows the base holder type to this adapter's holder, and the cast fails for any other
        // holder type.
        onBindViewHolder((DoctorFilterViewHolder) baseViewHolder, i);
    }

    /**
     * j is a key in the tracker's Long key space, which the binding code fills with positions.
     */
    public final void selectItem(long j) {
        SelectionTracker<Long> selectionTracker = this.selectionTracker;
        if (selectionTracker != null) {
            selectionTracker.select(j);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectionTracker");
            throw null;
        }
    }

    public static final class DoctorFilterViewHolder extends BaseViewHolder {
        /**
         * Starts at key 0 and is overwritten with the bound position on every bind.
         */
        public final ItemKeyDetails selectionDetails = new ItemKeyDetails(0);
        public final ItemViewBinding binding;

        @Override
        public final void bind(Object obj) {
            DoctorSpeciality2 doctorSpeciality = (DoctorSpeciality2) obj;
            Intrinsics.checkNotNullParameter(doctorSpeciality, "item");
            binding.label.setText(doctorSpeciality.name);
            // The binding's indicator view serves as the speciality's image.
            ImageView ivImage = (ImageView) binding.indicator;
            Intrinsics.checkNotNullExpressionValue(ivImage, "binding.ivImage");
            ImageViewExtensionsKt.loadImage(ivImage, doctorSpeciality.iconUrl);
        }

        public DoctorFilterViewHolder(View view) {
            super(view);
            binding = ItemViewBinding.bindSpeciality(view);
        }
    }

    public final void onBindViewHolder(DoctorFilterViewHolder doctorFilterViewHolder, int i) {
        super.onBindViewHolder((BaseViewHolder) doctorFilterViewHolder, i);
        // The key must be set before isSelected below, because that lookup reads it back from the
        // holder.
        doctorFilterViewHolder.selectionDetails.setKey(i);
        SelectionTracker<Long> selectionTracker = this.selectionTracker;
        if (selectionTracker != null) {
            // The stroke is colorPrimary when isSelected(key) is true and colorWhite otherwise. Both
            // branches set it, so a recycled card never keeps an old color.
            if (selectionTracker.isSelected(doctorFilterViewHolder.selectionDetails.getKey())) {
                ItemViewBinding itemViewBinding = doctorFilterViewHolder.binding;
                MaterialCardView materialCardView = (MaterialCardView) itemViewBinding.control;
                Context context = itemViewBinding.getMaterialCardRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                materialCardView.setStrokeColor(ContextCompat.getColor(context, R.color.colorPrimary));
                return;
            }
            ItemViewBinding itemViewBinding2 = doctorFilterViewHolder.binding;
            MaterialCardView materialCardView2 = (MaterialCardView) itemViewBinding2.control;
            Context context2 = itemViewBinding2.getMaterialCardRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
            materialCardView2.setStrokeColor(ContextCompat.getColor(context2, R.color.colorWhite));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectionTracker");
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // This is RecyclerView's own entry point, also narrowed to DoctorFilterViewHolder.
        onBindViewHolder((DoctorFilterViewHolder) viewHolder, i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates the speciality item layout with the parent's inflater and passes only the card
        // root to the holder, which binds the layout again from that view.
        MaterialCardView root = ItemViewBinding.inflateSpeciality(ViewExtensionsKt.getLayoutInflater(viewGroup), viewGroup).getMaterialCardRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, parent, false).root");
        return new DoctorFilterViewHolder(root);
    }
}
