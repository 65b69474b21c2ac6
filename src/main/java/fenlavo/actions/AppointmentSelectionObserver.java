/*
 * Runs on every selection change in the host's list. It walks the tracker's current selection and
 * looks up each selected key, used as a position, with the host adapter's getItemAt. The looked-up
 * item and the placeholder list stay local to the method, so host state is not written here.
 */
package fenlavo.actions;

import dev.quatavel.heal.features.appointment.bottomsheet.SelectFenlaVoFragment;
import dev.quatavel.heal.features.dialog.Item;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;

import app.core.UnitValue;
import androidx.recyclerview.selection.SelectionTracker;

public final class AppointmentSelectionObserver extends SelectionTracker.SelectionObserver<Long> {
    public final SelectionTracker<Long> selectionTracker;
    public final SelectFenlaVoFragment fragment;

    @Override
    public final void onSelectionChanged() {
        Iterable selection = this.selectionTracker.getSelection();
        SelectFenlaVoFragment host = this.fragment;
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selection, 10));
        // The Long key is narrowed to an int position, so a key above Integer.MAX_VALUE wraps. For
        // example, 4294967297 becomes 1.
        for (Long position : (Iterable<Long>) selection) {
            Item item = (Item) host.getItemAdapter().getItemAt((int) position.longValue());
            collection.add(UnitValue.INSTANCE);
        }
    }

    public AppointmentSelectionObserver(SelectionTracker<Long> selectionTracker, SelectFenlaVoFragment fragment) {
        this.selectionTracker = selectionTracker;
        this.fragment = fragment;
    }
}
