/*
 * Handles a click on a hospital row by its action code. Each branch first checks that the holder
 * and the adapter are non-null. It then passes the holder to withSafeAdapterPosition along with a
 * callback built over the adapter: ItemStartCallback for code 0, ItemLogCallback for code 1, and
 * ItemStopCallback for anything else.
 */
package dev.quatavel.heal.features.findhospitalclinic.hospital.tab;

import android.view.View;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HospitalItemClickListener implements View.OnClickListener {
    // 0: direction, 1: whole card, otherwise: phone
    public final int action;
    /**
     * The row is not fixed when the listener is made; the holder is kept so the position can be
     * looked up at click time.
     */
    public final FindHospitalPagingAdapter.ItemViewHolder holder;
    public final FindHospitalPagingAdapter adapter;

    public HospitalItemClickListener(FindHospitalPagingAdapter.ItemViewHolder itemViewHolder, FindHospitalPagingAdapter findHospitalPagingAdapter, int action) {
        this.action = action;
        this.holder = itemViewHolder;
        this.adapter = findHospitalPagingAdapter;
    }

    @Override
    public final void onClick(View view) {
        // For example, code 2 from the phone text matches neither case and falls to default, as
        // any value other than 0 or 1 does.
        switch (this.action) {
            case 0:
                FindHospitalPagingAdapter.ItemViewHolder itemViewHolder = this.holder;
                FindHospitalPagingAdapter findHospitalPagingAdapter = this.adapter;
                // Each branch repeats these checks, which throw if the holder or the adapter is
                // null before any callback is built.
                Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(findHospitalPagingAdapter, "this$1");
                // The callback only receives the adapter; withSafeAdapterPosition is given the
                // holder, so the row is resolved when the click happens.
                AppExtensionsKt.withSafeAdapterPosition(itemViewHolder, new ItemStartCallback(findHospitalPagingAdapter));
                return;
            case 1:
                FindHospitalPagingAdapter.ItemViewHolder itemViewHolder2 = this.holder;
                FindHospitalPagingAdapter findHospitalPagingAdapter2 = this.adapter;
                Intrinsics.checkNotNullParameter(itemViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(findHospitalPagingAdapter2, "this$1");
                // The whole-card tap gets ItemLogCallback over the same adapter.
                AppExtensionsKt.withSafeAdapterPosition(itemViewHolder2, new ItemLogCallback(findHospitalPagingAdapter2));
                return;
            default:
                FindHospitalPagingAdapter.ItemViewHolder itemViewHolder3 = this.holder;
                FindHospitalPagingAdapter findHospitalPagingAdapter3 = this.adapter;
                Intrinsics.checkNotNullParameter(itemViewHolder3, "this$0");
                Intrinsics.checkNotNullParameter(findHospitalPagingAdapter3, "this$1");
                // ItemStopCallback is built over the adapter for the phone text and any other
                // unmatched code.
                AppExtensionsKt.withSafeAdapterPosition(itemViewHolder3, new ItemStopCallback(findHospitalPagingAdapter3));
                return;
        }
    }
}
