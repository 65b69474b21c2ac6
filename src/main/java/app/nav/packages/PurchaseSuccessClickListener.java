/*
 * Handles a click on a button of an AlertDialog shown for PurchasePackageSuccessFragment. The
 * action depends on the kind given to the constructor, and both actions dismiss the dialog first.
 * Kind 0 builds an ActivatePackageQuery from the purchase package id and patient id in the
 * fragment's navigation arguments. It then hands the query to the fragment's
 * MyPackageDetailViewModel. Any other kind pops the fragment's navigation back stack.
 */
package app.nav.packages;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import belmedex.usecase.ActivatePackageQuery;

import dev.quatavel.heal.features.home.belmedex.PurchasePackageSuccessFragment;
import dev.quatavel.heal.features.mypackage.detail.MyPackageDetailViewModel;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class PurchaseSuccessClickListener implements View.OnClickListener {
    public final int $kind;
    public final AlertDialog $dialog;
    public final PurchasePackageSuccessFragment this$0;

    /**
     * kind picks the action: 0 activates the package, and any other number navigates back.
     */
    public PurchaseSuccessClickListener(AlertDialog dialog, PurchasePackageSuccessFragment purchasePackageSuccessFragment, int kind) {
        this.$kind = kind;
        this.$dialog = dialog;
        this.this$0 = purchasePackageSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$kind) {
            case 0: {
                AlertDialog dialog = this.$dialog;
                PurchasePackageSuccessFragment purchasePackageSuccessFragment = this.this$0;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(purchasePackageSuccessFragment, "this$0");
                dialog.dismiss();
                // Both ids come from the success data the fragment was opened with.
                // ActivatePackageQuery takes purchasePackageId first and patientId second, so the
                // argument order matters.
                final long patientId = purchasePackageSuccessFragment.getNavArgs().successUiData.getPatientId();
                final long purchasePackageId = purchasePackageSuccessFragment.getNavArgs().successUiData.getPurchasePackageId();
                final ActivatePackageQuery activatePackageQuery = new ActivatePackageQuery(purchasePackageId, patientId);
                purchasePackageSuccessFragment.getMyPackageDetailViewModel().activatePackage(activatePackageQuery);
                return;
            }
            default: {
                AlertDialog dialog = this.$dialog;
                PurchasePackageSuccessFragment purchasePackageSuccessFragment = this.this$0;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(purchasePackageSuccessFragment, "this$0");
                dialog.dismiss();
                // findNavController throws IllegalStateException if the fragment is not inside a
                // NavHostFragment hierarchy.
                NavHostFragment.findNavController(purchasePackageSuccessFragment).popBackStack();
                return;
            }
        }
    }
}
