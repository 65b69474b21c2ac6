/*
 * Selection observer for the date sheet's list. On each selection change it reads the tracker's
 * current keys and looks each one up in the fragment's adapter list. The Long keys are treated as
 * positions in that list.
 */
package ui.mypackage;

import kotlin.Unit;

import dev.quatavel.heal.features.dialog.Item;
import dev.quatavel.heal.features.mypackage.search.MyPackageSelectDateSheetFragment;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;

import androidx.recyclerview.selection.SelectionTracker;

public final class DateSelectionObserver extends SelectionTracker.SelectionObserver<Long> {
    public final SelectionTracker<Long> selectionTracker;
    public final MyPackageSelectDateSheetFragment fragment;

    public DateSelectionObserver(SelectionTracker<Long> selectionTracker, MyPackageSelectDateSheetFragment fragment) {
        this.selectionTracker = selectionTracker;
        this.fragment = fragment;
    }

    @Override
    public final void onSelectionChanged() {
        Iterable<Long> selection = this.selectionTracker.getSelection();
        MyPackageSelectDateSheetFragment fragment = this.fragment;
        // The selected items are looked up, but the results are not used
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selection, 10));
        for (Long key : selection) {
            // The key is truncated to int. A position outside the current list throws
            // IndexOutOfBoundsException.
            Item item = fragment.getItemAdapter().getCurrentList().get((int) key.longValue());
            collection.add(Unit.INSTANCE);
        }
    }
}
