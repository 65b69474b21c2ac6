/*
 * Click handler for the appointment search screen whose behaviour is chosen by variant: 0 pops the
 * back stack, 1 opens a status picker, and every other value opens a date picker. Both pickers
 * receive the same two arguments, an option array under "string_array" and the currently selected
 * index under "position", taken from the view model's filter.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.appointment.listing.AppointmentSearchFragment;


import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class AppointmentSearchClickListener implements View.OnClickListener {
    public final AppointmentSearchFragment fragment;
    public final int variant;

    public AppointmentSearchClickListener(AppointmentSearchFragment dataFragment, int position) {
        this.variant = position;
        this.fragment = dataFragment;
    }

    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                AppointmentSearchFragment this$0 = this.fragment;
                int unusedIndex = AppointmentSearchFragment.UNUSED_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Returns to the previous destination; the boolean from popBackStack is ignored,
                // so nothing further happens when there is nothing to pop.
                NavHostFragment.findNavController(this$0)
                        .popBackStack();
                return;
            }

            case 1: {
                AppointmentSearchFragment this$02 = this.fragment;
                int unusedIndex = AppointmentSearchFragment.UNUSED_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Option labels come from the fragment's statusOptions holder; the position stored
                // below is an index into this array.
                String[] string = (String[]) this$02.statusOptions.getValue();
                // statusPosition is the index into this array of the choice the view model's
                // filter already holds, for example 2 for the third label.
                int s = this$02.getAppointmentViewModel().filter.statusPosition;
                Intrinsics.checkNotNullParameter(string,"stringArray");
                NavController controller=NavHostFragment.findNavController(this$02);
                Bundle args=new Bundle();
                args.putStringArray("string_array",string);
                args.putInt("position",s);
                // Passing null navigation options means the action's own defaults apply.
                controller.navigate(R.id.action_appointmentSearchFragment_to_selectFenlaVoFragment,args,null);
                return;
            }

            default: {
                AppointmentSearchFragment this$03 = this.fragment;
                int unusedIndex = AppointmentSearchFragment.UNUSED_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Same flow as the status case, but it uses dateOptions, datePosition and the date
                // picker action.
                String[] string = (String[]) this$03.dateOptions.getValue();
                int i = this$03.getAppointmentViewModel().filter.datePosition;
                Intrinsics.checkNotNullParameter(string, "stringArray");
                NavController controller = NavHostFragment.findNavController(this$03);
                Bundle args = new Bundle();
                args.putStringArray("string_array", string);
                args.putInt("position", i);
                controller.navigate(R.id.action_appointmentSearchFragment_to_selectDateSheetFragment, args, null);
                return;
            }
        }
    }
}
