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
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionTrackerTest {

    @Test
    public void singleSelectionKeepsTheLastKeyAndTellsTheObserver() {
        RecyclerView recyclerView = new RecyclerView(ApplicationProvider.getApplicationContext());
        ItemKeyProvider<Long> keys = new ItemKeyProvider<Long>(ItemKeyProvider.SCOPE_MAPPED) {
            @Override
            public Long getKey(int position) {
                return (long) position;
            }

            @Override
            public int getPosition(Long key) {
                return key.intValue();
            }
        };
        ItemDetailsLookup<Long> noItems = new ItemDetailsLookup<Long>() {
            @Override
            public ItemDetails<Long> getItemDetails(MotionEvent e) {
                return null;
            }
        };
        SelectionTracker<Long> tracker = new SelectionTracker.Builder<>("selection", recyclerView, keys, noItems,
                StorageStrategy.createLongStorage())
                .withSelectionPredicate(SelectionPredicates.<Long>createSelectSingleAnything())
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

        tracker.select(1L);
        tracker.select(2L);

        assertFalse(tracker.isSelected(1L));
        assertTrue(tracker.isSelected(2L));
        assertEquals(1, tracker.getSelection().size());
        assertEquals(List.of("1=true", "changed", "1=false", "2=true", "changed"), events);
    }
}
