/*
 * A click handler shared by the date range sheet's buttons, where type picks the action. Types 0
 * and 1 open date pickers for the start and end date, 2 and any unknown type close the sheet, and
 * 3 confirms the chosen range.
 */
package dev.quatavel.heal.features.appointment.bottomsheet;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import dev.quatavel.heal.helper.NavHelper;
import android.widget.Toast;

public final class DateRangeClickListener implements View.OnClickListener {
    public final int type;
    public final DateRangeSheetFragment fragment;

    public DateRangeClickListener(DateRangeSheetFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                FragmentManager manager = fragment.getChildFragmentManager();
                NavHelper.showDatePicker(manager, "Select Start Date", null,
                        new DateRangeSheetFragment$onViewCreated$1$1(fragment));
                return;
            }
            case 1: {
                FragmentManager manager = fragment.getChildFragmentManager();
                // Unlike the start picker, which is given null, the end picker receives
                // fragment.minEndDate.
                NavHelper.showDatePicker(manager, "Select End Date", fragment.minEndDate,
                        new DateRangeSheetFragment$onViewCreated$2$1(fragment));
                return;
            }
            case 2:
                fragment.dismiss();
                return;
            case 3:
                // Confirmation needs both dates. Without them, hasRange stays unset, dismiss is not
                // called and only a toast is shown.
                if (fragment.getFromDate() != null && fragment.getToDate() != null) {
                    fragment.setHasRange(true);
                    fragment.dismiss();
                } else {
                    Toast.makeText(fragment.requireContext(), "Please select date range.", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                fragment.dismiss();
                return;
        }
    }
}
