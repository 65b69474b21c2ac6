/*
 * Click handler created in DoctorAdapter's bind that passes a row click to the holder's listener.
 * Kind 0 (avatar) calls onProfileClick with the captured item, and any other kind (the appointment
 * area uses 1) calls onItemClick. The holder and item are fixed when the row is bound.
 */
package app.doctor;

import android.view.View;

import app.model.doctor.DoctorSearch;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorItemClickListener implements View.OnClickListener {
    public final int kind;
    public final DoctorAdapter.DoctorViewHolder holder;
    public final DoctorSearch item;

    public DoctorItemClickListener(DoctorAdapter.DoctorViewHolder doctorViewHolder, DoctorSearch doctorSearch, int i) {
        this.kind = i;
        this.holder = doctorViewHolder;
        this.item = doctorSearch;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DoctorAdapter.DoctorViewHolder doctorViewHolder = this.holder;
        DoctorSearch doctorSearch = this.item;
        // Only 0 is matched on its own; every other value ends in onItemClick.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(doctorViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(doctorSearch, "$item");
                doctorViewHolder.listener.onProfileClick(doctorSearch);
                return;
            default:
                Intrinsics.checkNotNullParameter(doctorViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(doctorSearch, "$item");
                doctorViewHolder.listener.onItemClick(doctorSearch);
                return;
        }
    }
}
