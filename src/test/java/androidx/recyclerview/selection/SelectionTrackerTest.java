/*
 * Checks that a SelectionTracker built with the app's DefaultSelectionPredicate holds one selected
 * key and reports each change to its observer in order. The tracker sits on a bare RecyclerView
 * whose ItemDetailsLookup finds no items, so touch plays no part. Only the select and deselect
 * calls drive it.
 */
package androidx.recyclerview.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.listdialog.DefaultSelectionPredicate;
import app.state.PositionKeyProvider;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionTrackerTest {

    @Test
    public void appSelectionKeepsOneKeyAndTellsTheObserver() {
        RecyclerView recyclerView = new RecyclerView(ApplicationProvider.getApplicationContext());
        ItemDetailsLookup<Long> noItems = new ItemDetailsLookup<Long>() {
            @Override
            public ItemDetails<Long> getItemDetails(MotionEvent e) {
                return null;
            }
        };
        // PositionKeyProvider and long storage make the keys Long. The predicate decides which
        // select and deselect calls go through.
        SelectionTracker<Long> tracker = new SelectionTracker.Builder<>("selection", recyclerView, new PositionKeyProvider(0), noItems,
                StorageStrategy.createLongStorage())
                .withSelectionPredicate(new DefaultSelectionPredicate())
                .build();
        List<String> events = new ArrayList<>();
        tracker.addObserver(new SelectionTracker.SelectionObserver<Long>() {
            @Override
            public void onItemStateChanged(Long key, boolean selected) {
                events.add(key + "=" + selected);
            }

            @Override
            public void onSelectionChanged() {
                events.add("changed");
            }
        });

        // Selecting 2 while 1 is selected clears 1 first. So the events read 1=false, then 2=true,
        // and then a single changed for the whole switch.
        tracker.select(1L);
        tracker.select(2L);
        // The app's predicate lets a key be set but never unset.
        tracker.deselect(2L);

        // Key 2 is still selected after deselect, and the event list below ends at the second
        // select's changed. So the refused deselect neither changed the selection nor told the
        // observer anything.
        assertFalse(tracker.isSelected(1L));
        assertTrue(tracker.isSelected(2L));
        assertEquals(1, tracker.getSelection().size());
        assertEquals(List.of("1=true", "changed", "1=false", "2=true", "changed"), events);
    }
}
