/*
 * Reacts to String values emitted for the gift-package purchase screen, with the branch chosen by
 * the type given at construction. Each branch ignores null and, for a non-null value, first hides
 * the screen's loading bar. Type 0 shows the value as an error message with an OK button. Type 1
 * passes it to the fragment's paymentLauncher, and any other type passes it to cardLauncher.
 */
package app.nav.gift;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.binding.PurchaseGiftPackageBinding;
import app.ui2.ViewExtensionsKt;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.features.belmedex.detail.gift.PurchaseGiftPackageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GiftPackageStateObserver implements Observer {
    /**
     * 0 selects the error dialog, 1 the payment launcher, and every other value the card launcher.
     */
    public final int type;
    public final PurchaseGiftPackageBinding binding;
    public final PurchaseGiftPackageFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                PurchaseGiftPackageBinding binding = this.binding;
                Fragment fragment = this.fragment;
                // The emitted object is cast to String, so this observer only fits streams of
                // String or null; any other type throws ClassCastException.
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(binding, "$this_collectFlows");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null emission does nothing, and the loading bar keeps its current visibility.
                if (message != null) {
                    ProgressBar pbLoading = binding.pbLoading;
                    Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
                    // The loading bar is hidden before the error dialog appears, so the spinner
                    // does not keep running beneath the message.
                    ViewExtensionsKt.hideGone(pbLoading);
                    Context context = fragment.requireContext();
                    String okLabel = fragment.getString(R.string.lbl_ok);
                    // The OK label comes from R.string.lbl_ok and is checked non-null before use.
                    Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.lbl_ok)");
                    AppExtensionsKt.showErrorMessage(context, message, okLabel);
                    return;
                }
                return;
            case 1:
                PurchaseGiftPackageBinding binding2 = this.binding;
                PurchaseGiftPackageFragment fragment2 = this.fragment;
                String message2 = (String) obj;
                Intrinsics.checkNotNullParameter(binding2, "$this_collectFlows");
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (message2 != null) {
                    ProgressBar pbLoading2 = binding2.pbLoading;
                    Intrinsics.checkNotNullExpressionValue(pbLoading2, "pbLoading");
                    ViewExtensionsKt.hideGone(pbLoading2);
                    // The emitted string itself is the only input handed to the payment launcher.
                    fragment2.paymentLauncher.launch(message2);
                    return;
                }
                return;
            default:
                PurchaseGiftPackageBinding binding3 = this.binding;
                PurchaseGiftPackageFragment fragment3 = this.fragment;
                String message3 = (String) obj;
                Intrinsics.checkNotNullParameter(binding3, "$this_collectFlows");
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                if (message3 != null) {
                    ProgressBar pbLoading3 = binding3.pbLoading;
                    Intrinsics.checkNotNullExpressionValue(pbLoading3, "pbLoading");
                    ViewExtensionsKt.hideGone(pbLoading3);
                    // Same pattern as type 1, but the value goes to cardLauncher instead.
                    fragment3.cardLauncher.launch(message3);
                    return;
                }
                return;
        }
    }

    /**
     * Arguments come in the order binding, fragment, type; no null checks run until onChanged.
     */
    public GiftPackageStateObserver(PurchaseGiftPackageBinding purchaseGiftPackageBinding, PurchaseGiftPackageFragment purchaseGiftPackageFragment, int type) {
        this.type = type;
        this.binding = purchaseGiftPackageBinding;
        this.fragment = purchaseGiftPackageFragment;
    }
}
