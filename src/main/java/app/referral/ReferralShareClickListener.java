/*
 * Click handler for the referee list screen whose action depends on the type code given at
 * construction. Type 0 opens the system share chooser with a plain-text message that embeds the
 * user's referral code. Any other value pops the navigation back stack.
 */
package app.referral;

import android.view.View;

import androidx.core.app.ShareCompat;

import dev.quatavel.heal.features.referral.history.RefereeListFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class ReferralShareClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final RefereeListFragment fragment;

    public ReferralShareClickListener(RefereeListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                {
                    RefereeListFragment fragment = this.fragment;
                    int index = RefereeListFragment.INITIAL_INDEX;
                    // The code is read from the fragment's navigation arguments at click time.
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the click arrives.
                    new ShareCompat.IntentBuilder(fragment.requireContext()).setType("text/plain").setChooserTitle("Share Referral Code").setText("Here is my invitation code - '" + ((RefereeListArgs) fragment.navArgs.getValue()).referCode + "' \n Get our Example Health app through this link get some reward. \nour app store link or play store link: https://onelink.to/example").startChooser();
                    return;
                }
            default:
                {
                    RefereeListFragment fragment = this.fragment;
                    int index = RefereeListFragment.INITIAL_INDEX;
                    // popBackStack returns false and changes nothing when there is no destination
                    // to pop back to.
                    NavHostFragment.findNavController(fragment).popBackStack();
                    return;
                }
        }
    }
}
