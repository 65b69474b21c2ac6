/*
 * Shows Item names in bottom-sheet rows and colours each row by its selection state. Each bind
 * first sets the row's key to its position, then asks the selection tracker whether that key is
 * selected, and chooses either the highlight or the white background. Items are matched by index
 * and rebound when they are no longer equal.
 */
package app.state;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import app.binding.BottomSheetListItemBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.dialog.Item;

import androidx.recyclerview.selection.SelectionTracker;

import kotlin.jvm.internal.Intrinsics;

import base.BaseListAdapter;
import base.BaseViewHolder;

import androidx.core.content.ContextCompat;

import app.ui2.ViewExtensionsKt;

public final class SelectableItemAdapter extends BaseListAdapter<Item, SelectableItemAdapter.SelectableViewHolder> {


    /**
     * The constructor does not set this, yet every bind dereferences it, so it must be assigned
     * before the first row is bound.
     */
    public SelectionTracker<Long> selectionTracker;

    public SelectableItemAdapter() {


        super(new DiffUtil.ItemCallback<Item>() {
            @Override
            public boolean areContentsTheSame(Item oldItem, Item newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Item oldItem, Item newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Items with the same index count as the same row even if their names differ;
                // areContentsTheSame then decides whether the row is rebound.
                return oldItem.getIndex() == newItem.getIndex();
            }
        });

    }


    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SelectableViewHolder(BottomSheetListItemBinding.inflate(ViewExtensionsKt.getLayoutInflater(parent), parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(SelectableViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Holders are recycled, so the key is reset on every bind; otherwise a reused holder would
        // report the previous row's position.
        holder.details.setKey(position);
        Context context;
        // Both branches set a background, so a recycled row never keeps the previous row's
        // highlight.
        if (selectionTracker.isSelected(holder.details.getKey())) {

            TextView textView = holder.binding.tvText;
            context = holder.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryForRipple));
        } else {

            TextView textView = holder.binding.tvText;
            context = holder.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        }


    }

    public static final class SelectableViewHolder extends BaseViewHolder<Item> {

        public final BottomSheetListItemBinding binding;

        /**
         * One details object per holder, reused across binds; RecyclerDetailsLookup returns it in
         * mode 0.
         */
        public final ItemKeyDetails details = new ItemKeyDetails(0);

        public SelectableViewHolder(View view) {
            super(view);
            BottomSheetListItemBinding bind = BottomSheetListItemBinding.bind(view);
            this.binding = bind;
        }

        @Override
        public void bind(Item item) {
            Intrinsics.checkNotNullParameter(item, "item");
            binding.tvText.setText(item.getName());
        }

    }

}
