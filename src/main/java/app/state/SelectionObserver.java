package app.state;

import dev.quatavel.heal.features.dialog.Item;
import dev.quatavel.heal.features.dialog.ListBottomSheetDialogFragment;

import do_.j_2;

import java.util.ArrayList;
import java.util.Collection;

import m1.f0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the tracker's selection into the fragment's selectedItem.
 */
public final class SelectionObserver extends f0_2.b_2<Long> {

    public final f0_2<Long> selectionTracker;
    public final ListBottomSheetDialogFragment fragment;

    public SelectionObserver(f0_2<Long> selectionTracker, ListBottomSheetDialogFragment fragment) {
        this.selectionTracker = selectionTracker;
        this.fragment = fragment;
    }

    @Override
    public void b() {
        Iterable selection = ((m1.d_2) selectionTracker).a;
        Intrinsics.checkNotNullExpressionValue(selection, "selectionTracker.selection");
        Collection results = new ArrayList(j_2.W1(selection, 10));
        // Each key is used as a position; with several keys the last one wins, and an empty
        // selection leaves selectedItem unchanged.
        for (Object element : (Iterable) selection) {
            long key = ((Number) element).longValue();
            ListBottomSheetDialogFragment target = fragment;
            int defaultIndex = ListBottomSheetDialogFragment.DEFAULT_INDEX;
            target.selectedItem = (Item) target.getItemAdapter().A((int) key);
            results.add(co.d_2.a);
        }
    }
}
