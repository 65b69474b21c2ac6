/*
 * Dispatches clicks on the profile edit form by an action code fixed when the listener is built.
 * Code 0 opens a bottom sheet whose two rows get BottomSheetClickListener with actions 0 and 1,
 * code 1 opens a date picker, and code 2 pops the navigation back stack. Codes 3 to 6 and any
 * other code open a searchable list dialog whose selection goes to a callback built on the
 * fragment.
 */
package dev.quatavel.heal.features.profile.profileedit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import binding.MultiLayoutBinding;

import app.ui2.SelectionCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.listdialog.ListDialogs;


import java.util.ArrayList;

import kotlin.collections.ArraysKt___ArraysKt;

import app.listdialog.DialogConfigs;
import androidx.navigation.fragment.NavHostFragment;

public final class ProfileEditClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, and no range check is made.
     */
    public final int action;
    public final ProfileUpdateFragment fragment;

    /**
     * Only the code and the fragment are kept, so one listener serves every click and each click
     * builds its dialog anew.
     */
    public ProfileEditClickListener(ProfileUpdateFragment profileUpdateFragment, int i) {
        this.action = i;
        this.fragment = profileUpdateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArrayList strings;
        // action selects which control of the profile form was clicked
        switch (this.action) {
            case 0:
                ProfileUpdateFragment fragment = this.fragment;
                Context thisContext = fragment.t();
                // When this is null the click is ignored and no sheet is created.
                if (thisContext != null) {
                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(thisContext, R.style.UpdateProfileBottomSheetStyle);
                    MultiLayoutBinding StringToDate = MultiLayoutBinding.inflateProfileImageSheet(fragment.x());
                    bottomSheetDialog.setContentView(StringToDate.asLinearLayout());
                    // The sheet is shown before its row listeners are set, and each row listener
                    // holds this same dialog so it can dismiss it.
                    bottomSheetDialog.show();
                    ((TextView) StringToDate.thirdView).setOnClickListener(new BottomSheetClickListener(fragment, bottomSheetDialog, 0));
                    ((TextView) StringToDate.fourthView).setOnClickListener(new BottomSheetClickListener(fragment, bottomSheetDialog, 1));
                    return;
                }
                return;
            case 1:
                Fragment parentFragment = this.fragment;
                String string = parentFragment.D(R.string.lbl_select_dob);
                MaterialDatePicker.d_2 builder = MaterialDatePicker.d_2.b();
                builder.d = string;
                builder.c = 0;
                MaterialDatePicker datePicker = builder.a();
                // SelectionCallback receives the parent fragment and the code 2, and is attached
                // before the picker is handed to D0.
                datePicker.E0(new SelectionCallback(parentFragment, 2));
                datePicker.D0(parentFragment.z(), "date_picker");
                return;
            case 2:
                ProfileUpdateFragment fragment2 = this.fragment;
                // No save runs on this path; it only pops the back stack of the nav controller
                // that hosts this fragment.
                NavHostFragment.findNavController(fragment2).popBackStack();
                return;
            case 3:
                ProfileUpdateFragment fragment3 = this.fragment;
                // Cases 3 to 6 and default share one shape: a new list from one of the fragment's
                // arrays, a search dialog without cancel on the child fragment manager, and a setUpListeners
                // callback numbered 5 to 9 in case order.
                strings = new ArrayList<>();
                // A fresh list is made on every click, so no list is shared between dialogs.
                ArraysKt___ArraysKt.S2(fragment3.nationalities, strings);
                DialogConfigs<String> configs = new DialogConfigs<>(strings, true, "Search Nationality", 0, 8, null);
                FragmentManager childFragmentManager = fragment3.r();
                // The callback wraps the fragment itself, so the chosen entry is handled by
                // ProfileUpdateFragment code, not here.
                ListDialogs.showSearchListDialogWithoutCancel(childFragmentManager, configs, new ProfileUpdateFragment$setUpListeners$5$1(fragment3));
                return;
            case 4:
                ProfileUpdateFragment fragment4 = this.fragment;
                strings = new ArrayList<>();
                ArraysKt___ArraysKt.S2(fragment4.countries, strings);
                // Countries differ from the other four lists only by passing false as the second
                // DialogConfigs argument.
                DialogConfigs<String> configs2 = new DialogConfigs<>(strings, false, "Search Countries", 0, 8, null);
                FragmentManager childFragmentManager2 = fragment4.r();
                ListDialogs.showSearchListDialogWithoutCancel(childFragmentManager2, configs2, new ProfileUpdateFragment$setUpListeners$6$1(fragment4));
                return;
            case 5:
                ProfileUpdateFragment fragment5 = this.fragment;
                strings = new ArrayList<>();
                // Each of these branches reads its array field when clicked, not when the listener
                // was made, so it lists what the fragment holds at that moment.
                ArraysKt___ArraysKt.S2(fragment5.states, strings);
                DialogConfigs<String> configs3 = new DialogConfigs<>(strings, true, "Search State", 0, 8, null);
                FragmentManager childFragmentManager3 = fragment5.r();
                ListDialogs.showSearchListDialogWithoutCancel(childFragmentManager3, configs3, new ProfileUpdateFragment$setUpListeners$7$1(fragment5));
                return;
            case 6:
                ProfileUpdateFragment fragment6 = this.fragment;
                strings = new ArrayList<>();
                ArraysKt___ArraysKt.S2(fragment6.cities, strings);
                DialogConfigs<String> configs4 = new DialogConfigs<>(strings, true, "Search City", 0, 8, null);
                FragmentManager childFragmentManager4 = fragment6.r();
                ListDialogs.showSearchListDialogWithoutCancel(childFragmentManager4, configs4, new ProfileUpdateFragment$setUpListeners$8$1(fragment6));
                return;
            // Reached by any code other than 0 to 6, so an unexpected action value opens the
            // township list rather than doing nothing.
            default:
                ProfileUpdateFragment fragment7 = this.fragment;
                strings = new ArrayList<>();
                ArraysKt___ArraysKt.S2(fragment7.townships, strings);
                DialogConfigs<String> configs5 = new DialogConfigs<>(strings, true, "Search Township", 0, 8, null);
                FragmentManager childFragmentManager5 = fragment7.r();
                ListDialogs.showSearchListDialogWithoutCancel(childFragmentManager5, configs5, new ProfileUpdateFragment$setUpListeners$9$1(fragment7));
                return;
        }
    }
}
