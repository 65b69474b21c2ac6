/*
 * Click listener for the package search screen, where the action code picks the behaviour. Code 0
 * goes back. Every other value opens the date-selection sheet, passing it the date option labels
 * and the filter's current date position.
 */
package ui.mypackage;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.mypackage.search.MyPackageSearchFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class MyPackageSearchClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every non-zero code opens the date sheet.
     */
    public final int action;
    public final MyPackageSearchFragment fragment;

    public MyPackageSearchClickListener(MyPackageSearchFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MyPackageSearchFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            default:
                // Open the date sheet with the options and the current position
                NavController controller = NavHostFragment.findNavController(fragment);
                String[] dateOptions = fragment.getDateArr();
                int position = fragment.getViewModel().getFilter().getDatePosition();
                Bundle bundle = new Bundle();
                // "string_array" and "position" are the keys
                // MyPackageSelectDateSheetFragmentArgs.fromBundle requires, and it throws if
                // either is absent.
                bundle.putStringArray("string_array", dateOptions);
                bundle.putInt("position", position);
                controller.navigate(R.id.action_myPackageSearchFragment_to_myPackageSelectDateSheetFragment2, bundle, null);
                return;
        }
    }
}
