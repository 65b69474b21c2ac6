package app.listdialog;


import dev.quatavel.heal.listdialog.SearchListDialogFragment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import androidx.recyclerview.selection.SelectionTracker;

/**
 * When onSelectionChanged() runs, each selected key is turned into an adapter item and stored as the dialog's
 * selectedItem. With several keys, the last one processed wins.
 */
public final class SelectionChangeObserver extends SelectionTracker.SelectionObserver<Long> {

    public final SelectionTracker<Long> selectionTracker;
    public final SearchListDialogFragment<Object> fragment;

    public SelectionChangeObserver(SelectionTracker<Long> selectionTracker, SearchListDialogFragment<Object> fragment) {
        super();
        this.selectionTracker = selectionTracker;
        this.fragment = fragment;
    }
    @Override
    public final void onSelectionChanged() {
        Iterable selection = this.selectionTracker.getSelection();
        SearchListDialogFragment<Object> dialog = this.fragment;
        Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(selection, 10));

        for (Long key : (Iterable<Long>) selection) {
            SearchListDialogAdapter adapter = dialog.itemAdapter;
            // If the adapter is empty, the key is skipped and selectedItem keeps its previous
            // value.
            if (adapter.getItemCount() > 0) {
                // The selected key is the item's position in the adapter
                dialog.selectedItem = dialog.itemAdapter.getItem((int) key.longValue());
            }
            results.add(Unit.INSTANCE);
        }

    }

}
