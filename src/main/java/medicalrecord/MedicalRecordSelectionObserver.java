/*
 * Reacts to each change in the date sheet's list selection by looking up the item behind every
 * selected key. Keys are adapter positions: each one is narrowed to int and passed to getItem on
 * the fragment's item adapter.
 */
package medicalrecord;

import dev.quatavel.heal.features.dialog.Item;
import dev.quatavel.heal.features.medicalrecord.search.MedicalRecordSelectDateSheetFragment;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;


import androidx.recyclerview.selection.SelectionTracker;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalRecordSelectionObserver extends SelectionTracker.SelectionObserver<Long> {
    public final SelectionTracker<Long> tracker;
    public final MedicalRecordSelectDateSheetFragment fragment;

    @Override
    public final void onSelectionChanged() {
        Iterable selection = this.tracker.getSelection();
        Intrinsics.checkNotNullExpressionValue(selection, "selectionTracker.selection");
        MedicalRecordSelectDateSheetFragment fragment = this.fragment;
        // collectionSizeOrDefault uses the selection's size when it is a Collection, else 10, as
        // the list's initial capacity.
        Collection results = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(selection, 10)));
        Iterator iterator = selection.iterator();

        // An empty selection skips the loop, so nothing is looked up.
        while(iterator.hasNext()) {
            long key = ((Long)iterator.next()).longValue();
            Item item = (Item) fragment.getItemAdapter().getItem((int)key);
            results.add(Unit.INSTANCE);
        }

    }

    public MedicalRecordSelectionObserver(SelectionTracker<Long> tracker, MedicalRecordSelectDateSheetFragment fragment) {
        this.tracker = tracker;
        this.fragment = fragment;
    }
}
