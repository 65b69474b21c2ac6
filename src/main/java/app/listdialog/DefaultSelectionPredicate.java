package app.listdialog;

import androidx.recyclerview.selection.SelectionTracker;

/**
 * Accepts every requested state change, because canSetStateForKey returns nextState as given;
 * canSelectMultiple() always returns false.
 */
public final class DefaultSelectionPredicate extends SelectionTracker.SelectionPredicate<Long> {
    @Override
    public final boolean canSelectMultiple() {
        return false;
    }

    @Override
    public final boolean canSetStateForKey(Long key, boolean nextState) {
        return nextState;
    }

    @Override
    public final boolean canSetStateAtPosition(int position, boolean nextState) {
        return nextState;
    }
}
