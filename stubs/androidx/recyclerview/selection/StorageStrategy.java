// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): names the key type (Long) of a tracker's selection.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

public final class StorageStrategy<K> {

    private StorageStrategy() {
    }

    /** For selections whose keys are Longs (such as stable ids or positions). */
    @NonNull
    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>();
    }
}
