/*
 * Records the chosen user on the host sheet. On each selection change it walks the tracker's
 * selection and sets host.selectedItem to the adapter item at each key, used as a position. With
 * several keys the last one wins. An empty selection leaves selectedItem at its earlier value.
 * SelectUserSheetClickListener reads that field on confirm.
 */
package fenlavo.actions;

import dev.quatavel.heal.features.appointment.bottomsheet.SelectUserSheetFragment;
import dev.quatavel.heal.features.dialog.Item;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;

import app.core.UnitValue;
import androidx.recyclerview.selection.SelectionTracker;

public final class SelectUserSelectionObserver extends SelectionTracker.SelectionObserver<Long> {
    public final SelectionTracker<Long> selectionTracker;
    public final SelectUserSheetFragment fragment;

    @Override
    public final void onSelectionChanged() {
        Iterable selection = this.selectionTracker.getSelection();
        SelectUserSheetFragment host = this.fragment;
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selection, 10));
        for (Long position : (Iterable<Long>) selection) {
            // The Long key is narrowed to an int position, so keys above Integer.MAX_VALUE wrap.
            host.selectedItem = (Item) host.getItemAdapter().getItemAt((int) position.longValue());
            collection.add(UnitValue.INSTANCE);
        }
    }

    public SelectUserSelectionObserver(SelectionTracker<Long> selectionTracker, SelectUserSheetFragment fragment) {
        this.selectionTracker = selectionTracker;
        this.fragment = fragment;
    }
}
