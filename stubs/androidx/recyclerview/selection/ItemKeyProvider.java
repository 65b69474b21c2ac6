// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): maps adapter positions to selection keys and back.
package androidx.recyclerview.selection;

import androidx.annotation.Nullable;

public abstract class ItemKeyProvider<K> {

    /** Every item's key can be looked up at any time, bound or not. */
    public static final int SCOPE_MAPPED = 0;

    protected ItemKeyProvider(int scope) {
    }

    @Nullable
    public abstract K getKey(int position);

    /** The position of the key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(K key);
}
