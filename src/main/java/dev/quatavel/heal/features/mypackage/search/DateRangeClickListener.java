package dev.quatavel.heal.features.mypackage.search;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dev.quatavel.heal.helper.NavHelper;

import android.widget.Toast;

/**
 * One listener class serves four buttons. action picks the branch, and any value other than 0, 1
 * or 2 takes the confirm path.
 */
public final class DateRangeClickListener implements View.OnClickListener {
    public final int action;
    public final MyPackageDateRangeSheetFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.action;
        MyPackageDateRangeSheetFragment myPackageDateRangeSheetFragment = this.fragment;
        switch (i) {
            case 0: {
                FragmentManager manager = myPackageDateRangeSheetFragment.getChildFragmentManager();
                // The start picker gets null in the third argument. The end picker gets the
                // current selectedTimestamp, which is still null if no start has been picked.
                NavHelper.showDatePicker(manager, "Select Start Date", null, new MyPackageDateRangeSheetFragment$onViewCreated$1$1(myPackageDateRangeSheetFragment));
                return;
            }
            case 1: {
                FragmentManager manager = myPackageDateRangeSheetFragment.getChildFragmentManager();
                NavHelper.showDatePicker(manager, "Select End Date", myPackageDateRangeSheetFragment.getSelectedTimestamp(), new MyPackageDateRangeSheetFragment$onViewCreated$2$1(myPackageDateRangeSheetFragment));
                return;
            }
            case 2: {
                // Dismiss branch: hasDateRange is left as it is, unlike the confirm branch.
                BottomSheetDialogFragment sheet = myPackageDateRangeSheetFragment;
                sheet.dismiss();
                return;
            }
            default: {
                // Only confirm once both ends of the range have been picked
                if (myPackageDateRangeSheetFragment.getFromDate() != null && myPackageDateRangeSheetFragment.getToDate() != null) {
                    // Set before dismiss is called, so the flag already holds true when dismiss runs.
                    myPackageDateRangeSheetFragment.setHasDateRange(true);
                    myPackageDateRangeSheetFragment.dismiss();
                } else {
                    // If either end is null, hasDateRange stays unset, dismiss is not called, and
                    // only a message is shown.
                    Toast.makeText(myPackageDateRangeSheetFragment.requireContext(), "Please select date range.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * The constructor takes the fragment first and the action second, the reverse of the field
     * order.
     */
    public DateRangeClickListener(MyPackageDateRangeSheetFragment myPackageDateRangeSheetFragment, int i) {
        this.action = i;
        this.fragment = myPackageDateRangeSheetFragment;
    }
}
