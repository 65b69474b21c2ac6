/*
 * Click handler for the onboarding screen, where actionId picks what happens. Value 0 opens terms
 * and conditions, 2 opens the language change bottom sheet through BuilderHelpers, 3 opens login
 * and any other value opens the consent form. Value 1 toggles the terms checkbox instead of
 * navigating. Each navigation uses the NavController found from the fragment, so the fragment must
 * still be attached to a navigation host.
 */
package app.onboarding2;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.navigation.NavOptions;

import app.binding.FragmentOnBoardingBinding;

import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.onboarding.OnBoardingFragment;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class OnBoardingClickListener implements View.OnClickListener {
    public final int actionId;
    public final OnBoardingFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                OnBoardingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle args = new Bundle();
                // An empty Bundle and null NavOptions are passed, so this click supplies no
                // arguments to the destination.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_onBoardingFragment_to_termsAndConditionsFragment, args, (NavOptions) null);
                return;
            }
            case 1: {
                OnBoardingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.binding;
                // The checkbox is set to the opposite of fragment.termsChecked, not of its own
                // current state: termsChecked false checks it, and true unchecks it. The binding
                // must be non-null, or checkNotNull throws before the checkbox is touched.
                Intrinsics.checkNotNull(binding);
                ((CheckBox) ((FragmentOnBoardingBinding) binding).layoutTnc.cbAgree).setChecked(!fragment.termsChecked);
                return;
            }
            case 2: {
                OnBoardingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BuilderHelpers.navigate(NavHostFragment.findNavController(fragment), R.id.action_onBoardingFragment_to_languageChangeBottomSheetFragment, null);
                return;
            }
            case 3: {
                OnBoardingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle args = new Bundle();
                NavHostFragment.findNavController(fragment).navigate(R.id.action_onBoardingFragment_to_loginFragment, args, (NavOptions) null);
                return;
            }
            default: {
                OnBoardingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle args = new Bundle();
                NavHostFragment.findNavController(fragment).navigate(R.id.action_onBoardingFragment_to_consentFormFragment, args, (NavOptions) null);
                return;
            }
        }
    }

    public OnBoardingClickListener(OnBoardingFragment onBoardingFragment, int i) {
        this.actionId = i;
        this.fragment = onBoardingFragment;
    }
}
