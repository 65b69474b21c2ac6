/*
 * Click handler for rows of DoctorSearchAdapter that passes the click on to the holder's listener.
 * Kind 0 calls onProfileClick with the captured doctor, and any other kind calls onItemClick. The
 * holder, doctor and kind are fixed at construction, so every bound item needs its own instances.
 */
package app.doctor;

import android.view.View;

import app.model.doctor.DoctorSearch;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorCardClickListener implements View.OnClickListener {
    public final int kind;
    public final DoctorSearchAdapter.DoctorViewHolder holder;
    public final DoctorSearch doctor;

    public DoctorCardClickListener(DoctorSearchAdapter.DoctorViewHolder doctorViewHolder, DoctorSearch doctorSearch, int i) {
        this.kind = i;
        this.holder = doctorViewHolder;
        this.doctor = doctorSearch;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DoctorSearchAdapter.DoctorViewHolder doctorViewHolder = this.holder;
        DoctorSearch doctorSearch = this.doctor;
        // Only 0 is matched on its own; 1 and every other value fall through to onItemClick.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(doctorViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(doctorSearch, "$doctor");
                doctorViewHolder.listener.onProfileClick(doctorSearch);
                return;
            default:
                Intrinsics.checkNotNullParameter(doctorViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(doctorSearch, "$doctor");
                doctorViewHolder.listener.onItemClick(doctorSearch);
                return;
        }
    }
}
