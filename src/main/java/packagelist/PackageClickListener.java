/*
 * Forwards a click on a package row to one of the adapter's two callbacks. When clicked, it reads
 * the holder's binding adapter position, fetches the item at that position from the owning adapter
 * and passes it to onSelect or onDetails, depending on mode.
 */
package packagelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.model.BelmeDex;

public final class PackageClickListener implements View.OnClickListener {

    // 0 selects the package, any other mode opens its details
    public final int mode;
    /**
     * This adapter supplies both the item lookup and the callbacks; it must be the adapter the
     * holder belongs to, or the position would index the wrong list.
     */
    public final PackageAdapter owner;
    public final PackageAdapter.PackageViewHolder holder;

    public PackageClickListener(PackageAdapter owner, PackageAdapter.PackageViewHolder holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View it) {
        switch (mode) {
            case 0: {
                PackageAdapter owner = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                BelmeDex selected;
                // NO_POSITION is returned when the holder is no longer bound to this adapter's
                // data, for example after its item was removed; such clicks and null items are
                // dropped instead of reading a stale index.
                if ((selected = holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION ? null : owner.getItem(holder.getBindingAdapterPosition())) != null) {
                    owner.onSelect.invoke(selected);
                }
                return;
            }
            default: {
                PackageAdapter owner = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                BelmeDex selected;
                if ((selected = holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION ? null : owner.getItem(holder.getBindingAdapterPosition())) != null) {
                    owner.onDetails.invoke(selected);
                }
                return;
            }
        }
    }
}
