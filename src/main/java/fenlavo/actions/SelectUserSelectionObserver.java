package fenlavo.actions;

import dev.quatavel.heal.features.appointment.bottomsheet.SelectUserSheetFragment;
import dev.quatavel.heal.features.dialog.Item;

import do_.CollectionUtilsKt;

import java.util.ArrayList;
import java.util.Collection;

import app.core.UnitValue;
import m1.DefaultSelectionTracker;
import m1.SelectionTracker;

/**
 * Copies the selected adapter item onto the fragment, where the confirm click reads selectedItem.
 */
public final class SelectUserSelectionObserver extends SelectionTracker.SelectionObserver<Long> {
    public final SelectionTracker<Long> selectionTracker;
    public final SelectUserSheetFragment fragment;

    @Override
    public final void b() {
        Iterable selection = ((DefaultSelectionTracker) this.selectionTracker).a;
        SelectUserSheetFragment host = this.fragment;
        Collection collection = new ArrayList<>(CollectionUtilsKt.collectionSizeOrDefault(selection, 10));
        // When several keys are selected, the last one iterated wins. An empty selection leaves
        // the previous selectedItem unchanged.
        for (Long position : (Iterable<Long>) selection) {
            host.selectedItem = (Item) host.getItemAdapter().getItemAt((int) position.longValue());
            collection.add(UnitValue.INSTANCE);
        }
    }

    public SelectUserSelectionObserver(SelectionTracker<Long> selectionTracker, SelectUserSheetFragment fragment) {
        this.selectionTracker = selectionTracker;
        this.fragment = fragment;
    }
}
