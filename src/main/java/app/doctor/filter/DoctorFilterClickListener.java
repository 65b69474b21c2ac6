/*
 * Handles clicks on the doctor filter screen using the fragment's view model and nav controller.
 * The navigation kinds pass the filter object in a Bundle under doctorFilter. The reset kind
 * clears the checkbox bindings, the date label, the adapter selection and the view model filter,
 * then recomputes applyEnabledState.
 */
package app.doctor.filter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;

import app.binding.DoctorFilterBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.doctor.filter.DoctorFilterFragment;
import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Kinds 0 and 2 open the doctor list with the current filter, and kind 1 calls popBackStack() on the nav
 * controller. Any other kind resets every filter control and the filter itself.
 */
public final class DoctorFilterClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, and any value other than 0, 1 and 2 falls to the reset branch.
     */
    public final int kind;
    public final DoctorFilterFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DoctorFilterFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                DoctorFilterViewModel.DoctorFilter object = fragment.getViewModel().filter;
                Bundle args = new Bundle();
                // The Bundle method is chosen at run time: putParcelable if DoctorFilter
                // implements Parcelable, otherwise putSerializable if it implements Serializable.
                // If it implements neither, the bundle stays empty and the destination receives no
                // filter.
                if (Parcelable.class.isAssignableFrom(DoctorFilterViewModel.DoctorFilter.class)) args.putParcelable("doctorFilter", (Parcelable) (Object) object);
                else if (Serializable.class.isAssignableFrom(DoctorFilterViewModel.DoctorFilter.class)) args.putSerializable("doctorFilter", object);
                // The null third argument passes no NavOptions, so the action's own navigation
                // options apply.
                navController.navigate(R.id.action_doctorFilterFragment_to_doctorPagingFragment, args, null);
                return;
            case 1:
                DoctorFilterFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // popBackStack returns false when nothing can be popped, and that result is
                // ignored here.
                NavHostFragment.findNavController(fragment2).popBackStack();
                return;
            case 2:
                DoctorFilterFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                NavController navController2 = NavHostFragment.findNavController(fragment3);
                DoctorFilterViewModel.DoctorFilter object2 = fragment3.getViewModel().filter;
                Bundle args2 = new Bundle();
                if (Parcelable.class.isAssignableFrom(DoctorFilterViewModel.DoctorFilter.class)) args2.putParcelable("doctorFilter", (Parcelable) (Object) object2);
                else if (Serializable.class.isAssignableFrom(DoctorFilterViewModel.DoctorFilter.class)) args2.putSerializable("doctorFilter", object2);
                // This performs the same navigation as kind 0, using the filter as it stands at
                // click time.
                navController2.navigate(R.id.action_doctorFilterFragment_to_doctorPagingFragment, args2, null);
                return;
            default:
                DoctorFilterFragment fragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                // Each step reads fragment.binding again and null-checks it, so the reset throws
                // NullPointerException if the view binding is gone.
                DoctorFilterBinding doctorFilterBinding = (DoctorFilterBinding)fragment4.binding;
                Intrinsics.checkNotNull(doctorFilterBinding);
                // If DoctorFilterCheckedListener instances are attached, each setChecked(false)
                // that changes a box already writes false into the filter and updates
                // applyEnabledState before resetFilter runs.
                doctorFilterBinding.femaleCheckBox.setChecked(false);
                doctorFilterBinding = (DoctorFilterBinding)fragment4.binding;
                Intrinsics.checkNotNull(doctorFilterBinding);
                doctorFilterBinding.maleCheckBox.setChecked(false);
                doctorFilterBinding = (DoctorFilterBinding)fragment4.binding;
                Intrinsics.checkNotNull(doctorFilterBinding);
                doctorFilterBinding.inPersonCheckBox.setChecked(false);
                doctorFilterBinding = (DoctorFilterBinding)fragment4.binding;
                Intrinsics.checkNotNull(doctorFilterBinding);
                doctorFilterBinding.onlineCheckBox.setChecked(false);
                doctorFilterBinding = (DoctorFilterBinding)fragment4.binding;
                Intrinsics.checkNotNull(doctorFilterBinding);
                doctorFilterBinding.selectDateText.setText(R.string.lbl_select_date);
                // The tracker selection is cleared before resetFilter, so an attached
                // DoctorSelectionListener nulls the speciality fields first.
                fragment4.getAdapter().clearSelection();
                fragment4.getViewModel().resetFilter();
                // Recomputed last, after every control and the filter have been reset.
                fragment4.applyEnabledState.setValue(fragment4.getViewModel().filter.hasActiveFilter());
                return;
        }
    }

    public DoctorFilterClickListener(DoctorFilterFragment doctorFilterFragment, int i) {
        this.kind = i;
        this.fragment = doctorFilterFragment;
    }
}
