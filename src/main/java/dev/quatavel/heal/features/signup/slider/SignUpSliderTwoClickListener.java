/*
 * Opens one of four searchable list dialogs for address fields of a sign-up fragment, choosing the
 * array and callback by the index fixed at construction. Each branch copies a string array from
 * the fragment into a new list, wraps it in DialogConfigs with its own search hint and shows it on
 * the fragment's child fragment manager. The callbacks receive the binding passed in here, and all
 * but the township callback also receive the fragment.
 */
package dev.quatavel.heal.features.signup.slider;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import binding.SignUpSliderTwoBinding;

import dev.quatavel.heal.listdialog.ListDialogs;

import java.util.ArrayList;

import kotlin.collections.ArraysKt___ArraysKt;

import app.listdialog.DialogConfigs;

public final class SignUpSliderTwoClickListener implements View.OnClickListener {
    /**
     * Values 0 to 2 pick country, state or city; any other value opens the township dialog.
     */
    public final int index;
    public final SignUpSliderTwoFragment fragment;
    /**
     * Held only so it can be passed on to the selection callbacks.
     */
    public final SignUpSliderTwoBinding binding;

    public SignUpSliderTwoClickListener(SignUpSliderTwoFragment signUpSliderTwoFragment, SignUpSliderTwoBinding binding, int i) {
        this.index = i;
        this.fragment = signUpSliderTwoFragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Each index opens a searchable list dialog for a different address field.
        switch (this.index) {
            case 0:
                {
                    // Read at click time, so the dialog lists the array's current contents in
                    // order, duplicates included.
                    String[] items = this.fragment.countries;
                    ArrayList list = new ArrayList<>();
                    ArraysKt___ArraysKt.toCollection(items, list);
                    DialogConfigs config = new DialogConfigs<>(list, true, "Search Country", 0, 8, null);
                    FragmentManager manager = this.fragment.getChildFragmentManager();
                    // The callback gets both the fragment and the binding so the result can reach
                    // either.
                    ListDialogs.show(manager, config, new SignUpSliderTwoFragment$setupListeners$1$1(this.fragment, this.binding));
                    return;
                }
            case 1:
                {
                    // Same flow as the country branch, drawing on the fragment's states array.
                    String[] items = this.fragment.states;
                    ArrayList list = new ArrayList<>();
                    ArraysKt___ArraysKt.toCollection(items, list);
                    DialogConfigs config = new DialogConfigs<>(list, true, "Search State", 0, 8, null);
                    FragmentManager manager = this.fragment.getChildFragmentManager();
                    ListDialogs.show(manager, config, new SignUpSliderTwoFragment$setupListeners$2$1(this.fragment, this.binding));
                    return;
                }
            case 2:
                {
                    // Same flow again, using the cities array.
                    String[] items = this.fragment.cities;
                    ArrayList list = new ArrayList<>();
                    ArraysKt___ArraysKt.toCollection(items, list);
                    DialogConfigs config = new DialogConfigs<>(list, true, "Search City", 0, 8, null);
                    FragmentManager manager = this.fragment.getChildFragmentManager();
                    ListDialogs.show(manager, config, new SignUpSliderTwoFragment$setupListeners$3$1(this.fragment, this.binding));
                    return;
                }
            default:
                {
                    // Default branch: index 3 and any other unmatched index end up here.
                    String[] items = this.fragment.townships;
                    ArrayList list = new ArrayList<>();
                    ArraysKt___ArraysKt.toCollection(items, list);
                    DialogConfigs config = new DialogConfigs<>(list, true, "Search Township", 0, 8, null);
                    FragmentManager manager = this.fragment.getChildFragmentManager();
                    // Unlike the other three, this callback is built from the binding alone,
                    // without the fragment.
                    ListDialogs.show(manager, config, new SignUpSliderTwoFragment$setupListeners$4$1(this.binding));
                    return;
                }
        }
    }
}
