// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): the tracker that SelectionTracker.Builder builds.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the selected keys, asks the predicate before each change, tells the observers and has the
 * adapter rebind each row whose key changed state.
 */
public class DefaultSelectionTracker<K> extends SelectionTracker<K> {

    private final Selection<K> mSelection = new Selection<>();
    private final List<SelectionObserver<K>> mObservers = new ArrayList<>();
    private final ItemKeyProvider<K> mKeyProvider;
    private final SelectionPredicate<K> mSelectionPredicate;
    private final RecyclerView mRecyclerView;

    DefaultSelectionTracker(ItemKeyProvider<K> keyProvider,
            SelectionPredicate<K> selectionPredicate, RecyclerView recyclerView) {
        mKeyProvider = keyProvider;
        mSelectionPredicate = selectionPredicate;
        mRecyclerView = recyclerView;
    }

    @Override
    public void addObserver(@NonNull SelectionObserver<K> observer) {
        mObservers.add(observer);
    }

    @Override
    public boolean hasSelection() {
        return !mSelection.isEmpty();
    }

    @NonNull
    @Override
    public Selection<K> getSelection() {
        return mSelection;
    }

    @Override
    public boolean isSelected(K key) {
        return mSelection.contains(key);
    }

    @Override
    public boolean clearSelection() {
        if (!hasSelection()) {
            return false;
        }
        clearQuietly();
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean select(@NonNull K key) {
        if (mSelection.contains(key) || !mSelectionPredicate.canSetStateForKey(key, true)) {
            return false;
        }
        // Single selection: the old key goes before the new one comes in.
        if (!mSelectionPredicate.canSelectMultiple()) {
            clearQuietly();
        }
        mSelection.add(key);
        notifyItemStateChanged(key, true);
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean deselect(@NonNull K key) {
        if (!mSelection.contains(key) || !mSelectionPredicate.canSetStateForKey(key, false)) {
            return false;
        }
        mSelection.remove(key);
        notifyItemStateChanged(key, false);
        notifySelectionChanged();
        return true;
    }

    /** A tap on a row: its details, or null where no item is under the touch. */
    boolean onTap(ItemDetailsLookup.ItemDetails<K> item, MotionEvent e) {
        if (item == null || item.getSelectionKey() == null) {
            return false;
        }
        K key = item.getSelectionKey();
        if (hasSelection() && isSelected(key)) {
            return deselect(key);
        }
        // While something is selected, a tap on an unselected row still needs the hotspot in this
        // stub. The library's touch handler selects such a row on any tap.
        return item.inSelectionHotspot(e) && select(key);
    }

    private void clearQuietly() {
        List<K> previous = new ArrayList<>();
        for (K key : mSelection) {
            previous.add(key);
        }
        mSelection.clear();
        for (K key : previous) {
            notifyItemStateChanged(key, false);
        }
    }

    private void notifyItemStateChanged(K key, boolean selected) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemStateChanged(key, selected);
        }
        int position = mKeyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (adapter == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        // This stub rebinds the row with no payload. In the library, the adapter is told with the
        // SELECTION_CHANGED_MARKER payload, so a payload-aware bind sees an empty list here.
        if (mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(() -> adapter.notifyItemChanged(position));
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    private void notifySelectionChanged() {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onSelectionChanged();
        }
    }
}
