/*
 * Handles taps on the about screen, with one listener instance per button, each picked by an
 * integer action code fixed at construction. Each tap asks the navigation controller of the held
 * AboutFragment to leave the screen or to open a follow-on page.
 */
package about;

import android.os.Bundle;
import android.view.View;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.about.AboutFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class AboutClickListener implements View.OnClickListener {
    public final int action;
    public final AboutFragment fragment;

    public AboutClickListener(AboutFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 goes back and 1 opens the terms page; every other value, such as 2 or -1, opens
        // the consent form. Each forward move carries an empty Bundle.
        switch (this.action) {
            case 0:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            case 1:
                Bundle bundle = new Bundle();
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_aboutFragment_to_termsAndConditionsFragment, bundle, null);
                return;
            default:
                Bundle bundle2 = new Bundle();
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_aboutFragment_to_consentFormFragment, bundle2, null);
                return;
        }
    }
}
