/*
 * Writes a switch's checked state into one flag of the view model's filter. It then recomputes
 * hasActiveFilter() and pushes the result to the host's applyEnabledFlow, so the apply control
 * follows the filter after every toggle.
 */
package features.doctor.navigation;

import android.widget.CompoundButton;

import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorFilterFragment;

/**
 * One listener per switch. Action 0 sets female, 1 male, 2 online, and any other value in-person.
 */
public final class HospitalDoctorFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final HospitalDoctorFilterFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        HospitalDoctorFilterFragment host = this.fragment;
        // In each branch, the flag is written before hasActiveFilter() is called so that the
        // recomputed value sees the new state.
        switch (action) {
        case 0:
            host.getViewModel().filter.femaleSelected = isChecked;
            host.applyEnabledFlow.setValue(host.getViewModel().filter.hasActiveFilter());
            return;
        case 1:
            host.getViewModel().filter.maleSelected = isChecked;
            host.applyEnabledFlow.setValue(host.getViewModel().filter.hasActiveFilter());
            return;
        case 2:
            host.getViewModel().filter.online = isChecked;
            host.applyEnabledFlow.setValue(host.getViewModel().filter.hasActiveFilter());
            return;
        // Any action outside 0 to 2, negative values included, lands here and writes inPerson.
        default:
            host.getViewModel().filter.inPerson = isChecked;
            host.applyEnabledFlow.setValue(host.getViewModel().filter.hasActiveFilter());
            return;
        }
    }

    public HospitalDoctorFilterCheckListener(HospitalDoctorFilterFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
