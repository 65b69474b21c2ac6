/*
 * Dismisses the ad splash dialog fragment on a click: both switch branches make the same
 * dismissInternal(false, false) call on the stored fragment, so the kind value never changes the
 * outcome.
 */
package app.ads.splash;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import dev.quatavel.heal.features.advertisement.AdsSplashScreenDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AdsDialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be non-null, because the this$0 check throws before any dismissal if it is null.
     */
    public final AdsSplashScreenDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissInternal(false, false);
                return;
            default:
                DialogFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.dismissInternal(false, false);
                return;
        }
    }

    /**
     * The kind is stored as given, and no value is rejected.
     */
    public AdsDialogClickListener(AdsSplashScreenDialogFragment adsSplashScreenDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = adsSplashScreenDialogFragment;
    }
}
