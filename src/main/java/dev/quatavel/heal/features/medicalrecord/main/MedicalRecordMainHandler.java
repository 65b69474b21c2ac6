/*
 * Reacts to error messages and pull-to-refresh gestures on behalf of one
 * MedicalRecordMainFragment. Error strings arrive through onChanged and become a themed alert
 * dialog. A swipe launches refreshMedicalRecord in the fragment's lifecycle scope.
 */
package dev.quatavel.heal.features.medicalrecord.main;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;

import kotlin.text.StringsKt;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class MedicalRecordMainHandler implements Observer, SwipeRefreshLayout.OnRefreshListener {

    public final MedicalRecordMainFragment fragment;


    public MedicalRecordMainHandler(MedicalRecordMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        MedicalRecordMainFragment fragment = this.fragment;
        // Observed values must be strings, since anything else fails this cast. The comparison
        // below ignores case, so "NO INTERNET CONNECTION." is skipped as well.
        String message = (String) value;
        // Connectivity errors are not shown in a dialog.
        if (message == null || StringsKt.equals(message, "No internet connection.", true)) {
            return;
        }
        FragmentActivity requireActivity = fragment.requireActivity();
        String okLabel = fragment.getString(R.string.lbl_ok);
        // The dialog is built from the message and the localized OK label, hosted by the
        // fragment's activity.
        AppExtensionsKt.showDialog(requireActivity, R.style.AlertDialogTheme, new ShowErrorMessageBuilder(message, okLabel));
    }

    @Override
    public final void onRefresh() {
        final MedicalRecordMainFragment fragment = this.fragment;
        // lifecycleScope cancels this refresh coroutine if the fragment's lifecycle is destroyed
        // before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fragment.refreshMedicalRecord(continuation));
    }
}
