/*
 * Click handler for the buttons of an AlertDialog raised by the add-family-member dialog fragment;
 * the action code fixed at construction picks what a click does. Code 2 advances the fragment's
 * pager by one page. Every other code leaves through popBackStack, and every branch ends by
 * dismissing the alert.
 */
package app.model.family;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.AddFamilyMemberDialogBinding;

import dev.quatavel.heal.features.profile.familymember.AddFamilyMemberDialogFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class FamilyMemberDialogClickListener implements View.OnClickListener{
    public final int action;
    public final AddFamilyMemberDialogFragment fragment;
    public final AlertDialog dialog;

    public FamilyMemberDialogClickListener(AddFamilyMemberDialogFragment fragment, AlertDialog dialog, int action){
        this.action=action;
        this.fragment=fragment;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View view){
        // action selects which dialog button this listener serves
        switch(this.action){
            // Case 0 resets the view model data before the popBackStack call and dismissal. Case 1 does the
            // same but keeps the entered data.
            case 0:
                this.fragment.getViewModel().resetData();
                NavHostFragment.findNavController(this.fragment).popBackStack();
                this.dialog.dismiss();
                return;
            case 1:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                this.dialog.dismiss();
                return;
            case 2:{
                // move the pager on to the next step
                ViewPager2 viewPager=((AddFamilyMemberDialogBinding)this.fragment.binding).viewPager;
                // The target is the current index plus one, e.g. page 1 to page 2; passing true
                // animates the change.
                viewPager.setCurrentItem(((AddFamilyMemberDialogBinding)this.fragment.binding).viewPager.getCurrentItem()+1, true);
                this.dialog.dismiss();
                return;
            }
            // Any code other than 0, 1 or 2 resets the data as code 0 does, and also sets
            // isProcessing to false before leaving.
            default:
                this.fragment.getViewModel().resetData();
                this.fragment.getViewModel().isProcessing.setValue(Boolean.FALSE);
                NavHostFragment.findNavController(this.fragment).popBackStack();
                this.dialog.dismiss();
        }
    }

}
