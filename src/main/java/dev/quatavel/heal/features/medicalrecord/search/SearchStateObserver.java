/*
 * Observes values for the medical-record search screen. Kind 0 shows or hides the progress bar
 * from a Boolean, and any other kind shows an error dialog from a String. A null value is ignored
 * in both branches, so it changes nothing on screen.
 */
package dev.quatavel.heal.features.medicalrecord.search;

import androidx.lifecycle.Observer;

import app.binding.MedicalRecordSearchBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SearchStateObserver implements Observer {
    // Selects which observer body runs
    public final int kind;
    /**
     * Holds the binding for kind 0 and the fragment for other kinds. It is cast per kind, so a
     * mismatch throws ClassCastException.
     */
    public final Object target;

    public SearchStateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int defaultPosition;
        switch (this.kind) {
            case 0:
                MedicalRecordSearchBinding medicalRecordSearchBinding = (MedicalRecordSearchBinding) this.target;
                Boolean bool = (Boolean) obj;
                defaultPosition = MedicalRecordSearchFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(medicalRecordSearchBinding, "$this_implementObserver");
                if (bool != null) {
                    bool.booleanValue();
                    // 0 and 8 are View.VISIBLE and View.GONE, so false takes the bar out of the
                    // layout instead of leaving an empty space.
                    medicalRecordSearchBinding.progressBar.setVisibility(bool.booleanValue() ? 0 : 8);
                    return;
                }
                return;
            default:
                MedicalRecordSearchFragment medicalRecordSearchFragment = (MedicalRecordSearchFragment) this.target;
                String str = (String) obj;
                defaultPosition = MedicalRecordSearchFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(medicalRecordSearchFragment, "this$0");
                if (str != null) {
                    String okLabel = medicalRecordSearchFragment.getString(R.string.lbl_ok);
                    Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.lbl_ok)");
                    // The dialog gets the error text and the lbl_ok string, and is styled with
                    // AlertDialogTheme and shown in the fragment's required context.
                    AppExtensionsKt.showDialog(medicalRecordSearchFragment.requireContext(), R.style.AlertDialogTheme, new MedicalRecordSearchFragment$showErrorMessage$1(str, okLabel));
                    return;
                }
                return;
        }
    }
}
