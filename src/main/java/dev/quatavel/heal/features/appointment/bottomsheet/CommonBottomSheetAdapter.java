/*
 * A generic RecyclerView list adapter for bottom sheets, where the row layout and its binding are
 * passed in as functions, so one class serves any item type and view-binding type. Rows are
 * created through inflate and filled through bindView. When a selectionTracker has been assigned,
 * each row is also styled through onSelect or onUnselect, depending on whether its position is
 * selected. Selection keys are row positions stored as Long, so the caller must set the tracker
 * before binding for selection styling to run. Taps go to onItemClicked with the adapter position
 * current at tap time.
 */
package dev.quatavel.heal.features.appointment.bottomsheet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.state.ItemKeyDetails;
import base.BaseViewHolder;

public final class CommonBottomSheetAdapter<Item, VB extends ViewBinding> extends BaseListAdapter<Item, BaseViewHolder<Item>> {

    public final Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate;
    public final Function3<VB, Item, Integer, Unit> bindView;

    public final Function1<VB, Unit> onSelect;
    public final Function1<VB, Unit> onUnselect;
    public final Function2<Integer, Item, Unit> onSelected;
    public final Function2<Integer, Item, Unit> onItemClicked;

    /**
     * This is assigned from outside after construction. While it is null, onBindViewHolder skips
     * all selection handling and rows show only what bindView draws.
     */
    public SelectionTracker<Long> selectionTracker;

    /** The item shown at position. */
    public final Item getItemAt(int position) {
        return getItem(position);
    }

    /** Constructor without an onItemClicked callback. */
    public CommonBottomSheetAdapter(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate,
            Function3<? super VB, ? super Item, ? super Integer, Unit> bindView,
            Function1<? super VB, Unit> select,
            Function1<? super VB, Unit> unSelect,
            Function2<? super Integer, ? super Item, Unit> onSelected
    ) {
        // The default click handler does nothing and returns Unit.INSTANCE, so taps are
        // ignored when no handler is given.
        this(inflate, bindView, select, unSelect, onSelected, (pos, item) -> Unit.INSTANCE);
    }

    /**
     * Full constructor.
     *
     * onSelected    — called while binding an item that the selection tracker reports as selected
     * onItemClicked — called when an item view is tapped
     */
    public CommonBottomSheetAdapter(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate,
            Function3<? super VB, ? super Item, ? super Integer, Unit> bindView,
            Function1<? super VB, Unit> select,
            Function1<? super VB, Unit> unSelect,
            Function2<? super Integer, ? super Item, Unit> onSelected,
            Function2<? super Integer, ? super Item, Unit> onItemClicked
    ) {
        // Items are compared by equals for both identity and content.
        super(new DiffUtil.ItemCallback<Item>() {
            @Override
            public boolean areItemsTheSame(Item oldItem, Item newItem) {
                // Both checks use equals. An item equal to its old counterpart counts as unchanged
                // and its row is not rebound. An item that differs in anything equals compares is
                // treated as a removal plus an insertion rather than a change.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(Item oldItem, Item newItem) {
                return oldItem.equals(newItem);
            }
        });
        // The casts only narrow the wildcard generics to the field types, and each function is
        // stored as given.
        this.inflate = (Function3<LayoutInflater, ViewGroup, Boolean, VB>) inflate;
        this.bindView = (Function3<VB, Item, Integer, Unit>) bindView;
        this.onSelect = (Function1<VB, Unit>) select;
        this.onUnselect = (Function1<VB, Unit>) unSelect;
        this.onSelected = (Function2<Integer, Item, Unit>) onSelected;
        this.onItemClicked = (Function2<Integer, Item, Unit>) onItemClicked;
    }

    @Override
    public final BaseViewHolder<Item> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        VB binding = inflate.invoke(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder<Item> viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Item item = getItem(position);
        // This is set before bind so that bindView receives this position through the holder's own
        // field rather than by asking the adapter.
        holder.boundPosition = position;
        holder.bind(item);

        if (selectionTracker != null) {
            // The key is the bound position, so the row at position 3 gets key 3L, which is the
            // same Long value checked on the next line.
            holder.itemDetails.setKey((long) position);

            if (selectionTracker.isSelected((long) position)) {
                onSelect.invoke(holder.binding);
                // onSelected fires on every bind of a selected row, so rebinding the same row
                // calls it again.
                onSelected.invoke(position, item);
            } else {
                onUnselect.invoke(holder.binding);
            }
        }
    }

    public final class ItemViewHolder extends BaseViewHolder<Item> {

        public final VB binding;
        public final ItemKeyDetails itemDetails;
        private int boundPosition = RecyclerView.NO_POSITION;

        public ItemViewHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemDetails = new ItemKeyDetails(1);

            // Reports every tap on the item view with its position and item.
            binding.getRoot().setOnClickListener(v -> {
                // The position is read at tap time instead of using boundPosition, because the row
                // may have moved since it was bound. NO_POSITION, for example while the row is
                // being removed, drops the tap.
                int pos = getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                Item item = getItem(pos);
                onItemClicked.invoke(pos, item);
            });
        }

        @Override
        public final void bind(Item item) {
            bindView.invoke(binding, item, boundPosition);
        }
    }
}
