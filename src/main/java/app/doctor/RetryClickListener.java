/*
 * Click handler that asks a DoctorSearchAdapter to retry. The kind field selects a switch case,
 * but every case, including the default, performs the same call to adapter.retry().
 */
package app.doctor;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final DoctorSearchAdapter adapter;

    public RetryClickListener(DoctorSearchAdapter doctorSearchAdapter, int i) {
        this.kind = i;
        this.adapter = doctorSearchAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The kind value does not change behaviour: 0, 1, 2 and any other integer all end in
        // retry, so one handler type can be attached to several views.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.adapter, "$doctorAdapter");
                this.adapter.retry();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.adapter, "$doctorAdapter");
                this.adapter.retry();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.adapter, "$doctorAdapter");
                this.adapter.retry();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.adapter, "$doctorAdapter");
                this.adapter.retry();
                return;
            }
        }
    }
}
