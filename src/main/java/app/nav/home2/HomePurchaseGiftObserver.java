/*
 * Lifecycle Observer whose type picks one of three reactions to a new String value on the home
 * purchase gift screen. For every type, a null value does nothing. A non-null value first hides
 * the loading progress bar. Then it is shown as an error dialog with an OK label (type 0),
 * launched through the fragment's resultLauncher (type 1), or launched through
 * secondaryResultLauncher (any other type). The binding and fragment are captured at construction
 * and reused on every change.
 */
package app.nav.home2;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.binding.PurchaseGiftPackageBinding;
import app.ui2.ViewExtensionsKt;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.features.home.belmedex.gift.HomePurchaseGiftFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomePurchaseGiftObserver implements Observer {
    // 0: show the error message; 1 and others: hand the value to one of the fragment's launchers
    public final int type;
    /**
     * Supplies the pbLoading progress bar that every non-null value hides.
     */
    public final PurchaseGiftPackageBinding binding;
    public final HomePurchaseGiftFragment fragment;

    public HomePurchaseGiftObserver(PurchaseGiftPackageBinding binding, HomePurchaseGiftFragment homePurchaseGiftFragment, int type) {
        this.type = type;
        this.binding = binding;
        this.fragment = homePurchaseGiftFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                PurchaseGiftPackageBinding purchaseGiftPackageBinding = this.binding;
                Fragment owner = this.fragment;
                // The unchecked cast requires the observed data to be a String; any other type
                // throws ClassCastException.
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(purchaseGiftPackageBinding, "$this_collectFlows");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (message != null) {
                    ProgressBar progressBar = purchaseGiftPackageBinding.pbLoading;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
                    // Hidden before the dialog so the spinner does not stay visible behind the
                    // error message.
                    ViewExtensionsKt.hideGone(progressBar);
                    Context requireContext = owner.requireContext();
                    String string = owner.getString(R.string.lbl_ok);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_ok)");
                    AppExtensionsKt.showErrorMessage(requireContext, message, string);
                    return;
                }
                return;
            }
            case 1: {
                PurchaseGiftPackageBinding purchaseGiftPackageBinding = this.binding;
                HomePurchaseGiftFragment owner = this.fragment;
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(purchaseGiftPackageBinding, "$this_collectFlows");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (value != null) {
                    ProgressBar progressBar = purchaseGiftPackageBinding.pbLoading;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
                    ViewExtensionsKt.hideGone(progressBar);
                    // The string is passed to launch unchanged. What happens next is set where
                    // resultLauncher is registered.
                    owner.resultLauncher.launch(value);
                    return;
                }
                return;
            }
            // Every type other than 0 and 1, such as 2, lands here and uses the secondary
            // launcher.
            default: {
                PurchaseGiftPackageBinding purchaseGiftPackageBinding = this.binding;
                HomePurchaseGiftFragment owner = this.fragment;
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(purchaseGiftPackageBinding, "$this_collectFlows");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (value != null) {
                    ProgressBar progressBar = purchaseGiftPackageBinding.pbLoading;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
                    ViewExtensionsKt.hideGone(progressBar);
                    owner.secondaryResultLauncher.launch(value);
                    return;
                }
                return;
            }
        }
    }
}
