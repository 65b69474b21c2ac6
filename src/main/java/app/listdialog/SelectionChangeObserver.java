package app.listdialog;

import app.ui.common.ItemListAdapter;

import dev.quatavel.heal.listdialog.SearchListDialogFragment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import m1.f0_2;

/**
 * When b() runs, each selected key is turned into an adapter item and stored as the dialog's
 * selectedItem. With several keys, the last one processed wins.
 */
public final class SelectionChangeObserver extends f0_2.b_2<Long> {

    public final f0_2<Long> selectionTracker;
    public final SearchListDialogFragment<Object> fragment;

    public SelectionChangeObserver(f0_2<Long> selectionTracker, SearchListDialogFragment<Object> fragment) {
        super();
        this.selectionTracker = selectionTracker;
        this.fragment = fragment;
    }
    @Override
    public final void b() {
        Iterable selection = ((m1.d_2) this.selectionTracker).a;
        SearchListDialogFragment<Object> dialog = this.fragment;
        Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(selection, 10));

        for (Long key : (Iterable<Long>) selection) {
            ItemListAdapter adapter = dialog.itemAdapter;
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
