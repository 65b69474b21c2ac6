/*
 * Button handler for the doctor filter screen, where actionId picks the behaviour. Values 0 and 2
 * both open the doctor paging screen with the current filter and a MyPackageUiData built from two
 * nulls, 1 navigates up, and any other value resets the whole form. The reset clears the
 * checkboxes, the date label, the adapter selection and the view model's filter, then republishes
 * applyEnabledFlow.
 */
package app.navargs;

import android.view.View;


import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData;
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorFilterFragment;
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorFilterViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class FilterClickListener implements View.OnClickListener {
    public final int actionId;
    public final ServiceDoctorFilterFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                ServiceDoctorFilterFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The view model's DoctorFilter object is passed as it stands at the moment of the
                // click, so the paging screen receives whatever flags and speciality were set by
                // then.
                NavHostFragment.findNavController(fragment).navigate(new ServiceDoctorFilterToPagingAction(new MyPackageUiData(null, null), fragment.getViewModel().filter));
                return;
            }
            case 1: {
                ServiceDoctorFilterFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 2: {
                ServiceDoctorFilterFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigate(new ServiceDoctorFilterToPagingAction(new MyPackageUiData(null, null), fragment.getViewModel().filter));
                return;
            }
            default: {
                ServiceDoctorFilterFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The widgets are reset first and the filter is replaced afterwards. This way the
                // view model ends with a fresh DoctorFilter, whatever any checkbox or selection
                // callbacks wrote into the old one during the reset.
                fragment.binding.femaleCheckBox.setChecked(false);
                fragment.binding.maleCheckBox.setChecked(false);
                fragment.binding.inPersonCheckBox.setChecked(false);
                fragment.binding.onlineCheckBox.setChecked(false);
                fragment.binding.selectDateText.setText(R.string.lbl_select_date);
                fragment.getAdapter().clearSelection();
                fragment.getViewModel().filter = new ServiceDoctorFilterViewModel.DoctorFilter();
                // Recomputed from the new filter so that applyEnabledFlow matches the cleared
                // form.
                fragment.applyEnabledFlow.setValue(fragment.getViewModel().filter.hasActiveFilter());
                return;
            }
        }
    }

    public FilterClickListener(ServiceDoctorFilterFragment serviceDoctorFilterFragment, int i) {
        this.actionId = i;
        this.fragment = serviceDoctorFilterFragment;
    }
}
