/*
 * Handles taps on a package card. It turns the holder's current position into the adapter's item
 * and passes that item to one of the adapter's two callbacks, chosen by the mode i. The item is
 * looked up at click time, so a click on a holder with no position is ignored.
 */
package app.navigation.args;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.coupon.model.AvailablePackage;

import timber.log.Timber;

public final class BelmeDexClickListener implements View.OnClickListener {
    // 0: open the package, otherwise select it
    public final int i;
    public final BelmeDexAdapter adapter;
    public final BelmeDexAdapter.BelmeDexViewHolder holder;

    public BelmeDexClickListener(BelmeDexAdapter adapter,BelmeDexAdapter.BelmeDexViewHolder holder, int i) {
        this.i=i;
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override public final void onClick(View view) {
        // Mode 0 logs the package id under a one-time tag and then calls onPackageClick; any other
        // mode calls onPackageSelect without logging.
        switch (i){
            case 0:{
                BelmeDexAdapter adapter=  this.adapter;
                BelmeDexAdapter.BelmeDexViewHolder holder= this.holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // NO_POSITION covers a holder whose item was removed, or whose adapter changed
                // since the last layout; indexing the list with it would fail, so the item stays
                // null and nothing is invoked.
                AvailablePackage item = holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION ? null : (AvailablePackage) adapter.getItem(holder.getBindingAdapterPosition());
                if (item != null) {
                    Timber.Forest companion = Timber.Forest;
                    companion.tag("package-detail");
                    companion.d("sale package adapter %d", item.id);
                    adapter.onPackageClick.invoke(item);
                    return;
                }
                return;
            }
            default:{
                BelmeDexAdapter adapter=  this.adapter;
                BelmeDexAdapter.BelmeDexViewHolder holder= this.holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                AvailablePackage item = holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION ? null : (AvailablePackage) adapter.getItem(holder.getBindingAdapterPosition());
                if (item != null) {
                    adapter.onPackageSelect.invoke(item);
                    return;
                }
            }
        }
    }



}
