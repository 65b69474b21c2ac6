/*
 * Handles the two clicks on the package screen. The mode given at construction picks what a click
 * does, and both modes go through the fragment's navigation controller.
 */
package mypackage.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;


import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.mypackage.MyPackageFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class MyPackageClickListener implements android.view.View.OnClickListener{

    public final MyPackageFragment fragment;
    public final int mode;

    public MyPackageClickListener(MyPackageFragment myPackageFragment, int i) {
        this.mode = i;
        this.fragment = myPackageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyPackageFragment fragment=this.fragment;
        // Mode 0 returns to the previous destination. Every other value opens the package search
        // screen.
        switch (mode){
            case 0:
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            default:
                NavController findNavController = NavHostFragment.findNavController(fragment);
                // Unboxing a null userId throws NullPointerException, so the fragment must set it
                // before this click. The value is passed under the patient_id key.
                Long userId = fragment.userId;
                long longValue = userId.longValue();
                Bundle bundle = new Bundle();
                bundle.putLong("patient_id", longValue);
                findNavController.navigate(R.id.action_myPackageFragment_to_myPackageSearchFragment, bundle, null);
                break;
        }

    }
}
