/*
 * Click handler for the gift history screen, chosen by type: 0 pops the back stack, and any other
 * value opens a date selection destination with the fragment's options and current selection. Both
 * are read through static accessors at click time, so the latest state is sent.
 */
package app.nav.gift;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.belmedex.detail.gift.PackageGiftHistoryFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PackageGiftHistoryClickListener implements View.OnClickListener {
    // 0: navigate up; otherwise: open the date selection sheet
    public final int type;
    public final PackageGiftHistoryFragment fragment;

    public PackageGiftHistoryClickListener(PackageGiftHistoryFragment packageGiftHistoryFragment, int type) {
        this.type = type;
        this.fragment = packageGiftHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PackageGiftHistoryFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NavHostFragment.findNavController(owner).popBackStack();
                return;
            }
            default: {
                PackageGiftHistoryFragment packageGiftHistoryFragment = this.fragment;
                Intrinsics.checkNotNullParameter(packageGiftHistoryFragment, "this$0");
                String[] dateOptions = PackageGiftHistoryFragment.dateOptionsOf(packageGiftHistoryFragment);
                int selectedIndex = PackageGiftHistoryFragment.selectedDateOf(packageGiftHistoryFragment);
                Intrinsics.checkNotNullParameter(dateOptions, "stringArray");
                NavController navController = NavHostFragment.findNavController(packageGiftHistoryFragment);
                // The keys string_array and position must match what the receiving destination
                // reads. For example, with three options and the second one selected, it gets that
                // array and position 1.
                Bundle bundle = new Bundle();
                bundle.putStringArray("string_array", dateOptions);
                bundle.putInt("position", selectedIndex);
                // No NavOptions are passed, so default navigation behaviour applies.
                navController.navigate(
                        R.id.action_packageGiftHistoryFragment_to_selectDateSheetFragment2,
                        bundle,
                        null);
                return;
            }
        }
    }
}
