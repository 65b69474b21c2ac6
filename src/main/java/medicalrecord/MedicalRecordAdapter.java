/*
 * Adapts a list of items to RecyclerView rows built from caller-supplied view bindings, and ties
 * row appearance to an optional selection tracker. onCreateViewHolder inflates a binding through
 * inflateBinding, and onBindViewHolder fills it through bindView. If a tracker is set,
 * onBindViewHolder then stores the position as the row's selection key and applies onSelect or
 * onUnselect. notifiedKey remembers the last selected key reported through onItemClick, so
 * rebinding does not report it twice.
 */
package medicalrecord;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import app.state.ItemKeyDetails;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.ui.common.BaseListAdapter;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.selection.SelectionTracker;

import base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MedicalRecordAdapter<Item, VB extends ViewBinding> extends BaseListAdapter {
    /**
     * Optional; while it is null, rows are bound without any selection styling or click reporting.
     */
    public SelectionTracker<Long> selectionTracker;
    public final Function3<LayoutInflater, ViewGroup, Boolean, VB> inflateBinding;
    public final Function3<VB, Item, Integer, Unit> bindView;
    public final Function1<VB, Unit> onSelect;
    public final Function1<VB, Unit> onUnselect;
    public final Function2<Integer, Item, Unit> onItemClick;
    /**
     * Key of the selected row last passed to onItemClick; RecyclerView.NO_ID (-1) means none, a
     * value no position takes.
     */
    private long notifiedKey = RecyclerView.NO_ID;

    public final class BindingViewHolder extends BaseViewHolder<Item> {
        public final VB binding;
        public final ItemKeyDetails itemDetails;

        @Override
        public final void bind(Item item) {
            MedicalRecordAdapter.this.bindView.invoke(binding, item, this.getBindingAdapterPosition());
        }

        public BindingViewHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemDetails = new ItemKeyDetails(1);
        }
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        List<Item> items = this.items;
        // With no list set, the holder is left as it was.
        if (items != null) {
            viewHolder.bind(items.get(position));
            SelectionTracker<Long> tracker = this.selectionTracker;
            if (tracker != null) {
                ItemKeyDetails details = viewHolder.itemDetails;
                // Selection keys are simply adapter positions, so a key stays valid only while
                // items keep their positions.
                long key = position;
                details.setKey(key);
                // onItemClick runs once when a row becomes selected; rebinding a row that is
                // already selected does not fire it again.
                if (tracker.isSelected(key)) {
                    onSelect.invoke(viewHolder.binding);
                    if (key != notifiedKey) {
                        notifiedKey = key;
                        onItemClick.invoke(position, items.get(position));
                    }
                } else {
                    // Clearing the mark lets the row report again when it is reselected. Example:
                    // row 3 is bound selected, so onItemClick(3, item) fires and notifiedKey
                    // becomes 3. A rebind while still selected reports nothing. Once it is bound
                    // unselected, notifiedKey returns to NO_ID, so selecting it again fires
                    // onItemClick(3, item) once more.
                    if (key == notifiedKey) {
                        notifiedKey = RecyclerView.NO_ID;
                    }
                    onUnselect.invoke(viewHolder.binding);
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
        // Passes false as the attach-to-parent flag of ViewBinding's inflate signature;
        // RecyclerView adds row views to the parent itself.
        VB binding = this.inflateBinding.invoke(inflater, parent, Boolean.FALSE);
        return new BindingViewHolder(binding);
    }

    public MedicalRecordAdapter( Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate, Function3<? super VB, ? super Item, ? super Integer, Unit> bindView, Function1<? super VB, Unit> onSelect, Function1<? super VB, Unit> onUnselect, Function2<? super Integer, ? super Item, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(inflate, "inflate");
        Intrinsics.checkNotNullParameter(bindView, "bindView");
        Intrinsics.checkNotNullParameter(onSelect, "select");
        Intrinsics.checkNotNullParameter(onUnselect, "unSelect");
        this.inflateBinding = (Function3)inflate;
        this.bindView = (Function3)bindView;
        this.onSelect = (Function1)onSelect;
        this.onUnselect = (Function1)onUnselect;
        this.onItemClick = (Function2)onItemClick;
    }
 }
