/*
 * Copies a checkbox's checked state into one flag of the view model's doctor filter, chosen by
 * kind: 0 is female, 1 is male, 2 is online and any other value is in person. After each write it
 * recomputes hasActiveFilter and stores the result in applyEnabledState, so that state always
 * reflects the filter after the change.
 */
package app.doctor.filter;

import android.widget.CompoundButton;

import dev.quatavel.heal.features.doctor.filter.DoctorFilterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorFilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final DoctorFilterFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DoctorFilterFragment fragment;
        switch (this.kind) {
            case 0:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unchecking writes false too, so a cleared box turns its flag off at once and can
                // drop hasActiveFilter to false.
                fragment.getViewModel().filter.femaleSelected = z;
                // This is computed after the write, so the stored value already includes this
                // change.
                fragment.applyEnabledState.setValue(fragment.getViewModel().filter.hasActiveFilter());
                return;
            case 1:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().filter.maleSelected = z;
                fragment.applyEnabledState.setValue(fragment.getViewModel().filter.hasActiveFilter());
                return;
            case 2:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().filter.online = z;
                fragment.applyEnabledState.setValue(fragment.getViewModel().filter.hasActiveFilter());
                return;
            default:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().filter.inPerson = z;
                fragment.applyEnabledState.setValue(fragment.getViewModel().filter.hasActiveFilter());
                return;
        }
    }

    public DoctorFilterCheckedListener(DoctorFilterFragment doctorFilterFragment, int i) {
        this.kind = i;
        this.fragment = doctorFilterFragment;
    }
}
