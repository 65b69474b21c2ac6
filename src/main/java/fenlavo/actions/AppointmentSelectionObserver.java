package fenlavo.actions;

import dev.quatavel.heal.features.appointment.bottomsheet.SelectFenlaVoFragment;
import dev.quatavel.heal.features.dialog.Item;

import do_.CollectionUtilsKt;

import java.util.ArrayList;
import java.util.Collection;

import app.core.UnitValue;
import m1.DefaultSelectionTracker;
import m1.SelectionTracker;

/**
 * Observer for the appointment sheet's selection. It walks every current selection key and treats
 * each Long key as a position in the sheet's item adapter.
 */
public final class AppointmentSelectionObserver extends SelectionTracker.SelectionObserver<Long> {
    public final SelectionTracker<Long> selectionTracker;
    public final SelectFenlaVoFragment fragment;

    @Override
    public final void b() {
        // The tracker must be a DefaultSelectionTracker. Any other implementation makes this cast
        // throw ClassCastException.
        Iterable selection = ((DefaultSelectionTracker) this.selectionTracker).a;
        SelectFenlaVoFragment host = this.fragment;
        Collection collection = new ArrayList<>(CollectionUtilsKt.collectionSizeOrDefault(selection, 10));
        for (Long position : (Iterable<Long>) selection) {
            // Keys are narrowed to int positions, so a key outside the int range would wrap.
            Item item = (Item) host.getItemAdapter().getItemAt((int) position.longValue());
            collection.add(UnitValue.INSTANCE);
        }
    }

    public AppointmentSelectionObserver(SelectionTracker<Long> selectionTracker, SelectFenlaVoFragment fragment) {
        this.selectionTracker = selectionTracker;
        this.fragment = fragment;
    }
}
