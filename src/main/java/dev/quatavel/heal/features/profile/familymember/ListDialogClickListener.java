/*
 * Opens a searchable pick-list dialog for one field of the AddFamilyMemberTwoFragment page.
 * listType picks the source: 0 getChildTitles, 1 getFatherTitles, 2 getRelationships, 3
 * getNationalities, 4 getGenders, 5 getIdTypes, and any other value getNrcTypes. Each case copies
 * that string array into a new ArrayList and wraps it in DialogConfigs with a flag, a hint and 0.
 * It then shows the dialog on the fragment's child fragment manager, paired with the fragment's
 * nested listener for that same field.
 */
package dev.quatavel.heal.features.profile.familymember;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import app.listdialog.DialogConfigs;

import dev.quatavel.heal.listdialog.ListDialogs;

public final class ListDialogClickListener implements View.OnClickListener {
    // Selects which list of choices the click opens.
    public final int listType;
    /**
     * The page both supplies the arrays and owns the dialogs, and each case builds its listener
     * from it.
     */
    public final AddFamilyMemberTwoFragment fragment;

    public ListDialogClickListener(AddFamilyMemberTwoFragment addFamilyMemberTwoFragment, int i) {
        this.listType = i;
        this.fragment = addFamilyMemberTwoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // A listType of 6, -1 or any value outside 0 to 5 falls to the default branch and shows
        // the NRC types.
        switch (this.listType) {
            case 0: {
                String[] items = fragment.getChildTitles();
                ArrayList arrayList = new ArrayList<>();
                // toCollection appends each array element, in order, to arrayList and returns that
                // same list, so the ignored return value loses nothing.
                ArraysKt.toCollection(items, arrayList);
                // The second DialogConfigs argument is true only in cases 0, 1 and 3 and false in
                // the others.
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, true, "Search..", 0);
                // Using the child fragment manager ties the dialog to this page rather than to the
                // activity.
                FragmentManager manager = fragment.getChildFragmentManager();
                // Each case pairs its list with a listener of its own, so copying a case without
                // changing the listener would send the pick to the other field's listener.
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new AddFamilyMemberTwoFragment.NameTitleSelectListener(fragment));
                return;
            }
            case 1: {
                String[] items = fragment.getFatherTitles();
                ArrayList arrayList = new ArrayList<>();
                ArraysKt.toCollection(items, arrayList);
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, true, "Search..", 0);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new AddFamilyMemberTwoFragment.FatherNameTitleSelectListener(fragment));
                return;
            }
            case 2: {
                String[] items = fragment.getRelationships();
                ArrayList arrayList = new ArrayList<>();
                ArraysKt.toCollection(items, arrayList);
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, false, "Search..", 0);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new AddFamilyMemberTwoFragment.RelationshipSelectListener(fragment));
                return;
            }
            case 3: {
                // Nationality is the list the backend gave the page; the other lists are the page's
                // resource arrays.
                String[] items = fragment.getNationalities();
                ArrayList arrayList = new ArrayList<>();
                ArraysKt.toCollection(items, arrayList);
                // Nationality is the only list with its own hint text.
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, true, "Search Nationality", 0);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new AddFamilyMemberTwoFragment.NationalitySelectListener(fragment));
                return;
            }
            case 4: {
                String[] items = fragment.getGenders();
                ArrayList arrayList = new ArrayList<>();
                ArraysKt.toCollection(items, arrayList);
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, false, "Search...", 0);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new AddFamilyMemberTwoFragment.GenderSelectListener(fragment));
                return;
            }
            case 5: {
                String[] items = fragment.getIdTypes();
                ArrayList arrayList = new ArrayList<>();
                ArraysKt.toCollection(items, arrayList);
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, false, "Search...", 0);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new AddFamilyMemberTwoFragment.IdTypeSelectListener(fragment));
                return;
            }
            default: {
                String[] items = fragment.getNrcTypes();
                ArrayList arrayList = new ArrayList<>();
                ArraysKt.toCollection(items, arrayList);
                // Only this list has no search hint; every other case passes one.
                // The text style is the default (0) in every case.
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, false, null, 0);
                FragmentManager manager = fragment.getChildFragmentManager();
                // As in every branch, the method returns right after showing one dialog, so a
                // click opens exactly one.
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new AddFamilyMemberTwoFragment.NrcTypeSelectListener(fragment));
                return;
            }
        }
    }
}
