/*
 * Observes the result of a pickup request and updates PharmacyPickupFragment, with type choosing
 * success or failure handling. Each handler ignores a null value. For a non-null value it records
 * a tracking event and shows a dialog. Success shows the success layout with an OK button that
 * dismisses it, and failure shows the message in an error dialog.
 */
package dev.quatavel.heal.features.pharmacy.pickup;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.d_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;
import app.di2.DismissDialogListener;

import app.binding.DialogSuccessBinding;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;

import events.PharmacyOrderPickUp;

public final class PharmacyPickupResultObserver implements Observer {

    /**
     * 0 selects the success handler; every other value selects the failure handler.
     */
    public final int type;

    public final PharmacyPickupFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                PharmacyPickupFragment pickupFragment = this.fragment;
                String str = (String) value;
                int i = PharmacyPickupFragment.DEFAULT_INDEX;
                if (str != null) {
                    // The result goes in the second argument of PharmacyOrderPickUp, while the
                    // confirm click uses the first.
                    pickupFragment.getViewModel().trackPharmacyOrderPickUp(new PharmacyOrderPickUp(null, "success"));
                    DialogSuccessBinding dialogBinding = DialogSuccessBinding.inflate(pickupFragment.getLayoutInflater());
                    Context context = pickupFragment.requireContext();
                    ConstraintLayout root = dialogBinding.a();
                    d6.b_2 builder = BuilderHelpers.createDialogBuilder(root, "dialogView.root", context, R.style.AlertDialogStyle, root);
                    builder.a.k = false;
                    d_2 dialog = builder.a();
                    Window window = dialog.getWindow();
                    // getWindow can return null, so the background is only applied when a window
                    // exists.
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                    }
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    // The OK button is wired after show and dismisses the same dialog instance.
                    dialogBinding.okButton.setOnClickListener(new DismissDialogListener(dialog, 27));
                    return;
                }
                return;
            }
            default: {
                PharmacyPickupFragment pickupFragment = this.fragment;
                String str = (String) value;
                int i = PharmacyPickupFragment.DEFAULT_INDEX;
                // A null value shows nothing; a non-null one is tracked as "fail" and shown as the
                // error text with the localized OK label.
                if (str != null) {
                    pickupFragment.getViewModel().trackPharmacyOrderPickUp(new PharmacyOrderPickUp(null, "fail"));
                    String okLabel = pickupFragment.getString(R.string.lbl_ok);
                    AppExtensionsKt.showDialog(pickupFragment.requireContext(), R.style.AlertDialogTheme, new PharmacyPickupFragment$showErrorMessage$1(str, okLabel));
                    return;
                }
                return;
            }
        }
    }

    public PharmacyPickupResultObserver(PharmacyPickupFragment pickupFragment, int i) {
        this.type = i;
        this.fragment = pickupFragment;
    }

}
