/*
 * Handles the user sheet's buttons. Action 1 confirms: it publishes host.selectedItem as the
 * fragment result "selectUser" under the key "item" and then dismisses the sheet. Action 0 and any
 * other value only dismiss. The confirmed item is the one SelectUserSelectionObserver last stored.
 */
package fenlavo.actions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dev.quatavel.heal.features.appointment.bottomsheet.SelectUserSheetFragment;
import dev.quatavel.heal.features.dialog.Item;

import kotlin.Pair;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

public final class SelectUserSheetClickListener implements View.OnClickListener {
    public final int action;
    public final SelectUserSheetFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    BottomSheetDialogFragment sheet = this.fragment;
                    sheet.dismiss();
                    return;
                }
            case 1:
                {
                    SelectUserSheetFragment sheet = this.fragment;
                    Item item = sheet.selectedItem;
                    // With nothing selected, a confirm tap does nothing and the sheet stays open.
                    if (item != null) {
                        // bundleOf throws IllegalArgumentException for value types a Bundle cannot
                        // hold, so Item must be such a type for the confirm path to work.
                        FragmentKt.setFragmentResult(sheet, "selectUser", BundleKt.bundleOf(new Pair<>("item", item)));
                        sheet.dismiss();
                    }
                    return;
                }
            default:
                {
                    BottomSheetDialogFragment sheet = this.fragment;
                    sheet.dismiss();
                    return;
                }
        }
    }

    public SelectUserSheetClickListener(SelectUserSheetFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
