/*
 * Click handler for sign-up dialog buttons, where type picks one follow-up after the dialog is
 * dismissed. Two branches open the phone dialer through an ACTION_DIAL intent started from the
 * fragment. One navigates through the fragment's NavController to the home graph. The remaining
 * two delegate to showContactDialog or requestOtp on NewSignUpFragment.
 */
package app.signup.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.signup.NewSignUpFragment;

import androidx.appcompat.app.AlertDialog;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Handles signup-related dialog button actions; each dismisses the dialog first.
 * type=0: dial the phone number
 * type=1: navigate to home
 * type=2: show contact dialog
 * type=3: request OTP
 * otherwise: dial the phone number
 */
public final class SignUpDialogClickListener implements View.OnClickListener {

    public final int type;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final NewSignUpFragment fragment;

    public SignUpDialogClickListener(androidx.appcompat.app.AlertDialog dialog,
                                     NewSignUpFragment fragment,
                                     int type) {
        this.type = type;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                AlertDialog dialog2 = this.dialog;
                Fragment fragment2 = this.fragment;

                dialog2.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no call permission is needed.
                Intent intentAction = new Intent("android.intent.action.DIAL");
                intentAction.setData(Uri.parse("tel:09000000000"));
                fragment2.startActivity(intentAction);
                break;
            }
            case 1: {
                AlertDialog dialog2 = this.dialog;
                NewSignUpFragment fragment2 = this.fragment;

                dialog2.dismiss();
                // The empty Bundle means the destination gets no arguments, and null NavOptions
                // lets the action's own navigation options apply.
                Bundle bundle = new Bundle();
                NavHostFragment.findNavController(fragment2).navigate(
                        R.id.action_newSignUpFragment_to_home_nav_graph,
                        bundle, null
                );
                break;
            }
            case 2: {
                AlertDialog dialog2 = this.dialog;
                NewSignUpFragment fragment2 = this.fragment;

                dialog2.dismiss();
                fragment2.showContactDialog();
                break;
            }
            case 3: {
                AlertDialog dialog2 = this.dialog;
                NewSignUpFragment fragment2 = this.fragment;

                dialog2.dismiss();
                fragment2.requestOtp();
                break;
            }
            // This branch is identical to case 0, so any type outside 1 to 3, negatives included,
            // opens the dialer.
            default: {
                AlertDialog dialog2 = this.dialog;
                Fragment fragment2 = this.fragment;

                dialog2.dismiss();
                Intent intentAction2 = new Intent("android.intent.action.DIAL");
                intentAction2.setData(Uri.parse("tel:09000000000"));
                fragment2.startActivity(intentAction2);
                break;
            }
        }
    }
}
