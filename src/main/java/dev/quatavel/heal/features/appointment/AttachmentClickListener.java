/*
 * Handles clicks on an attachment row of AttachmentAdapter. Action 0, and any other value, each
 * build a different callback object from the view holder and the adapter, then pass it with the
 * holder to withSafeAdapterPosition.
 */
package dev.quatavel.heal.features.appointment;

import android.view.View;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentClickListener implements View.OnClickListener {
    public final int action;
    public final AttachmentAdapter.AttachmentViewHolder holder;
    public final AttachmentAdapter adapter;

    // action selects which of the holder's two click handlers runs
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                AttachmentAdapter.AttachmentViewHolder holder = this.holder;
                AttachmentAdapter adapter2 = this.adapter;
                // Both captured references are checked, and an exception is thrown if either is
                // null, before the callback is built.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter2, "this$1");
                AppExtensionsKt.withSafeAdapterPosition(holder, new AttachmentAdapter$AttachmentViewHolder$1$1(holder, adapter2));
                return;
            default:
                AttachmentAdapter.AttachmentViewHolder holder2 = this.holder;
                AttachmentAdapter adapter3 = this.adapter;
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                Intrinsics.checkNotNullParameter(adapter3, "this$1");
                // Every action other than 0 lands here, so values such as 1 or 5 behave the same.
                AppExtensionsKt.withSafeAdapterPosition(holder2, new AttachmentAdapter$AttachmentViewHolder$2$1(holder2, adapter3));
                return;
        }
    }

    /**
     * Arguments come in the order holder, adapter, action; swapping the holder and adapter fails
     * to compile, because their types differ.
     */
    public AttachmentClickListener(AttachmentAdapter.AttachmentViewHolder holder2, AttachmentAdapter adapter2, int action2) {
        this.action = action2;
        this.holder = holder2;
        this.adapter = adapter2;
    }
}
