// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): the stock predicates (any key, one or many at a time).
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

public final class SelectionPredicates {

    private SelectionPredicates() {
    }

    /** Any key may be selected, several at a time. */
    @NonNull
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectAnything() {
        return new Anything<>(true);
    }

    /** Any key may be selected, one at a time: selecting a key deselects the previous one. */
    @NonNull
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectSingleAnything() {
        return new Anything<>(false);
    }

    private static final class Anything<K> extends SelectionTracker.SelectionPredicate<K> {
        private final boolean mMultiple;

        Anything(boolean multiple) {
            mMultiple = multiple;
        }

        @Override
        public boolean canSetStateForKey(@NonNull K key, boolean nextState) {
            return true;
        }

        @Override
        public boolean canSetStateAtPosition(int position, boolean nextState) {
            return true;
        }

        @Override
        public boolean canSelectMultiple() {
            return mMultiple;
        }
    }
}
