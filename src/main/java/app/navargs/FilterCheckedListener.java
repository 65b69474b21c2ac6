/*
 * Checkbox listener for the doctor filter screen that writes one flag of the view model's filter
 * per instance: actionId 0 sets femaleSelected, 1 sets maleSelected, 2 sets online and any other
 * value sets inPerson. After each write it recomputes hasActiveFilter and pushes the result into
 * the fragment's applyEnabledFlow, so that flow follows the filter as each box changes.
 */
package app.navargs;

import android.widget.CompoundButton;

import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorFilterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses which filter flag this instance writes; every value outside 0 to 2 falls to
     * inPerson.
     */
    public final int actionId;
    public final ServiceDoctorFilterFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.actionId) {
            case 0: {
                ServiceDoctorFilterFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The flag is written before hasActiveFilter is read, so the published value
                // already includes this change. In the other order, applyEnabledFlow would lag one
                // checkbox change behind.
                fragment.getViewModel().filter.femaleSelected = isChecked;
                fragment.applyEnabledFlow.setValue(fragment.getViewModel().filter.hasActiveFilter());
                return;
            }
            case 1: {
                ServiceDoctorFilterFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().filter.maleSelected = isChecked;
                fragment.applyEnabledFlow.setValue(fragment.getViewModel().filter.hasActiveFilter());
                return;
            }
            case 2: {
                ServiceDoctorFilterFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().filter.online = isChecked;
                fragment.applyEnabledFlow.setValue(fragment.getViewModel().filter.hasActiveFilter());
                return;
            }
            default: {
                ServiceDoctorFilterFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().filter.inPerson = isChecked;
                fragment.applyEnabledFlow.setValue(fragment.getViewModel().filter.hasActiveFilter());
                return;
            }
        }
    }

    public FilterCheckedListener(ServiceDoctorFilterFragment serviceDoctorFilterFragment, int i) {
        this.actionId = i;
        this.fragment = serviceDoctorFilterFragment;
    }
}
