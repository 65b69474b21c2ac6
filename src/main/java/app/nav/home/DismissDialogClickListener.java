package app.nav.home;

import androidx.appcompat.app.d_2;

import dev.quatavel.heal.features.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the held dialog on click. The dialog is checked before dismiss is called.
 */
public final class DismissDialogClickListener implements android.view.View.OnClickListener {
    // Distinguishes the merged listener variants; both dismiss the dialog.
    public final int variant;
    public final d_2 dialog;

    @Override
    public final void onClick(android.view.View view) {
        // Both branches do the same thing. variant does not change behaviour here.
        switch (variant) {
            case 0:
                d_2 dialog = this.dialog;
                int index = HomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            default:
                d_2 dialog2 = this.dialog;
                int otherIndex = HomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                break;
        }
    }

    public DismissDialogClickListener(d_2 dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }
}
