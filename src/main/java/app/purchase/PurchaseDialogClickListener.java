/*
 * One click-listener class serves two dialog buttons on the purchase-success fragment, and the
 * action code picks the behaviour. Both branches first close the dialog. One branch then builds an
 * activation query from ids in the fragment's navigation args and hands it to the package detail
 * view model. The other branch pops the navigation back stack.
 */
package app.purchase;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dev.quatavel.heal.features.mypackage.detail.MyPackageDetailViewModel;
import dev.quatavel.heal.features.belmedex.PurchasePackageSuccessFragment;


import belmedex.usecase.ActivatePackageQuery;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDialogClickListener implements View.OnClickListener {
    // 0: activate the purchased package, otherwise navigate back
    public final int action;
    public final AlertDialog dialog;
    public final PurchasePackageSuccessFragment fragment;

    public PurchaseDialogClickListener(AlertDialog dialog, PurchasePackageSuccessFragment purchasePackageSuccessFragment, int i) {
        this.action = i;
        this.dialog = dialog;
        this.fragment = purchasePackageSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AlertDialog dialog = this.dialog;
        PurchasePackageSuccessFragment purchasePackageSuccessFragment = this.fragment;
        // Any code other than 0 takes the default branch, so 1, 2 or -1 all navigate back.
        switch (i) {
            case 0:
            int i2 = PurchasePackageSuccessFragment.INITIAL_STATE;
            // These checks throw NullPointerException on click if the listener was built with a
            // null dialog or fragment.
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            Intrinsics.checkNotNullParameter(purchasePackageSuccessFragment, "this$0");
            // The dialog is closed before the follow-up work in both branches.
            dialog.dismiss();
            long j = purchasePackageSuccessFragment.getArgs().successUiData.getPatientId();
            long j2 = purchasePackageSuccessFragment.getArgs().successUiData.getPurchasePackageId();
            // The purchase package id comes first and the patient id second. Swapping them would
            // activate the wrong record.
            ActivatePackageQuery activatePackageQuery = new ActivatePackageQuery(j2, j);
            purchasePackageSuccessFragment.getPackageDetailViewModel().activatePackage(activatePackageQuery);
            return;
            default:
            int i3 = PurchasePackageSuccessFragment.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            Intrinsics.checkNotNullParameter(purchasePackageSuccessFragment, "this$0");
            dialog.dismiss();
            // popBackStack returns the user to the previous destination in this fragment's
            // navigation host.
            NavHostFragment.findNavController(purchasePackageSuccessFragment).popBackStack();
            return;
        }
    }
}
