/*
 * Runs on every selection change in the date sheet's list. It walks the tracker's current
 * selection and looks up each selected key, used as a position, with the host adapter's getItemAt.
 * The looked-up item and the placeholder list stay local to the method, so no sheet state changes
 * here.
 */
package fenlavo.actions;

import dev.quatavel.heal.features.appointment.bottomsheet.SelectDateSheetFragment;
import dev.quatavel.heal.features.dialog.Item;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;

import app.core.UnitValue;

import androidx.recyclerview.selection.SelectionTracker;

public final class DateSheetSelectionObserver extends SelectionTracker.SelectionObserver<Long> {
    public final SelectionTracker<Long> selectionTracker;
    public final SelectDateSheetFragment fragment;

    @Override
    public final void onSelectionChanged() {
        Iterable selection = this.selectionTracker.getSelection();
        SelectDateSheetFragment host = this.fragment;
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selection, 10));
        for (Long position : (Iterable<Long>) selection) {
            // Narrowing the Long key to int wraps values above Integer.MAX_VALUE, so key
            // 4294967298 would be read as position 2.
            Item item = (Item) host.getItemAdapter().getItemAt((int) position.longValue());
            collection.add(UnitValue.INSTANCE);
        }
    }

    public DateSheetSelectionObserver(SelectionTracker<Long> selectionTracker, SelectDateSheetFragment fragment) {
        this.selectionTracker = selectionTracker;
        this.fragment = fragment;
    }
}
