/*
 * Handles a button press in a splash-screen dialog, with variant choosing the action for the
 * activity it was built with. Variants 0 and 1 open the Play Store, and any other value sets the
 * GO navigation status. Every branch dismisses the dialog afterwards.
 */
package app.splash;

import android.content.DialogInterface;

import dev.quatavel.heal.features.splashscreen.SplashScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    // 0 and 1 call openPlayStore, any other value sets the GO status
    public final int variant;
    public final SplashScreenActivity activity;

    public SplashDialogClickListener(SplashScreenActivity splashScreenActivity, int variant) {
        this.variant = variant;
        this.activity = splashScreenActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored; the action depends only on variant, fixed at
        // construction.
        switch (this.variant) {
            case 0: {
                SplashScreenActivity splashScreenActivity = this.activity;
                int index = SplashScreenActivity.placeholderIndex;
                Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
                // The dialog is dismissed only after openPlayStore returns.
                splashScreenActivity.openPlayStore();
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                SplashScreenActivity splashScreenActivity = this.activity;
                int index = SplashScreenActivity.placeholderIndex;
                Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
                splashScreenActivity.openPlayStore();
                dialogInterface.dismiss();
                return;
            }
            default: {
                SplashScreenActivity splashScreenActivity = this.activity;
                int index = SplashScreenActivity.placeholderIndex;
                Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
                // Setting GO on navigationStatus is what lets the splash flow continue, instead of
                // leaving the app.
                splashScreenActivity.navigationStatus.setValue(SplashScreenActivity.Status.GO);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
