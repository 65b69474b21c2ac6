// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): the set of selected keys, in the order they were selected.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * This stub keeps Object's equals, so two selections holding the same keys are unequal. The
 * library's Selection compares the keys.
 */
public class Selection<K> implements Iterable<K> {

    private final Set<K> mSelection = new LinkedHashSet<>();

    Selection() {
    }

    public boolean contains(K key) {
        return mSelection.contains(key);
    }

    public int size() {
        return mSelection.size();
    }

    public boolean isEmpty() {
        return mSelection.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<K> iterator() {
        return mSelection.iterator();
    }

    void add(K key) {
        mSelection.add(key);
    }

    void remove(K key) {
        mSelection.remove(key);
    }

    void clear() {
        mSelection.clear();
    }
}
