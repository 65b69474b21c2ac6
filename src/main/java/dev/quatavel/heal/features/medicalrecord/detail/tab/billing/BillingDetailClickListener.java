/*
 * Handles the billing detail screen's clicks. Type 0 requests the invoice document download, and
 * any other type steps back in navigation.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.billing;

import android.app.Dialog;
import android.view.View;


import androidx.navigation.fragment.NavHostFragment;

public final class BillingDetailClickListener implements View.OnClickListener {
    public final int type;
    public final BillingDetailFragment fragment;

    public BillingDetailClickListener(BillingDetailFragment billingDetailFragment, int type) {
        this.type = type;
        this.fragment = billingDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BillingDetailFragment billingDetailFragment = this.fragment;
                // An empty invoice id makes the click do nothing: no dialog and no download.
                if (billingDetailFragment.getNavArgs().invoiceId.length() > 0) {
                    Dialog dialog = billingDetailFragment.progressDialog;
                    // The dialog may be absent; the download still starts without it.
                    if (dialog != null) {
                        dialog.show();
                    }
                    BillingDetailViewModel viewModel = billingDetailFragment.getViewModel();
                    String invoiceId = billingDetailFragment.getNavArgs().invoiceId;
                    String referredBy = billingDetailFragment.getNavArgs().referredBy;
                    // The loading flag is set to true before the download request begins, not
                    // after.
                    viewModel.get_documentLoading().setValue(Boolean.TRUE);
                    viewModel.downloadBillingDocument(invoiceId, referredBy);
                    return;
                }
                return;
            default:
                BillingDetailFragment billingDetailFragment2 = this.fragment;
                // Pops the NavController back stack, leaving this screen.
                NavHostFragment.findNavController(billingDetailFragment2).popBackStack();
                return;
        }
    }
}
