/*
 * Keeps the fragment's selectedItem in step with the selection tracker. On each change it walks
 * the selected keys, uses each one as a position in the item adapter's current list and stores the
 * item found there. When several keys are selected, the last one iterated wins.
 */
package app.state;

import dev.quatavel.heal.features.dialog.Item;
import dev.quatavel.heal.features.dialog.ListBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collection;

import androidx.recyclerview.selection.SelectionTracker;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionObserver extends SelectionTracker.SelectionObserver<Long> {

    public final SelectionTracker<Long> selectionTracker;
    public final ListBottomSheetDialogFragment fragment;

    public SelectionObserver(SelectionTracker<Long> selectionTracker, ListBottomSheetDialogFragment fragment) {
        this.selectionTracker = selectionTracker;
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged() {
        // An empty selection runs no iteration and leaves selectedItem unchanged.
        Iterable selection = selectionTracker.getSelection();
        Intrinsics.checkNotNullExpressionValue(selection, "selectionTracker.selection");
        Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(selection, 10));
        for (Object element : (Iterable) selection) {
            long key = ((Number) element).longValue();
            ListBottomSheetDialogFragment target = fragment;
            // A key beyond the current list size makes get throw IndexOutOfBoundsException.
            target.selectedItem = (Item) target.getItemAdapter().getCurrentList().get((int) key);
            results.add(Unit.INSTANCE);
        }
    }
}
