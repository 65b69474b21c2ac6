/*
 * Handles the buttons of a dialog tied to the splash ad fragment. Kinds 0 and 1 open the Play
 * Store through NavHelper with the fragment's context, and any other kind sets the fragment's
 * status state to GO. Every branch then dismisses the dialog.
 */
package app.ads.splash;

import android.content.DialogInterface;

import dev.quatavel.heal.features.advertisement.AdsSplashScreenFragment;
import dev.quatavel.heal.features.splashscreen.SplashScreenActivity;

import kotlin.jvm.internal.Intrinsics;

import dev.quatavel.heal.helper.NavHelper;

public final class AdsSplashClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AdsSplashScreenFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                AdsSplashScreenFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this branch needs the fragment to be attached when the button is pressed.
                NavHelper.openPlayStore(fragment.requireContext());
                dialogInterface.dismiss();
                return;
            case 1:
                AdsSplashScreenFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                NavHelper.openPlayStore(fragment2.requireContext());
                dialogInterface.dismiss();
                return;
            default:
                AdsSplashScreenFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // Other kinds, such as 2, skip the store and move the status to GO before the
                // dialog closes.
                fragment3.getStatusState().setValue(SplashScreenActivity.Status.GO);
                dialogInterface.dismiss();
                return;
        }
    }

    public AdsSplashClickListener(AdsSplashScreenFragment adsSplashScreenFragment, int kind) {
        this.kind = kind;
        this.fragment = adsSplashScreenFragment;
    }
}
