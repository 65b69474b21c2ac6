/*
 * Shared click handler for several unrelated screens. The constructor takes a plain Fragment and
 * an actionId, and onClick casts that fragment to the type the actionId expects. Actions 0, 1, 2
 * and 5 navigate up from the paging, app share, user guide and terms screens. Action 3 moves from
 * email OTP verification to the send-email step, 4 delegates to the send-email fragment, and any
 * other value dismisses a search list dialog. The pairing of fragment and actionId is fixed at
 * construction and is checked only by the cast.
 */
package app.navargs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingFragment;
import dev.quatavel.heal.features.setting.appshare.AppShareFragment;
import dev.quatavel.heal.features.setting.userguide.UserGuideFragment;
import dev.quatavel.heal.features.signup.verification.OtpVerificationWithEmailFragment;
import dev.quatavel.heal.features.signup.verification.OtpVerificationWithSendEmailFragment;
import dev.quatavel.heal.features.termsandconditions.TermsAndConditionsFragment;
import dev.quatavel.heal.listdialog.SearchListDialogFragment;

import kotlin.jvm.internal.Intrinsics;


import androidx.navigation.fragment.NavHostFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int actionId;

    @Override
    public final void onClick(View view) {
        // If the fragment is the wrong type for the given actionId, the cast throws
        // ClassCastException at click time, not at construction.
        switch (this.actionId) {
            case 0: {
                ServiceDoctorPagingFragment pagingFragment = (ServiceDoctorPagingFragment) this.fragment;
                Intrinsics.checkNotNullParameter(pagingFragment, "this$0");
                NavHostFragment.findNavController(pagingFragment).navigateUp();
                return;
            }
            case 1: {
                AppShareFragment appShareFragment = (AppShareFragment) this.fragment;
                Intrinsics.checkNotNullParameter(appShareFragment, "this$0");
                NavHostFragment.findNavController(appShareFragment).navigateUp();
                return;
            }
            case 2: {
                UserGuideFragment userGuideFragment = (UserGuideFragment) this.fragment;
                int flag = 0;
                Intrinsics.checkNotNullParameter(userGuideFragment, "this$0");
                NavHostFragment.findNavController(userGuideFragment).navigateUp();
                return;
            }
            case 3: {
                OtpVerificationWithEmailFragment otpVerificationFragment = (OtpVerificationWithEmailFragment) this.fragment;
                int flag = OtpVerificationWithEmailFragment.stableMarker;
                Intrinsics.checkNotNullParameter(otpVerificationFragment, "this$0");
                NavController navController = NavHostFragment.findNavController(otpVerificationFragment);
                // The email is read from this fragment's navigation arguments and forwarded under
                // the key "email", so the destination must read its argument with that same key.
                String email = otpVerificationFragment.navArgs.getValue().email;
                Intrinsics.checkNotNullParameter(email, "email");
                Bundle bundle = new Bundle();
                bundle.putString("email", email);
                // NavOptions is null, so only the action's own settings from the navigation graph
                // apply.
                navController.navigate(R.id.action_otpVerificationWithEmail_to_otpVerificationWithSendEmail, bundle, (NavOptions) null);
                return;
            }
            case 4:
                // No null check or navigation happens here; the static method receives the
                // fragment and does all of the work.
                OtpVerificationWithSendEmailFragment.sendEmailOtp((OtpVerificationWithSendEmailFragment) this.fragment);
                return;
            case 5: {
                TermsAndConditionsFragment termsFragment = (TermsAndConditionsFragment) this.fragment;
                int flag = TermsAndConditionsFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(termsFragment, "this$0");
                NavHostFragment.findNavController(termsFragment).navigateUp();
                return;
            }
            default: {
                SearchListDialogFragment dialogFragment = (SearchListDialogFragment) this.fragment;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // This fragment is a dialog, so it is dismissed instead of navigating up.
                dialogFragment.dismiss();
                return;
            }
        }
    }

    public NavigationClickListener(Fragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }
}
