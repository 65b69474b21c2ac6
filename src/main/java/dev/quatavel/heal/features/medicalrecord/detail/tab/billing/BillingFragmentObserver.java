/*
 * Reacts to observed values for the billing fragment, and the type field picks the branch. With
 * type 0, a non-null error message is shown in an alert dialog with an OK label. With any other
 * type, the received MedicalRecordDetailParam starts a coroutine in the fragment's lifecycle
 * scope.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.billing;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.punhlaing.healapp.R;


import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.domain.medicalrecord.model.MedicalRecordDetailParam;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class BillingFragmentObserver implements Observer {
    public final int type;
    public final BillingFragment fragment;

    public BillingFragmentObserver(BillingFragment billingFragment, int i) {
        this.type = i;
        this.fragment = billingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                Fragment billingFragment = this.fragment;
                String message = (String) obj;
                // A null message is ignored, so clearing the source shows no dialog.
                if (message != null) {
                    String okLabel = billingFragment.getString(R.string.lbl_ok);
                    AppExtensionsKt.showAlertDialog(billingFragment.requireContext(), R.style.AlertDialogTheme,
                            new BillingFragment$showErrorMessage$1(message, okLabel));
                }
                return;
            }
            default: {
                BillingFragment billingFragment = this.fragment;
                MedicalRecordDetailParam param = (MedicalRecordDetailParam) obj;
                // The lifecycle scope cancels this coroutine when the fragment's lifecycle is
                // destroyed; DEFAULT start schedules it at once, and param is passed on without a
                // null check.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(billingFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new BillingFragment$implementObserver$4$1(billingFragment, param, null));
                return;
            }
        }
    }
}
