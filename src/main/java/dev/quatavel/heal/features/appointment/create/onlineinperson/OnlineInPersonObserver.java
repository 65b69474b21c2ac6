/*
 * Receives emitted values for the online appointment screen through its e(Object) method, with
 * behavior chosen by the action code given at construction. Action 0 shows a dialog with two
 * dismiss buttons and a checkbox wired to the fragment when it receives Boolean false. Action 1,
 * on a non-empty String, closes the fragment's loading dialog if it is showing, then shows that
 * string in an error dialog with an OK label. Every other action hides the loading dialog on
 * Boolean false. Every branch ignores null.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson;

import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.v_2;

import app.binding.DialogBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandCheckedListener;

import app.di2.BuilderHelpers;
import app.di2.DismissDialogListener;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineInPersonObserver implements v_2 {
    public final int action;
    public final OnlineAppointmentFragment fragment;

    public OnlineInPersonObserver(OnlineAppointmentFragment onlineAppointmentFragment, int i) {
        this.action = i;
        this.fragment = onlineAppointmentFragment;
    }

    @Override // androidx.lifecycle.v_2
    public final void e(Object obj) {
        switch (this.action) {
            case 0:
                OnlineAppointmentFragment this_run = this.fragment;
                // A value of any other type throws ClassCastException here.
                Boolean bool = (Boolean) obj;
                int i = OnlineAppointmentFragment.requestCode;
                Intrinsics.checkNotNullParameter(this_run, "this$0");
                // Only an explicit false opens the dialog; true and null do nothing.
                if (bool != null && !bool.booleanValue()) {
                    DialogBinding dialogBinding = DialogBinding.inflate(this_run.x());
                    ConstraintLayout constraintLayout = dialogBinding.asConstraintLayout();
                    d6.b_2 builder = BuilderHelpers.createDialogBuilder(constraintLayout, "dialogView.root", this_run.requireContext(), R.style.AlertDialogStyle, constraintLayout);
                    builder.a.k = false;
                    androidx.appcompat.app.d_2 alertDialog = builder.a();
                    Window window2 = alertDialog.getWindow();
                    if (window2 != null) {
                        window2.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                    }
                    // Unlike the no-timeslot alert, this dialog can also be closed by tapping
                    // outside it.
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.show();
                    ((Button) dialogBinding.primaryView).setOnClickListener(new DismissDialogListener(alertDialog, 8));
                    ((Button) dialogBinding.tertiaryView).setOnClickListener(new DismissDialogListener(alertDialog, 9));
                    ((CheckBox) dialogBinding.quaternaryView).setOnCheckedChangeListener(new OnDemandCheckedListener(this_run, 4));
                    return;
                }
                return;
            case 1:
                OnlineAppointmentFragment this_run2 = this.fragment;
                String it = (String) obj;
                int i2 = OnlineAppointmentFragment.requestCode;
                Intrinsics.checkNotNullParameter(this_run2, "this$0");
                if (it != null) {
                    // An empty message is ignored, the same as null.
                    if (!(it.length() > 0)) {
                        return;
                    }
                    androidx.appcompat.app.d_2 loadingDialog = this_run2.loadingDialog;
                    // loadingDialog is a late-initialized property: reading it before the fragment
                    // assigns it throws UninitializedPropertyAccessException.
                    if (loadingDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    // The loading dialog is closed first so the error dialog is not shown behind
                    // it.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    String okLabel = this_run2.D(R.string.lbl_ok);
                    Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.lbl_ok)");
                    // The error message and localized OK label are handed to the dialog content
                    // built by the fragment's showErrorMessage helper.
                    AppExtensionsKt.showDialog(this_run2.requireContext(), R.style.AlertDialogTheme, new OnlineAppointmentFragment$showErrorMessage$2(it, okLabel));
                    return;
                }
                return;
            default:
                OnlineAppointmentFragment this_run3 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i3 = OnlineAppointmentFragment.requestCode;
                Intrinsics.checkNotNullParameter(this_run3, "this$0");
                if (bool2 == null) {
                    return;
                }
                bool2.booleanValue();
                // True means still loading, so the loading dialog stays; only false reaches the
                // hide below.
                if (bool2.booleanValue()) {
                    return;
                }
                Dialog loadingDialog2 = this_run3.loadingDialog;
                if (loadingDialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                    throw null;
                }
                // Dialog.hide() keeps the dialog instance, so it can be shown again for the next
                // load.
                loadingDialog2.hide();
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.tag("MTA");
                logger.d("dismiss the dialog when it is not loading");
                return;
        }
    }
}
