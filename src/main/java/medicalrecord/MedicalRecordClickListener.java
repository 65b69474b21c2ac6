/*
 * Routes clicks from the medical record search screen and its date sheet by actionType: 0
 * navigates back, 1 opens the date selection sheet, and any other value calls x0 on the sheet. The
 * held fragment must match the branch, or the cast fails. Actions 0 and 1 need a
 * MedicalRecordSearchFragment; any other value needs a MedicalRecordSelectDateSheetFragment.
 */
package medicalrecord;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.medicalrecord.search.MedicalRecordSearchFragment;
import dev.quatavel.heal.features.medicalrecord.search.MedicalRecordSelectDateSheetFragment;


import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MedicalRecordClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch(actionType){
            case 0: {
                MedicalRecordSearchFragment searchFragment = (MedicalRecordSearchFragment) fragment;
                int i = MedicalRecordSearchFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                NavHostFragment.findNavController(searchFragment).popBackStack();
                return;
            }
            case 1: {
                MedicalRecordSearchFragment searchFragment = (MedicalRecordSearchFragment) fragment;
                int i = MedicalRecordSearchFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                NavController controller = NavHostFragment.findNavController(searchFragment);
                String[] dateOptions = (String[]) searchFragment.dateOptions.getValue();
                // Sends the view model's current date selection position along with the option
                // strings.
                int position = searchFragment.getViewModel().dateSelection.position;
                Intrinsics.checkNotNullParameter(dateOptions, "stringArray");
                // The keys string_array and position are the ones
                // MedicalRecordSelectDateSheetFragmentArgs.fromBundle requires; renaming either
                // here makes the sheet's argument parsing throw.
                Bundle bundle = new Bundle();
                bundle.putStringArray("string_array", dateOptions);
                bundle.putInt("position", position);
                controller.navigate(R.id.action_medicalRecordSearchFragment_to_medicalRecordSelectDateSheetFragment, bundle, null);

                return;
            }
            default: {
                // Any actionType other than 0 or 1 lands here, including negative values.
                BottomSheetDialogFragment sheetFragment = (MedicalRecordSelectDateSheetFragment) fragment;
                int i = MedicalRecordSelectDateSheetFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(sheetFragment, "this$0");
                sheetFragment.x0();
                return;
            }
        }
    }

    public final Fragment fragment;

    public final int actionType;

    /**
     * actionType picks the onClick branch; it and the fragment stay fixed for the listener's whole
     * life.
     */
    public MedicalRecordClickListener(Fragment fragment,  int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }
}
