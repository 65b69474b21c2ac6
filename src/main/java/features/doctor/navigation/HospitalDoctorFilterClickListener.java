/*
 * Handles the filter screen's buttons around the filter held by the host's view model. Applying
 * sends that filter, with the facility id and name from the screen's nav args, to the doctor list
 * through ActionHospitalDoctorFilterToHospitalDoctor. Resetting clears the checkboxes, the date
 * label, the speciality selection and the filter itself, and then updates applyEnabledFlow.
 */
package features.doctor.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import databinding.FragmentHospitalDoctorFilterBinding;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.RangeDateSelector;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel;
import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorFilterFragment;
import app.ui2.SelectionCallback;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Action codes: 0 opens a date range picker, 1 and 3 apply the filter by navigating to the doctor
 * list, 2 calls popBackStack() on the nav controller, and any other value resets the filter.
 */
public final class HospitalDoctorFilterClickListener implements View.OnClickListener {
    public final int action;
    public final HospitalDoctorFilterFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    Fragment host = this.fragment;
                    MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.dateRangePicker();
                    builder.setTitleText("Select date");
                    // 0 is the picker's calendar input mode rather than text entry.
                    builder.setInputMode(0);
                    MaterialDatePicker picker = builder.build();
                    // A confirmed range is passed to a SelectionCallback built with the host
                    // fragment and code 1.
                    picker.addOnPositiveButtonClickListener(new SelectionCallback(host, 1));
                    picker.show(host.getParentFragmentManager(), "date_picker");
                    return;
                }
            case 1:
            case 3:
                {
                    HospitalDoctorFilterFragment host = this.fragment;
                    NavController controller = NavHostFragment.findNavController(host);
                    long facilityId = host.getNavArgs().facilityId;
                    String facilityName = host.getNavArgs().facilityName;
                    // The action keeps this same filter instance, so the doctor list receives
                    // whatever the view model's filter holds when the action's arguments are
                    // built.
                    DoctorFilterViewModel.DoctorFilter filter = host.getViewModel().filter;
                    controller.navigate(new ActionHospitalDoctorFilterToHospitalDoctor(facilityId, facilityName, filter));
                    return;
                }
            case 2:
                {
                    NavHostFragment.findNavController(this.fragment).popBackStack();
                    return;
                }
            default:
                {
                    HospitalDoctorFilterFragment host = this.fragment;
                    ((FragmentHospitalDoctorFilterBinding) host.binding).chkOnline.setChecked(false);
                    ((FragmentHospitalDoctorFilterBinding) host.binding).chkFemale.setChecked(false);
                    ((FragmentHospitalDoctorFilterBinding) host.binding).chkInperson.setChecked(false);
                    ((FragmentHospitalDoctorFilterBinding) host.binding).chkMale.setChecked(false);
                    ((FragmentHospitalDoctorFilterBinding) host.binding).tvSelectAvailableDate.setText(R.string.lbl_select_date);
                    // The speciality fields are nulled on the old filter object before it is
                    // swapped out, so any holder of that object also sees them cleared.
                    host.getAdapter().clearSelection();
                    host.getViewModel().filter.specialityKey = null;
                    host.getViewModel().filter.speciality = null;
                    DoctorFilterViewModel model = host.getViewModel();
                    // The fresh DoctorFilter also resets fields not cleared above, such as
                    // specialityName, to their constructor defaults.
                    model.filter = new DoctorFilterViewModel.DoctorFilter();
                    // This is recomputed last, from the new filter, so the apply control reflects
                    // the fully reset state.
                    host.applyEnabledFlow.setValue(host.getViewModel().filter.hasActiveFilter());
                    return;
                }
        }
    }

    public HospitalDoctorFilterClickListener(HospitalDoctorFilterFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
