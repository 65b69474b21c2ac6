/*
 * Opens one of four searchable list dialogs for a sign-up fragment, picking the data source and
 * selection callback by the index fixed at construction. Each branch copies a string array from
 * the fragment into a new list, wraps it in DialogConfigs and shows the dialog on the fragment's
 * child fragment manager, handing the choice to a listener class nested in the fragment.
 */
package dev.quatavel.heal.features.signup.slider;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import dev.quatavel.heal.listdialog.ListDialogs;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import app.listdialog.DialogConfigs;

public final class SignUpSliderOneClickListener implements View.OnClickListener {
    /**
     * Values 0 to 2 pick a specific field; any other value falls through to the nationality
     * dialog.
     */
    public final int index;
    public final SignUpSliderOneFragment fragment;

    public SignUpSliderOneClickListener(SignUpSliderOneFragment signUpSliderOneFragment, int i) {
        this.index = i;
        this.fragment = signUpSliderOneFragment;
    }

    @Override
    public final void onClick(View view) {
        // Each index opens a searchable list dialog for a different field.
        switch (this.index) {
            case 0:
                {
                    // Read straight from the fragment's field, so the dialog shows whatever the
                    // array holds at click time, in array order and with duplicates kept.
                    String[] items = this.fragment.searchableItems;
                    ArrayList list = new ArrayList<>();
                    ArraysKt.toCollection(items, list);
                    // The second argument is true here and for nationalities, but false for
                    // genders and marital statuses.
                    DialogConfigs config = new DialogConfigs<>(list, true, "Search..", 0);
                    // Using the child manager ties the dialog to this fragment rather than to the
                    // host activity.
                    FragmentManager manager = this.fragment.getChildFragmentManager();
                    ListDialogs.showSearchListDialogWithoutCancel(manager, config, new SignUpSliderOneFragment.NameTitleSelectListener(this.fragment));
                    return;
                }
            case 1:
                {
                    // The delegate's value is cast to a String array; any other type would throw a
                    // ClassCastException on this cast.
                    Object value = this.fragment.gendersDelegate.getValue();
                    String[] items = (String[]) value;
                    ArrayList list = new ArrayList<>();
                    ArraysKt.toCollection(items, list);
                    DialogConfigs config = new DialogConfigs<>(list, false, "Search..", 0);
                    FragmentManager manager = this.fragment.getChildFragmentManager();
                    ListDialogs.showSearchListDialogWithoutCancel(manager, config, new SignUpSliderOneFragment.GenderSelectListener(this.fragment));
                    return;
                }
            case 2:
                {
                    // Same flow as the gender branch, reading from the marital-status delegate
                    // instead.
                    Object value = this.fragment.martialStatusesDelegate.getValue();
                    String[] items = (String[]) value;
                    ArrayList list = new ArrayList<>();
                    ArraysKt.toCollection(items, list);
                    DialogConfigs config = new DialogConfigs<>(list, false, "Search..", 0);
                    FragmentManager manager = this.fragment.getChildFragmentManager();
                    ListDialogs.showSearchListDialogWithoutCancel(manager, config, new SignUpSliderOneFragment.MaritalStatusSelectListener(this.fragment));
                    return;
                }
            default:
                {
                    // Default branch: reached for index 3 and for any other unmatched index.
                    String[] items = this.fragment.nationalities;
                    ArrayList list = new ArrayList<>();
                    ArraysKt.toCollection(items, list);
                    DialogConfigs config = new DialogConfigs<>(list, true, "Search Nationality", 0);
                    FragmentManager manager = this.fragment.getChildFragmentManager();
                    ListDialogs.showSearchListDialogWithoutCancel(manager, config, new SignUpSliderOneFragment.NationalitySelectListener(this.fragment));
                    return;
                }
        }
    }
}
