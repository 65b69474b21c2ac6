/*
 * Handles clicks from several buttons on the date-range bottom sheet in one listener class, with
 * kind choosing which body runs. Kinds 0 and 1 open the start and end date pickers on the
 * fragment's child fragment manager. Kind 3 checks both dates before setting hasRange, and kind 2,
 * a valid kind 3 and every other value end by calling x0. All state read or written belongs to the
 * held fragment, not to this listener.
 */
package dev.quatavel.heal.features.medicalrecord.search;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import dev.quatavel.heal.helper.NavHelper;

public final class DateRangeSheetClickListener implements View.OnClickListener {
    // Selects which button's click body runs
    public final int kind;
    /**
     * Fragment whose fields and child fragment manager every branch reads or updates. The listener
     * keeps no state of its own.
     */
    public final MedicalRecordDateRangeSheetFragment fragment;

    public DateRangeSheetClickListener(MedicalRecordDateRangeSheetFragment medicalRecordDateRangeSheetFragment, int i) {
        this.kind = i;
        this.fragment = medicalRecordDateRangeSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MedicalRecordDateRangeSheetFragment medicalRecordDateRangeSheetFragment = this.fragment;
                int i3 = MedicalRecordDateRangeSheetFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(medicalRecordDateRangeSheetFragment, "this$0");
                FragmentManager childFragmentManager = medicalRecordDateRangeSheetFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // The start picker opens with no preselected date (null). The chosen date goes to
                // a callback object built around the fragment.
                NavHelper.showDatePicker(childFragmentManager, "Select Start Date", null, new MedicalRecordDateRangeSheetFragment$onViewCreated$1$1(medicalRecordDateRangeSheetFragment));
                return;
            case 1:
                MedicalRecordDateRangeSheetFragment medicalRecordDateRangeSheetFragment2 = this.fragment;
                int i4 = MedicalRecordDateRangeSheetFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(medicalRecordDateRangeSheetFragment2, "this$0");
                FragmentManager childFragmentManager2 = medicalRecordDateRangeSheetFragment2.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                // The end picker is seeded with the fragment's selectedDateMillis, so it opens on
                // whatever date that field holds at click time.
                NavHelper.showDatePicker(childFragmentManager2, "Select End Date", medicalRecordDateRangeSheetFragment2.selectedDateMillis, new MedicalRecordDateRangeSheetFragment$onViewCreated$2$1(medicalRecordDateRangeSheetFragment2));
                return;
            case 2:
                MedicalRecordDateRangeSheetFragment medicalRecordDateRangeSheetFragment3 = this.fragment;
                int i5 = MedicalRecordDateRangeSheetFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(medicalRecordDateRangeSheetFragment3, "this$0");
                medicalRecordDateRangeSheetFragment3.x0();
                return;
            case 3:
                MedicalRecordDateRangeSheetFragment medicalRecordDateRangeSheetFragment4 = this.fragment;
                int i6 = MedicalRecordDateRangeSheetFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(medicalRecordDateRangeSheetFragment4, "this$0");
                // If either bound is still null, the toast is shown and the method returns early,
                // so hasRange stays unchanged and x0 is not called.
                if (medicalRecordDateRangeSheetFragment4.fromDate == null || medicalRecordDateRangeSheetFragment4.toDate == null) {
                    ra.a_2.showToast(medicalRecordDateRangeSheetFragment4.requireContext(), "Please select date range.");
                    return;
                }
                // The flag is set before x0 runs, so anything reached from x0 already sees
                // hasRange as true.
                medicalRecordDateRangeSheetFragment4.hasRange = true;
                medicalRecordDateRangeSheetFragment4.x0();
                return;
            default:
                // Any kind outside 0 to 3 lands here and, like kind 2, only calls x0 on the held
                // fragment.
                BottomSheetDialogFragment bottomSheetDialogFragment = (BottomSheetDialogFragment) this.fragment;
                int i7 = MedicalRecordDateRangeSheetFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(bottomSheetDialogFragment, "this$0");
                ((MedicalRecordDateRangeSheetFragment) bottomSheetDialogFragment).x0();
                return;
        }
    }
}
