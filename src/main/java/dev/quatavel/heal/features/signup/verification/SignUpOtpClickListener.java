/*
 * Click handler shared by the buttons of the sign-up OTP screen, where the action code given at
 * construction decides what a click does. Code 0 stops the countdown and goes back. Code 1 submits
 * the typed code, code 2 asks for a new code and restarts the countdown, and any other value opens
 * the email verification screen. Phone and email sign-ups are told apart by the type of the
 * nav-arg data, and each path calls the ViewModel with the matching identifier.
 */
package dev.quatavel.heal.features.signup.verification;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import databinding.FragmentOtpVerificationForSignUpBinding;

import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;



import kotlin.text.StringsKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class SignUpOtpClickListener implements View.OnClickListener {

    public final OtpVerificationForSignUpFragment fragment;

    /**
     * The action is fixed for the listener's life, so each button needs its own instance.
     */
    public SignUpOtpClickListener(OtpVerificationForSignUpFragment fragment, int action){
        this.action = action;
        this.fragment = fragment;
    }
    public final int action;
    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:{
                OtpVerificationForSignUpFragment otpVerificationForSignUpFragment = this.fragment;
                // cancel stops further ticks, and onFinish is then called by hand because a
                // cancelled CountDownTimer does not call it itself.
                otpVerificationForSignUpFragment.countDownTimer.cancel();
                otpVerificationForSignUpFragment.countDownTimer.onFinish();
                NavHostFragment.findNavController(otpVerificationForSignUpFragment).popBackStack();
            }break;
            case 1:{
                OtpVerificationForSignUpFragment otpVerificationForSignUpFragment = this.fragment;

                ViewBinding viewBinding = otpVerificationForSignUpFragment.binding;

                // String.valueOf turns null text into the string "null" instead of throwing.
                String otpNumber = String.valueOf(((FragmentOtpVerificationForSignUpBinding) viewBinding).edOtp.getText());
                SignUpNavArgs data = otpVerificationForSignUpFragment.getNavArgs().data;
                // Data of neither type sends nothing to verify.
                if (data instanceof SignUpNavArgs.PhoneData) {
                    // Only one leading zero is stripped: "0912" becomes "912", while "00912"
                    // becomes "0912".
                    otpVerificationForSignUpFragment.getViewModel().verifyOtp(StringsKt.removePrefix(((SignUpNavArgs.PhoneData) data).phoneNumber, "0"), otpNumber);
                } else if (data instanceof SignUpNavArgs.EmailData) {
                    otpVerificationForSignUpFragment.getViewModel().verifyOtp(((SignUpNavArgs.EmailData) data).email, otpNumber);
                }
            }break;
            case 2:{
                OtpVerificationForSignUpFragment otpVerificationForSignUpFragment = this.fragment;
                SignUpNavArgs data = otpVerificationForSignUpFragment.getNavArgs().data;
                if (data instanceof SignUpNavArgs.PhoneData) {
                    OtpVerificationSharedViewModel viewModel = otpVerificationForSignUpFragment.getViewModel();
                    String str = ((SignUpNavArgs.PhoneData) data).countryCode;
                    String phoneNumber = ((SignUpNavArgs.PhoneData) data).phoneNumber;
                    String formattedPhoneNumber = StringsKt.removePrefix(phoneNumber, "0");
                    viewModel.sendOtp(formattedPhoneNumber);
                } else if (data instanceof SignUpNavArgs.EmailData) {
                    otpVerificationForSignUpFragment.getViewModel().sendOtpToEmail(((SignUpNavArgs.EmailData) data).email);
                }
                // Runs for either type of data, and even when neither type matched.
                otpVerificationForSignUpFragment.startOtpCountdown();
            }break;
            default:{
                OtpVerificationForSignUpFragment otpVerificationForSignUpFragment = this.fragment;
                NavController navController = NavHostFragment.findNavController(otpVerificationForSignUpFragment);
                // Reads the separate email nav arg, not the email held inside data, and passes it
                // to the destination under the key "email".
                String str = otpVerificationForSignUpFragment.getNavArgs().email;
                Bundle bundle = new Bundle();
                bundle.putString("email", str);
                navController.navigate(R.id.action_otpVerificationFragmentForSignUp_to_otpVerificationWithEmail, bundle, null);
            }break;
        }
    }
}
