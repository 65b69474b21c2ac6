package navigation.ondemand;

import androidx.recyclerview.selection.SelectionTracker;

/**
 * Callback over {@code Long} keys that does nothing when notified.
 */
public final class LongCallbackAdapter extends SelectionTracker.SelectionObserver<Long> {
    /**
     * b has an empty body, so notifications through this adapter have no effect.
     */
    @Override
    public final void onSelectionChanged() {
    }
}
