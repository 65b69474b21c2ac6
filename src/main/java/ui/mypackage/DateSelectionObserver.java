package ui.mypackage;

import app.core.d_2;

import dev.quatavel.heal.features.dialog.Item;
import dev.quatavel.heal.features.mypackage.search.MyPackageSelectDateSheetFragment;

import do_.j_2;

import java.util.ArrayList;
import java.util.Collection;

import m1.f0_2;

/**
 * Selection observer whose callback walks the tracker's current selection keys.
 */
public final class DateSelectionObserver extends f0_2.b_2<Long> {
    public final f0_2<Long> selectionTracker;
    public final MyPackageSelectDateSheetFragment fragment;

    public DateSelectionObserver(f0_2<Long> selectionTracker, MyPackageSelectDateSheetFragment fragment) {
        this.selectionTracker = selectionTracker;
        this.fragment = fragment;
    }

    @Override
    public final void b() {
        Iterable<Long> selection = ((m1.d_2) this.selectionTracker).a;
        MyPackageSelectDateSheetFragment fragment = this.fragment;
        // The selected items are looked up, but the results are not used
        Collection collection = new ArrayList<>(j_2.W1(selection, 10));
        for (Long key : selection) {
            // Each Long key is narrowed to int for the adapter lookup, so keys beyond the int
            // range would wrap.
            Item item = (Item) fragment.getItemAdapter().A((int) key.longValue());
            collection.add(d_2.a);
        }
    }
}
