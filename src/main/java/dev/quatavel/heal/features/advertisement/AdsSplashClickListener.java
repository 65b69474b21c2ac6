/*
 * Turns a view click into one of two actions on an AdsSplashScreenFragment, picked by the integer
 * given at construction. Action 0 sets the fragment's status value to SKIP. Any other value first
 * sets the dialog-shown flag to true and then starts a coroutine in the fragment's lifecycle scope
 * that runs checkAuthentication.
 */
package dev.quatavel.heal.features.advertisement;

import android.view.View;

import dev.quatavel.heal.features.splashscreen.SplashScreenActivity;

import kotlin.jvm.internal.Intrinsics;



import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AdsSplashClickListener implements View.OnClickListener {
    public final int action;
    public final AdsSplashScreenFragment fragment;

    // action selects which of the fragment's two click handlers runs
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                AdsSplashScreenFragment fragment = this.fragment;
                int zeroIndex = AdsSplashScreenFragment.zeroIndex;
                // Fails fast with an exception if the captured fragment is null, before any state
                // is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getStatusState().setValue(SplashScreenActivity.Status.SKIP);
                return;
            default:
                AdsSplashScreenFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.getDialogShown().setValue(Boolean.TRUE);
                // The dialog flag is set before the launch, so it is already true when
                // checkAuthentication starts. Tying the coroutine to the lifecycle scope means it
                // is cancelled when the fragment's lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CheckAuthenticationKt.checkAuthentication(scope, fragment2, continuation));
                return;
        }
    }

    public AdsSplashClickListener(AdsSplashScreenFragment fragment, int action2) {
        // Only 0 selects the skip path; 1, 2 or any other value all reach the authentication path.
        this.action = action2;
        this.fragment = fragment;
    }
}
