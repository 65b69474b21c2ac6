/*
 * Handles two taps on the OTP verification screen, chosen by the type code. Code 0 stops the
 * fragment's countdown and goes back one destination. Any other value opens email OTP verification
 * with an empty Bundle and no navigation options.
 */
package app.otp;

import android.os.Bundle;
import android.view.View;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.verification.OtpVerificationFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class OtpClickHandler implements View.OnClickListener {

    public final OtpVerificationFragment fragment;
    public final int type;

    public OtpClickHandler(OtpVerificationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // onFinish is called by hand right after cancel so the finish handling still runs
                // before the screen is popped.
                fragment.countDownTimer.cancel();
                fragment.countDownTimer.onFinish();
                NavHostFragment.findNavController(fragment).popBackStack();

                break;
            default:
                Bundle bundle = new Bundle();
                NavHostFragment.findNavController(fragment).navigate(R.id.action_otpVerificationFragment_to_emailOtpVerificationFragment, bundle, null);

                break;
        }
    }
}
