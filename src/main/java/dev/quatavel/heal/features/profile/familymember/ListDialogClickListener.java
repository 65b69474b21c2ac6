package dev.quatavel.heal.features.profile.familymember;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import kotlin.collections.ArraysKt___ArraysKt;

import app.listdialog.DialogConfigs;

import dev.quatavel.heal.listdialog.ListDialogs;

/**
 * Opens a searchable list dialog on the child fragment manager of AddFamilyMemberTwoFragment;
 * listType picks both the choices and the callback that receives the pick.
 */
public final class ListDialogClickListener implements View.OnClickListener {
    // Selects which list of choices the click opens.
    public final int listType;
    public final AddFamilyMemberTwoFragment fragment;

    public ListDialogClickListener(AddFamilyMemberTwoFragment addFamilyMemberTwoFragment, int i) {
        this.listType = i;
        this.fragment = addFamilyMemberTwoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Values 0 to 5 map to child title, father title, relationship, nationality, gender and ID
        // type; any other value opens the NRC type list.
        switch (this.listType) {
            case 0: {
                String[] items = (String[]) fragment.childTitle.getValue();
                ArrayList arrayList = new ArrayList<>();
                ArraysKt___ArraysKt.S2(items, arrayList);
                // The second argument is true for child title, father title and nationality, and
                // false for the other lists.
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, true, "Search..", 0, 8, null);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new AddFamilyMemberTwoFragment$setUpListeners$1$1(fragment));
                return;
            }
            case 1: {
                String[] items = (String[]) fragment.fatherTitle.getValue();
                ArrayList arrayList = new ArrayList<>();
                ArraysKt___ArraysKt.S2(items, arrayList);
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, true, "Search..", 0, 8, null);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new AddFamilyMemberTwoFragment$setUpListeners$2$1(fragment));
                return;
            }
            case 2: {
                String[] items = (String[]) fragment.relationship.getValue();
                ArrayList arrayList = new ArrayList<>();
                ArraysKt___ArraysKt.S2(items, arrayList);
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, false, "Search..", 0, 8, null);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new AddFamilyMemberTwoFragment$setUpListeners$3$1(fragment));
                return;
            }
            case 3: {
                // Nationality is read straight from a String[] field; the other lists come from
                // getValue() cast to String[], so each of those must hold a String array.
                String[] items = fragment.nationality;
                ArrayList arrayList = new ArrayList<>();
                ArraysKt___ArraysKt.S2(items, arrayList);
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, true, "Search Nationality", 0, 8, null);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new AddFamilyMemberTwoFragment$setUpListeners$4$1(fragment));
                return;
            }
            case 4: {
                String[] items = (String[]) fragment.genders.getValue();
                ArrayList arrayList = new ArrayList<>();
                ArraysKt___ArraysKt.S2(items, arrayList);
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, false, "Search...", 0, 8, null);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new AddFamilyMemberTwoFragment$setUpListeners$5$1(fragment));
                return;
            }
            case 5: {
                String[] items = (String[]) fragment.idType.getValue();
                ArrayList arrayList = new ArrayList<>();
                ArraysKt___ArraysKt.S2(items, arrayList);
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, false, "Search...", 0, 8, null);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new AddFamilyMemberTwoFragment$setUpListeners$6$1(fragment));
                return;
            }
            default: {
                String[] items = (String[]) fragment.nrcType.getValue();
                ArrayList arrayList = new ArrayList<>();
                ArraysKt___ArraysKt.S2(items, arrayList);
                // Only this list passes null instead of a search string and 12 instead of 8; every
                // other case passes a string and 8.
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, false, null, 0, 12, null);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new AddFamilyMemberTwoFragment$setUpListeners$8$1(fragment));
                return;
            }
        }
    }
}
