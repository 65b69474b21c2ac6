/*
 * Base RecyclerView adapter that keeps the current rows in a public list for subclasses to read
 * when binding. submitList swaps in a new list and redraws every row.
 */
package app.ui.common;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter<itemType, VH extends BaseViewHolder<itemType>> extends RecyclerView.Adapter<VH> {
    public List<itemType> items = new ArrayList<>();

    public final void submitList(List<itemType> newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        // The caller's list is kept by reference, not copied, so later edits to it show only after
        // another notify call.
        items = newData;
        notifyDataSetChanged();
    }

    public final itemType getItem(int position) {
        List<itemType> list = items;
        Intrinsics.checkNotNull(list);
        // A position at or past the end returns null instead of throwing; a negative position
        // still reaches get and throws.
        return position < list.size() ? items.get(position) : null;
    }

    @Override
    public final int getItemCount() {
        List<itemType> list = items;
        return list != null ? list.size() : 0;
    }
}
