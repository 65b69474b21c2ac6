/*
 * One observer class for two billing screens, where the type decides what its two held objects
 * are. For type 0 it fills the billing detail binding's text fields from a BillingDetail value.
 * For any other type it passes a non-null list to a coroutine launched in the billing fragment's
 * lifecycle scope. Null values are ignored in both cases, so the views keep what they showed
 * before.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.billing;

import androidx.lifecycle.Observer;

import app.binding.FragmentBillingBinding;
import binding.FragmentBillingDetailBinding;

import app.medical.BillingDetail;
import app.medical.BillingDetailData;

import java.util.List;


import dev.quatavel.heal.helper.NavHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class BillingObserver implements Observer {
    /**
     * Selects the branch in onChanged and decides how first and second are cast.
     */
    public final int type;
    /**
     * For type 0 this is the detail binding; for other types it is the BillingFragment.
     */
    public final Object first;
    /**
     * For type 0 this is the BillingDetailFragment; for other types it is the billing list
     * binding.
     */
    public final Object second;

    /**
     * The argument order must match the type, or the casts in onChanged fail with
     * ClassCastException.
     */
    public BillingObserver(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                FragmentBillingDetailBinding fragmentBillingDetailBinding = (FragmentBillingDetailBinding) this.first;
                BillingDetailFragment billingDetailFragment = (BillingDetailFragment) this.second;
                BillingDetail billingDetail = (BillingDetail) obj;
                // A null detail, or a detail whose data is null, leaves every field unchanged.
                if (billingDetail != null) {
                    BillingDetailData billingDetailData = billingDetail.data;
                    if (billingDetailData != null) {
                        fragmentBillingDetailBinding.nameText.setText(billingDetailData.name);
                        fragmentBillingDetailBinding.hrnText.setText(billingDetailData.hrn);
                        fragmentBillingDetailBinding.billNumberText.setText(billingDetailData.billNumber);
                        fragmentBillingDetailBinding.dateText.setText(billingDetailData.date);
                        // The referring name comes from the navigation arguments, not from the
                        // loaded data.
                        fragmentBillingDetailBinding.referredByText.setText(billingDetailFragment.getNavArgs().referredBy);
                        // Each of the seven amounts goes through NavHelper.formatAmount before it
                        // is shown.
                        fragmentBillingDetailBinding.grossAmountText.setText(NavHelper.formatAmount(billingDetailData.grossAmount));
                        fragmentBillingDetailBinding.discountAmountText.setText(NavHelper.formatAmount(billingDetailData.discountAmount));
                        fragmentBillingDetailBinding.netAmountText.setText(NavHelper.formatAmount(billingDetailData.netAmount));
                        fragmentBillingDetailBinding.payerAmountText.setText(NavHelper.formatAmount(billingDetailData.payerAmount));
                        fragmentBillingDetailBinding.patientAmountText.setText(NavHelper.formatAmount(billingDetailData.patientAmount));
                        fragmentBillingDetailBinding.receivedAmountText.setText(NavHelper.formatAmount(billingDetailData.receivedAmount));
                        fragmentBillingDetailBinding.balanceAmountText.setText(NavHelper.formatAmount(billingDetailData.balanceAmount));
                        return;
                    }
                    return;
                }
                return;
            default:
                BillingFragment billingFragment = (BillingFragment) this.first;
                FragmentBillingBinding fragmentBillingBinding = (FragmentBillingBinding) this.second;
                List list = (List) obj;
                if (list != null) {
                    // The block receives the list, fragment and binding it works with.
                    BillingFragment$implementObserver$1$1$1 block = new BillingFragment$implementObserver$1$1$1(list, billingFragment, fragmentBillingBinding, null);
                    // The lifecycle scope cancels the coroutine when the fragment's lifecycle is
                    // destroyed. EmptyCoroutineContext adds nothing to the scope's context, and
                    // DEFAULT start schedules it at once.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(billingFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                    return;
                }
                return;
        }
    }
}
